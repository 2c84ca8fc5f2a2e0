package com.zennedor.jianbridge.bean

/**
 * A guide page; name holds its image.
 */
class ConstanceBean {
    var name: String? = null
}
