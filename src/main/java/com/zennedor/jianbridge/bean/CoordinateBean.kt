/*
 * Holds four nullable float edges; any of them may be left unset.
 */
package com.zennedor.jianbridge.bean

class CoordinateBean(
    var left: Float?,
    var right: Float?,
    var top: Float?,
    var bottom: Float?
)
