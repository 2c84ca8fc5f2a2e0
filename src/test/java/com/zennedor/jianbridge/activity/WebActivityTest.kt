package com.zennedor.jianbridge.activity

import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.zennedor.jianbridge.TestServer
import com.zennedor.library.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @get:Rule
    val server = TestServer()

    private fun open(title: String?, key: String): WebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("title", title).putExtra("key", key)
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    private fun page(activity: WebActivity): String {
        val web = shadowOf(activity.viewBinding!!.webView)
        TestServer.waitFor { web.lastLoadDataWithBaseURL != null }
        return web.lastLoadDataWithBaseURL.data
    }

    @Test
    fun termsPrivacyAndHelpShowTheirTexts() {
        // Logged out (the consent links): the texts arrive and the message bell is hidden.
        mapOf("1" to "荐桥用户协议", "2" to "荐桥隐私政策", "4" to "使用帮助").forEach { (key, text) ->
            val activity = open("页面$key", key)
            assertTrue(page(activity).contains(text))
            assertEquals("页面$key", activity.viewBinding!!.titleBar.titleText.text.toString())
            assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.btnTitleRight3).visibility)
        }

        server.login()
        val activity = open(null, "4")
        assertTrue(page(activity).contains("使用帮助"))
        assertEquals("详情", activity.viewBinding!!.titleBar.titleText.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnTitleRight3).visibility)
    }
}
