package com.zennedor.jianbridge.bean

/**
 * A labelled row: key is the label (or the action word), value the content, img an optional icon.
 */
class TypeBean(var key: String?, var value: String?) {
    var img: Int? = null

    constructor(img: Int, key: String?, value: String?) : this(key, value) {
        this.img = img
    }
}
