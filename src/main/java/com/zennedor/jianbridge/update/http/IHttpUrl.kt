/*
 * Holds the service base URL, and each read passes the stored value through RetrofitUtils.hostUrl.
 */
package com.zennedor.jianbridge.update.http

import com.zennedor.jianbridge.http.RetrofitUtils

object IHttpUrl {

    var BASE_URL: String  = "http://api.service.example/"
        get() = RetrofitUtils.hostUrl(field)

}
