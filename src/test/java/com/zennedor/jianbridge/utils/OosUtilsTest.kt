/*
 * Uploads a 3000-byte file through OosUtils to the stub server twice. Logged out, the callback
 * gets an empty string. Logged in, it gets a URL under /bridge-app/img/ ending in .jpg that serves
 * the same bytes back.
 */
package com.zennedor.jianbridge.utils

import android.app.Activity
import com.zennedor.jianbridge.TestServer
import com.zennedor.library.callback.OnCallback
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class OosUtilsTest {
    @get:Rule
    val server = TestServer()

    /**
     * Turns the callback into a return value by polling. Only null means no answer yet, so an
     * empty string also ends the wait.
     */
    private fun upload(activity: Activity, file: File): String? {
        var url: String? = null
        OosUtils.get().uploadFile(activity, file.path, OnCallback<String> { url = it })
        TestServer.waitFor { url != null }
        return url
    }

    @Test
    fun uploadedFileIsServedAtTheReturnedUrl() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each byte is index*7 truncated to a byte: index 40 gives 280, stored as 24. The content
        // therefore varies, and a mismatch would show.
        val bytes = ByteArray(3000) { (it * 7).toByte() }
        val file = File(activity.cacheDir, "photo.jpg").apply { writeBytes(bytes) }

        // Without credentials (logged out) the upload fails and the callers get "".
        assertEquals("", upload(activity, file))

        server.login()
        val url = upload(activity, file)!!
        assertTrue(url, url.startsWith(server.stub.url() + "/bridge-app/img/") && url.endsWith(".jpg"))
        assertArrayEquals(bytes, URL(url).readBytes())
    }
}
