/*
 * Opens WebActivity with the title and key extras and checks the title bar and the bell button. A
 * given title is shown as is. A null title falls back to 详情. The bell (btnTitleRight3) stays
 * invisible until a member is logged in. The page text for key 4 comes from the stub server.
 */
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

    /**
     * A null title is put into the extras as null, which is the case the second half of the test
     * covers.
     */
    private fun open(title: String?, key: String): WebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("title", title).putExtra("key", key)
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    @Test
    fun helpTextUnderItsTitleWithTheBellOnlyWhenLoggedIn() {
        // Logged out (the consent links, whose texts FirstStartActivityTest checks): the title given, no bell.
        var activity = open("使用帮助", "4")
        assertEquals("使用帮助", activity.viewBinding!!.titleBar.titleText.text.toString())
        // INVISIBLE rather than GONE, so the bell keeps its place in the title bar while logged
        // out.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.btnTitleRight3).visibility)

        server.login()
        // The same key without a title, opened after server.login, checks both the fallback title
        // and that the bell appears.
        activity = open(null, "4")
        val web = shadowOf(activity.viewBinding!!.webView)
        TestServer.waitFor { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("使用帮助"))
        assertEquals("详情", activity.viewBinding!!.titleBar.titleText.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnTitleRight3).visibility)
    }
}
