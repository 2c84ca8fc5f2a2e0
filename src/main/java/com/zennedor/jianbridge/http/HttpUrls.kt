/*
 * Holds fixed server, share and image addresses as compile-time constants.
 */
package com.zennedor.jianbridge.http

object HttpUrls {
    const val API_HOST = "https://api.bridge-app.example/app/"
    const val API_SHARE_URL = "http://share.bridge-app.example?userId=%s"
    const val IMG_BASE_URL = "https://oos-hbwh.ctyunapi.cn/bridge-app/"
    /**
     * Built by string templating, so it always sits at common/checkUpdate beneath API_HOST and
     * moves whenever API_HOST changes.
     */
    const val API_UPDATE_URL = "${API_HOST}common/checkUpdate"
    //测试网页
    const val videoUrl = "https://nie.v.netease.com/r/video/20190810/39d108cb-3a65-4036-a574-48dff2a8764e.mp4"

}
