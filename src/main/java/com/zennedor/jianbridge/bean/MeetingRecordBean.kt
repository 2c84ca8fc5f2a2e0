/*
 * Holds one meeting record as mutable nullable properties, all null until set; the lateness and
 * leave flags are Int, while score and inviteNum are strings.
 */
package com.zennedor.jianbridge.bean

class MeetingRecordBean {

    var associationId: String? = null
    var canScore: String? = null
    var createTime: String? = null
    var createTimeUtc: Long? = null
    var id: String? = null
    var inviteNum: String? = null
    var isLate: Int? = null
    var isLeave: Int? = null
    var meetingLogId: String? = null
    var meetingTime: String? = null
    var meetingWeek: String? = null
    var name: String? = null
    var score: String? = null
    var userId: String? = null
}
