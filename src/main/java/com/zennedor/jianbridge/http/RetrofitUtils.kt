package com.zennedor.jianbridge.http

import com.zennedor.library.utils.MD5Utils
import com.zennedor.library.utils.SharedPreferencesUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {

    private var server: HttpService? = null
    private var serverBase: String? = null

    /**
     * The one host setting: the Java system property "jianbridge.host" (e.g. http://127.0.0.1:8080)
     * replaces the scheme and host of [url] and keeps its path. Unset, [url] stays as it is.
     */
    fun hostUrl(url: String): String {
        val host = System.getProperty("jianbridge.host") ?: return url
        return url.replaceFirst(Regex("^\\w+://[^/?#]*"), host.trimEnd('/'))
    }

    /**
     * Sends the stored token and the signed api headers with every request. Built again when the
     * host setting changes.
     */
    fun getApiServer(): HttpService {
        val base = hostUrl(HttpUrls.API_HOST)
        if (base != serverBase) {
            val client = OkHttpClient.Builder().addInterceptor {
                val timestamp = System.currentTimeMillis().toString()
                val rand = Math.random().toString()
                it.proceed(it.request().newBuilder()
                    .addHeader("token", SharedPreferencesUtils.getParam("token", "") as String)
                    .addHeader("api-version", "1")
                    .addHeader("apiSecret", MD5Utils.MD5(MD5Utils.MD5(timestamp + "ccys" + rand)))
                    .addHeader("timestamp", timestamp)
                    .addHeader("rand", rand)
                    .build())
            }.build()
            server = Retrofit.Builder().baseUrl(base).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build().create(HttpService::class.java)
            serverBase = base
        }
        return server!!
    }
}
