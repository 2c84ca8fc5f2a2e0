/*
 * Uploads a local image in two steps: getOSSInfo fetches temporary credentials, then put signs and
 * sends an HTTP PUT of the file to the image host and returns the object's URL. uploadFile chains
 * both in one observable and hands the callback either that URL or, on any error, an empty string.
 * A single shared instance owns one OkHttpClient.
 */
package com.zennedor.jianbridge.utils

import android.app.Activity
import android.util.Base64
import com.zennedor.jianbridge.bean.OosBean
import com.zennedor.jianbridge.http.HttpUrls
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.RxHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Uploads images to the object store (OOS, S3-compatible, bucket bridge-app) with the temporary
 * credentials of getOSSInfo.
 */
class OosUtils private constructor() {

    private val client = OkHttpClient()

    /**
     * Calls back on the main thread with the image's public URL, or "" when the upload failed.
     */
    fun uploadFile(activity: Activity, localPath: String, callback: OnCallback<in String>) {
        // A null data in the credentials answer throws inside map, so it also ends in the
        // empty-string callback.
        RetrofitUtils.getApiServer().getOSSInfo()
            .map { put(File(localPath), it.data!!) }
            .compose(RxHelper.observableIO2Main(activity))
            .subscribe({ callback.callback(it) }, { callback.callback("") })
    }

    private fun put(file: File, oos: OosBean): String {
        // A random name under img/ keeps uploads from overwriting each other; a file without an
        // extension gets a key ending in a dot.
        val key = "img/${UUID.randomUUID()}.${file.extension}"
        // Names with no known type fall back to application/octet-stream, and that same value is
        // both signed and sent as the body type.
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        val date = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date())
        // S3 version 2 string to sign: method, empty Content-MD5, content type, date, the
        // security-token header, then /bucket/key. Each part must match the request built below
        // for the signature to be accepted.
        val toSign = "PUT\n\n$type\n$date\nx-amz-security-token:${oos.sessionToken}\n/bridge-app/$key"
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(oos.secretAccessKey!!.toByteArray(), "HmacSHA1"))
        val signature = Base64.encodeToString(mac.doFinal(toSign.toByteArray()), Base64.NO_WRAP)
        val url = RetrofitUtils.hostUrl(HttpUrls.IMG_BASE_URL) + key
        val request = Request.Builder().url(url).put(file.asRequestBody(type.toMediaType()))
            .header("Date", date)
            .header("x-amz-security-token", oos.sessionToken ?: "")
            .header("Authorization", "AWS ${oos.accessKeyId}:$signature")
            .build()
        // Blocking call; a non-2xx status throws, which the error handler turns into "".
        client.newCall(request).execute().use { if (!it.isSuccessful) throw IOException("${it.code} ${it.message}") }
        return url
    }

    companion object {
        private val instance = OosUtils()

        fun get() = instance
    }
}
