/*
 * Holds nullable activity counters, with the two money amounts as BigDecimal; every field stays
 * null until assigned.
 */
package com.zennedor.jianbridge.bean

import java.math.BigDecimal

class StatisticsBean {

    var recommendLogNum: Int? = null
    var thanksLogNum: Int? = null
    var visitLogNum: Int? = null

    var giveRecommendNum: Int? = null
    /**
     * BigDecimal keeps these amounts exact, unlike a floating type.
     */
    var giveThanksLogMoney: BigDecimal? = null
    var inviteNum : Int? = null
    var meetingLogNum : Int? = null
    var receiveRecommendNum : Int? = null
    var receiveThanksLogMoney : BigDecimal? = null

    var sysUnReadMessageNum: Int? = null
    var noticeUnReadNum: Int? = null

}
