/*
 * Holds the optional sections of one response payload, each null until filled from data.
 */
package com.zennedor.jianbridge.bean

class ObjBean {

    var pageInfo :PageBean<MeetingRecordBean>? = null
    var noticeAppVO :List<NoticeBean>? = null
    var userTotalCreateCountAppVO :StatisticsBean? = null
    var userInfoAppVO :InformationBean? = null
    var userHomePersonInfoVO :UserBean? = null
    var userAssociationAppVO: BranchBean? = null
    var totalGetScore: String? = null // 个人总得分
    var unReadNum: Int? = null // 未读通知
    var name: String? = null // 权益标题
    var infoList: MutableList<TypeBean>? = null // 权益内容

    constructor()
    /**
     * Sets only name and infoList, leaving every other section null.
     */
    constructor(name: String?, infoList: MutableList<TypeBean>?) {
        this.name = name
        this.infoList = infoList
    }

}
