/*
 * Plain mutable holder for the parsed update answer: every field starts null except constraint,
 * which starts false, so readers must handle absent values.
 */
package com.zennedor.jianbridge.update.update_app

/**
 * The answer of the update check (common/checkUpdate).
 */
class UpdateAppBean {
    var update: String? = null
    var new_version: String? = null
    var apk_file_url: String? = null
    var update_log: String? = null
    var update_def_dialog_title: String? = null
    var target_size: String? = null
    var constraint: Boolean = false
    var new_md5: String? = null
}
