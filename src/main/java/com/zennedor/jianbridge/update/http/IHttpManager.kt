/*
 * Singleton subclass of BaseHttpManager that supplies the logging level and a null 401 URL filter.
 * It builds one Retrofit IHttpService over the shared httpClient with Gson and RxJava3 adapters.
 * Each request overload sets the shared headers field and then returns that same service, so the
 * headers apply to calls made afterwards.
 */
package com.zennedor.jianbridge.update.http

import com.blankj.utilcode.util.AppUtils
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.SocketTimeoutException

object IHttpManager : BaseHttpManager() {


    fun request(): IHttpService {
        // Clears extra headers left by an earlier request(header) call.
        headers = null
        return retrofit
    }

    fun request(header: HashMap<String, String>): IHttpService {
        val builder = Headers.Builder()
        // The HashMap keeps keys unique, so each name is added once, in the map's iteration order.
        header.forEach {
            builder.add(it.key, it.value)
        }
        headers = builder.build()
        return retrofit
    }

    override fun level(): HttpLoggingInterceptor.Level {
        // Tokens and bodies reach the log in debug builds only.
        return if (AppUtils.isAppDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Returning null makes the base response interceptor skip its URL check on a 401.
     */
    override fun filterUrls(): List<String>? {
        return null
    }

    /**
     * Built once, when the object initializes, so BASE_URL is read only at that moment.
     */
    private val retrofit =
            Retrofit.Builder().baseUrl(IHttpUrl.BASE_URL).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(
                    RxJava3CallAdapterFactory.create()
                ).client(httpClient).build().create(IHttpService::class.java)

    //响应拦截器
    private var responseInterceptor = Interceptor {
        try {
            it.proceed(it.request()).newBuilder().apply {
                header("Cache-Control", "public, max-age=${7 * 24 * 3600}")
                removeHeader("Pragma")
            }.build()
        }  catch (e: Exception) {
            throw SocketTimeoutException()
        }
    }
}
