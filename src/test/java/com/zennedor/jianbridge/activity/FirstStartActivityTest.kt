/*
 * Checks the first-run consent screen against the stub server. Both links in its text open
 * WebActivity with a key whose page the server supplies. Declining closes the screen and leaves
 * the stored isFirst flag at its default. Agreeing stores false and moves on to login, and a later
 * start with that flag moves on at once.
 */
package com.zennedor.jianbridge.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import com.zennedor.jianbridge.TestServer
import com.zennedor.library.utils.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstStartActivityTest {
    @get:Rule
    val server = TestServer()

    @Test
    fun consentLinksAgreeAndDecline() {
        // First run: the consent text with both links, each opening its text from the server.
        var activity = Robolectric.buildActivity(FirstStartActivity::class.java).setup().get()
        // The links are ClickableSpans inside tvInfo's text. The cast to Spanned fails if the text
        // has no spans.
        val info = activity.viewBinding!!.tvInfo
        assertTrue(info.text.startsWith("欢迎来到 荐桥!"))
        val links = (info.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)
        // The span order fixes the mapping: the first link must start WebActivity with key 1 and
        // the user agreement, the second with key 2 and the privacy policy.
        listOf("1" to "荐桥用户协议", "2" to "荐桥隐私政策").forEachIndexed { i, (key, text) ->
            links[i].onClick(info)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(WebActivity::class.java.name, intent.component!!.className)
            assertEquals(key, intent.getStringExtra("key"))
            // The recorded intent is turned into a real WebActivity, so the key really travels
            // through its extras to the server request.
            val web = shadowOf(Robolectric.buildActivity(WebActivity::class.java, intent).setup().get().viewBinding!!.webView)
            TestServer.waitFor { web.lastLoadDataWithBaseURL != null }
            assertTrue(web.lastLoadDataWithBaseURL.data.contains(text))
        }

        // Decline closes and leaves the question open.
        activity.viewBinding!!.btnCancel.performClick()
        assertTrue(activity.isFinishing)
        // Declining starts nothing, and the getParam default true is returned, so the flag was
        // never written.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(true, SharedPreferencesUtils.getParam("isFirst", true))

        // Agree: stored, on to login.
        activity = Robolectric.buildActivity(FirstStartActivity::class.java).setup().get()
        activity.viewBinding!!.btnAgree.performClick()
        // false is stored, so the default no longer shows through.
        assertEquals(false, SharedPreferencesUtils.getParam("isFirst", true))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)

        // A later start goes straight on.
        activity = Robolectric.buildActivity(FirstStartActivity::class.java).setup().get()
        // The third screen reads the stored false and forwards to login during setup, without
        // waiting for a tap.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
