/*
 * Holds four nullable string fields, including an expiration value, all null until set.
 */
package com.zennedor.jianbridge.bean

class OosBean {

    var accessKeyId: String? = null
    var secretAccessKey: String? = null
    var expiration: String? = null
    var sessionToken: String? = null


}
