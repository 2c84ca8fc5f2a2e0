/*
 * Logs in to the stub server, starts MainActivity and checks the update flow. When the stub offers
 * 9.9.9, a dialog shows the version and notes, its OK button shows the progress bar, and the
 * finished download goes to the package installer as a content URI. The saved file must match the
 * stub's bytes and the MD5 it reports. With the stub's version set to 1.0, no dialog appears.
 */
package com.zennedor.jianbridge.update

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.EncryptUtils
import com.zennedor.jianbridge.MainActivity
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.TestServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class UpdataAPPTest {
    @get:Rule
    val server = TestServer()

    /** MainActivity checks for an update as it starts; the update dialog once it is shown. */
    private fun startMain(): Pair<MainActivity, Dialog?> {
        server.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestServer.waitFor { updateDialog() != null }
        return main to updateDialog()
    }

    /**
     * Other dialogs may be showing as well, so the update dialog is the one that holds the npb
     * progress bar.
     */
    private fun updateDialog() = ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<View>(R.id.npb) != null }

    @Test
    fun newerVersionIsOfferedDownloadedAndHandedToTheInstaller() {
        val (activity, dialog) = startMain()
        assertTrue(dialog!!.isShowing)
        assertEquals("发现新版本 9.9.9", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        val info = dialog.findViewById<TextView>(R.id.tv_update_info).text.toString()
        assertTrue(info, info.startsWith("新版本大小：16.0KB") && info.contains("2. 优化会员搜索"))

        dialog.findViewById<View>(R.id.btn_ok).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.npb).visibility)
        // The download finishes asynchronously, so the test polls until the installer intent has
        // been started.
        TestServer.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK lands in cacheDir and is exposed through the package's fileprovider authority
        // under the cache path. The read grant lets the installer open that URI.
        assertEquals("content://com.zennedor.jianbridge.fileprovider/cache/app-9.9.9.apk", install.data.toString())
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals(100, dialog.findViewById<NumberProgressBar>(R.id.npb).progress)

        val bytes = File(activity.cacheDir, install.data!!.lastPathSegment!!).readBytes()
        assertArrayEquals(URL(server.stub.url() + "/download/app-9.9.9.apk").readBytes(), bytes)
        val answer = URL(server.stub.url() + "/app/common/checkUpdate?version=1.0").readText()
        // EncryptUtils gives upper-case hex, hence lowercase() before matching the new_md5 in the
        // check endpoint's answer.
        assertTrue(answer, answer.contains("\"new_md5\":\"" + EncryptUtils.encryptMD5ToString(bytes).lowercase() + "\""))
    }

    @Test
    fun noNewerVersionStaysSilent() {
        val db = server.stub.db()
        // The stub's data is changed under its own lock. The version 1.0 matches the one in the
        // checkUpdate query above, so nothing newer is offered and updateDialog() stays null.
        synchronized(db) { db.update.version = "1.0" }
        assertNull(startMain().second)
    }
}
