/*
 * Pairs each failure keyword, searched for in an exception's text, with the message shown to the
 * user. BaseObservableSubscriber sets the matching order, not this declaration order. FAIL_500,
 * FAIL_504 and FAIL_UNKNOWN_HOST share one message.
 */
package com.zennedor.jianbridge.update.http

enum class HttpConstants(val keyword: String, val message: String) {
    FAIL_TIMEOUT("failed to connect", "请求超时，请刷新重试"),
    FAIL_JSON_PARSE_ERROR("JsonSyntaxException", "JSON数据解析异常"),
    FAIL_UNKNOWN_HOST("UnknownHostException", "请检查网络连接"),
    FAIL_400("HTTP 400", "无效的请求"),//错误请求
    FAIL_401("HTTP 401", "您的账号正在别处登录，请重新登录"),//错误请求
    FAIL_441("HTTP 441", "您的账号已被冻结，请联系客服"),//错误请求

    FAIL_404("HTTP 404", "请检查路径"),//错误请求
    FAIL_411("HTTP 411", "非法请求"),//错误请求
    FAIL_413("HTTP 413", "请求实体过大"),//错误请求

    FAIL_500("HTTP 500", "请检查网络连接"),
    FAIL_502("HTTP 502", "服务器维护中..."),
    FAIL_504("HTTP 504", "请检查网络连接"),
    FAIL_TIMEOUT2("SocketTimeoutException", "连接超时"),
    FAIL("9999", "请求失败"), //未知错误
}
