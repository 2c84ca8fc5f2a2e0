/*
 * Equality and copy use both fields; only isExist can be reassigned.
 */
package com.zennedor.jianbridge.bean

data class MsgcodeBean(val code: String?, var isExist: String?)
