/*
 * Builds one OkHttp client that every subclass shares. Its first interceptor stamps each outgoing
 * request with the stored token, a version, a timestamp, a hashed secret and any extra headers set
 * by a subclass. When the device is offline, that interceptor also asks for a cached reply. The
 * second interceptor rewrites the cache headers on each response, and the logging interceptor runs
 * after both at the level the subclass picks.
 */
package com.zennedor.jianbridge.update.http

import com.blankj.utilcode.util.NetworkUtils
import com.zennedor.library.utils.MD5Utils
import com.zennedor.library.utils.SharedPreferencesUtils
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

abstract class BaseHttpManager {

    /**
     * Read only once, when httpClient is built during construction, so changing it afterwards
     * leaves the client's timeouts at their first value.
     */
    var timeout: Long = 30
    /**
     * Read by the request interceptor at the moment each call passes through, so any call made
     * while it is set carries these extra headers; null adds nothing.
     */
    var headers: Headers? = null


    //请求拦截器
    var baseRequestInterceptor = Interceptor {
        val builder = it.request().newBuilder()
        // A missing token still yields a "token" header, sent as an empty string.
        val token = SharedPreferencesUtils.getParam("token", "") as String?
        builder.addHeader("token", token ?: "")
        builder.addHeader("api-version", "1")
        val timestamp = System.currentTimeMillis()
        // The secret is a double MD5 over the timestamp, fixed text and a fresh random double, so
        // two requests in the same millisecond still get different values.
        val apiSecret = MD5Utils.MD5(MD5Utils.MD5(timestamp.toString() + "acme" + SecureRandom().nextDouble().toString()))
        builder.addHeader("apiSecret", apiSecret)
        builder.addHeader("timestamp", timestamp.toString())
        builder.addHeader("rand", timestamp.toString())
        headers?.forEach { builder.addHeader(it.first, it.second) }
        //如果没网，则读取缓存
        if (!NetworkUtils.isConnected()) {
            // header() replaces any existing Cache-Control, including one from a service
            // annotation; max-stale of 60*60*24 = 86400 seconds accepts a cached answer up to one
            // day old.
            builder.header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24)
        }
        it.proceed(builder.build())
    }

    //响应拦截器
    var baseResponseInterceptor = Interceptor { chain ->
        try {
            val response = chain.proceed(chain.request())
            if (response.code == 401) {
                val urls = filterUrls()
                if (urls != null) {
                    urls.forEach {
                        if (chain.request().url.toString().contains(it)) {
                            return@forEach
                        }
                    }
                }
            }
            response.newBuilder().apply {
                header("Cache-Control", "public, max-age=${24 * 3600}")
                removeHeader("Pragma")
            }.build()
        } catch (e: Exception) {
            throw e
        }
    }

    // 重新定义okhttp
    val httpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor(baseRequestInterceptor)
        .addInterceptor(baseResponseInterceptor)
        .addInterceptor(HttpLoggingInterceptor().setLevel(level()))
        .connectTimeout(timeout, TimeUnit.SECONDS)
        .readTimeout(timeout, TimeUnit.SECONDS)
        .writeTimeout(timeout, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    /**
     * Called while the base constructor builds httpClient, before a subclass's own properties are
     * initialized.
     */
    abstract fun level(): HttpLoggingInterceptor.Level
    abstract fun filterUrls(): List<String>?

}
