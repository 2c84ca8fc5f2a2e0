package com.zennedor.jianbridge.update.http

object IHttpUrl {

    var BASE_URL: String  = "http://api.service.example/"

}
