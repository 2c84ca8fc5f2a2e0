package com.zennedor.jianbridge.bean

/**
 * A system text (agreement, policy, help) as HTML.
 */
class SysBean {
    var codeValue: String? = null
}
