package com.zennedor.jianbridge.bean

/**
 * A message (type "0"/"1"/"2" with the letter id in fkId) or a system notice.
 */
class NoticeBean {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var createTime: String? = null
    var createTimeUtc: Long? = null
    var isRead: Int? = null
    var type: String? = null
    var fkId: String? = null
    var img: String? = null
}
