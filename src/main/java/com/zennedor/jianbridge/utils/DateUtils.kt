/*
 * Turns a weekday, given as an English day name or as a number, into its Chinese weekday label,
 * and returns an empty string for any value it does not know.
 */
package com.zennedor.jianbridge.utils

object DateUtils {
    /**
     * Matching is exact and case-sensitive, so "monday" or "Monday " with a trailing space returns
     * an empty string.
     */
    fun getWeekStr(week: String): String {
        return when (week) {
            "Monday" -> {
                "星期一"
            }
            "Tuesday" -> {
                "星期二"
            }
            "Wednesday" -> {
                "星期三"
            }
            "Thursday" -> {
                "星期四"
            }
            "Friday" -> {
                "星期五"
            }
            "Saturday" -> {
                "星期六"
            }
            "Sunday" -> {
                "星期日"
            }
            else -> {
                ""
            }
        }
    }
    /**
     *  1 2 3 4 5 6 7
     *  周日 - 周六
     */
    fun getWeekStr(week: Int): String {
        // Numbering starts with Sunday as 1, as in java.util.Calendar.DAY_OF_WEEK, so 2 gives 星期一
        // and 1 gives 星期日; 0 or 8 gives an empty string.
        return when (week) {
            2 -> {
                "星期一"
            }
            3 -> {
                "星期二"
            }
            4 -> {
                "星期三"
            }
            5 -> {
                "星期四"
            }
            6 -> {
                "星期五"
            }
            7 -> {
                "星期六"
            }
            1 -> {
                "星期日"
            }
            else -> {
                ""
            }
        }
    }
}
