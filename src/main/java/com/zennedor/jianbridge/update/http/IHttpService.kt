/*
 * Declares the Retrofit endpoints used by the update code. Each method takes its URL through @Url,
 * which overrides the base URL for that call. @QueryMap puts the params into the query string.
 */
package com.zennedor.jianbridge.update.http

import com.zennedor.jianbridge.update.update_app.UpdateAppBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface IHttpService {

    @Streaming//表明返回的是字节流
    @GET
    fun getAppUpdateInfo(@Url url: String,
                         @QueryMap params: @JvmSuppressWildcards Map<String, String>): Observable<UpdateAppBean>

    /**
     * Even on this POST, the params travel in the URL query, not in a form body.
     */
    @Streaming//表明返回的是字节流
    @POST
    fun getAppUpdateInfoPost(@Url url: String,
                         @QueryMap params: @JvmSuppressWildcards Map<String, String>): Observable<UpdateAppBean>


    /**
     * 下载文件
     */
    @Streaming
    @Headers("Cache-Control:no-cache, max-age=0")
    @GET
    fun downloadFile(@Url url: String): Observable<ResponseBody>


    /**
     * 下载文件
     */
    @Streaming
    @Headers("Cache-Control:no-cache, max-age=0")
    @GET
    fun downloadFile(@Url url: String, @QueryMap params: HashMap<String, String>): Observable<ResponseBody>
}
