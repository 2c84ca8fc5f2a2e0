package com.zennedor.jianbridge.bean

/**
 * The member's branch (club): next meeting and meeting place. meetingTime holds a weekday name.
 */
class BranchBean {
    var nextMeetingDate: String? = null
    var meetingTime: String? = null
    var countryName: String? = null
    var provinceName: String? = null
    var cityName: String? = null
    var areaName: String? = null
}
