/*
 * Drives the guide screen through its three banner pages. It waits for the banner to hold all
 * three pages and checks that swiping and the back key leave the user on the guide. It then steps
 * forward with the main button, watching its label change, until a last tap finishes the screen,
 * and finally opens a second guide and leaves it through the skip button.
 */
package com.zennedor.jianbridge.activity.mine

import android.os.Looper.getMainLooper
import android.view.KeyEvent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.jianbridge.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserGuideActivityTest {
    @get:Rule
    val server = TestServer()

    private fun open(): UserGuideActivity {
        val activity = Robolectric.buildActivity(UserGuideActivity::class.java).setup().get()
        // waitFor polls until the banner reports three real pages, so every caller starts from a
        // filled banner.
        TestServer.waitFor { activity.viewBinding!!.banGuide.realCount == 3 }
        return activity
    }

    @Test
    fun guidePagesNextDoneAndSkip() {
        server.login()
        val activity = open()
        val b = activity.viewBinding!!
        assertFalse(b.banGuide.viewPager2.isUserInputEnabled)
        val pages = b.banGuide.viewPager2.getChildAt(0) as RecyclerView
        TestServer.waitFor { (pages.getChildAt(0) as? ImageView)?.drawable != null }
        assertNotNull((pages.getChildAt(0) as ImageView).drawable)
        // A back key press must leave the guide open: the user can only leave through the main
        // button or skip.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(activity.isFinishing)

        for ((page, label) in listOf(1 to "继续", 2 to "完成")) {
            b.btnNow.performClick()
            // One second of main-looper time lets the page change finish before the current item
            // and the button label are read.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(page, b.banGuide.currentItem)
            assertEquals(label, b.btnNow.text.toString())
        }
        // On the last page (index 2) the button reads 完成, and a further tap finishes the activity.
        b.btnNow.performClick()
        assertTrue(activity.isFinishing)

        val skipped = open()
        skipped.viewBinding!!.btnJump.performClick()
        assertTrue(skipped.isFinishing)
    }
}
