/*
 * Carries one letter record as mutable nullable properties, each starting at null, so an instance
 * built with the no-argument constructor is empty and gets filled field by field. No method here
 * reads or checks the values, so callers must handle any null.
 */
package com.zennedor.jianbridge.bean

import java.math.BigDecimal

class LetterBean {

    var address: String? = null
    var beRecommendedInfo: String? = null
    var createTime: String? = null
    /**
     * Kept as a Long apart from createTime; nothing here keeps the two in step.
     */
    var createTimeUtc: Long? = null
    var createUserName: String? = null
    var createWeek: String? = null
    var level: String? = null
    var id: String? = null
    var isShowEra: String? = null
    /**
     * BigDecimal holds the amount as an exact decimal rather than a binary float, so arithmetic on
     * it should stay in BigDecimal.
     */
    var money: BigDecimal? = null
    var objId: String? = null
    var objType: String? = null
    var objUserName: String? = null
    var phone: String? = null
    /**
     * Separate from receiveUserHeadImg below; the class does not tie the two together.
     */
    var receiveHeadImg: String? = null
    var receiveUserAssociationName: String? = null

    var receiveUserName: String? = null

    var receiveUserCompanyIndustry: String? = null
    var sendUserCompanyIndustry: String? = null
    var recommendUserCompanyIndustry: String? = null

    var recommendHeadImg: String? = null
    var recommendType: String? = null
    var recommendUserAddress: String? = null
    var recommendUserArea: String? = null
    var recommendUserAssociationName: String? = null
    var content: String? = null
    var recommendUserCity: String? = null
    var recommendUserCountry: String? = null
    var recommendUserName: String? = null
    var type: String? = null
    var recommendUserPhone: String? = null
    var recommendUserProvince: String? = null

    var state: Int? = null
    var userId: String? = null
    var userIdReceive: String? = null//接受者
    var userIdRecommend: String? = null//推荐者

    var sendUserName: String? = null
    var sendUserHeadImg: String? = null
    var sendUserAssociationName: String? = null


    /**
     * A separate set from the sendUser fields above; the two sets are independent and may differ
     * or be null.
     */
    var realSendUserHeadImg: String? = null
    var realSendUserName: String? = null
    var realSendUserCompanyIndustry: String? = null
    var realSendUserAssociationName: String? = null

    var receiveUserHeadImg: String? = null

    var visitTime: String? = null
    var visitWeek: String? = null

    var img: String? = null
    var theme: String? = null
}
