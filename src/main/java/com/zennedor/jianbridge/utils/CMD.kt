/*
 * Holds one shared string constant, so all code that uses it agrees on the same value.
 */
package com.zennedor.jianbridge.utils

object CMD {
    const val ACTION_UPDATE_LETTER_LIST="update_letter_list"
}
