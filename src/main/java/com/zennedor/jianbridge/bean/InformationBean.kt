package com.zennedor.jianbridge.bean

/**
 * Every field here defaults to null, so an unset value stays null rather than becoming an empty
 * string or zero.
 */
class InformationBean : UserBean() {
    var zipCode: String? = null//邮编

    var isSee: String? = null
    var isLink: String? = null
    var isIntro: String? = null
    var isAssociation: String? = null

    var projectType: String? = null//项目类型
    var projectIntro: String? = null//项目介绍

    var companyWebsite: String? = null//公司网址
    var address: String? = null//地址
    var roomNum: String? = null//房间号

    var commonPhone: String? = null//常用手机
    var remarkPhone: String? = null//常用备注

    var countryId: String? = null//国家id
    var countryName: String? = null//国家
    var provinceId: String? = null//省id
    var provinceName: String? = null//省
    var cityId: String? = null//市id
    var cityName: String? = null//市
    var areaId: String? = null//区id
    var areaName: String? = null//区

    /**
     * The permission flags are Int while the is* flags above are String, so each kind needs its
     * own comparison; null matches neither 1 nor 2.
     */
    var permissionInformation: Int? = null //	名片信息是否允许下载   1：允   2：不允
    var permissionAccount: Int? = null //	微信个人账号是否允许下载   1：允   2：不允
    var permissionSee: Int? = null //	看你是否允许下载   1：允   2：不允
    var permissionLink: Int? = null //	人脉是否允许下载   1：允   2：不允
    var permissionIntro: Int? = null //	我的好友推荐是否允许下载   1：允   2：不允
    var permissionMail: Int? = null //	邮箱是否允许发送名片   1：允   2：不允
    var permissionAssociation: Int? = null //	线下活动产品路演是否允许向我推荐    1：允   2：不允

    var archivesTarget: String? = null
    var archivesInterest: String? = null
    var archivesSkill: String? = null
    var archivesConnections: String? = null
    var archivesSuccess: String? = null

    var recommendProduct: String? = null
    var recommendPartner: String? = null
    var recommendProblem: String? = null
    var recommendStory: String? = null
    var recommendDream: String? = null
}
