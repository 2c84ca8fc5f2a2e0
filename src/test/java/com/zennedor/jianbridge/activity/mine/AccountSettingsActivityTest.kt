/*
 * Drives the account settings screen for a logged-in member against the test stub. The screen
 * loads six permission rows, and the test checks each row's preselected radio button and labels.
 * It then backs out twice through the save prompt: cancel keeps the screen open, and OK after
 * changing two rows finishes it. Last, it checks the stored user record and the activity's
 * paramMap.
 */
package com.zennedor.jianbridge.activity.mine

import android.os.Looper.getMainLooper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.TestServer
import com.zennedor.jianbridge.databinding.ItemAccountSettingListBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.zennedor.library.R as LibR

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class AccountSettingsActivityTest {
    @get:Rule
    val server = TestServer()

    /**
     * Reads the most recently shown dialog and checks that its title is the save prompt before
     * returning the button. A click on the result can therefore only reach that prompt, whether
     * the back key or the title-bar button opened it.
     */
    private fun saveDialogButton(id: Int): View {
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("是否保存本次修改", dialog.findViewById<TextView>(LibR.id.tvTitle).text.toString())
        return dialog.findViewById(id)
    }

    @Test
    fun showsTheSixSettingsAndSavesTheChangedOnes() {
        server.login("13800000004")
        // As on a phone, the rows show their defaults before the answer lands and are then rebound.
        val activity = synchronized(server.stub.db()) {
            Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()
        }
        // A non-null informationBean marks the loaded answer; the one-second idle then lets the
        // main looper rebind and lay out the rows.
        TestServer.waitFor { activity.informationBean != null }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        val rv = activity.viewBinding!!.rvList
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which fails
        // the !!; the 900dp height in @Config keeps all six rows on screen.
        val rows = (0 until 6).map { ItemAccountSettingListBinding.bind(rv.findViewHolderForAdapterPosition(it)!!.itemView) }
        // 赵敏: account 1 all, intro 1 all, testimony 0 none, contacts 0 none, public site 0 no, mails 0 no.
        assertEquals(listOf(R.id.rbAll, R.id.rbAll, R.id.rbNone, R.id.rbNone, R.id.rbMyBranch, R.id.rbMyBranch),
            rows.map { it.rGroup.checkedRadioButtonId })
        assertEquals("将我的联系方式展示给:", rows[3].tvName.text.toString())
        // Row 4 hides its third choice and row 5 relabels rbMyBranch as "否", so those rows offer
        // two answers on the same radio group.
        assertEquals(View.GONE, rows[4].rbNone.visibility)
        assertEquals("否", rows[5].rbMyBranch.text.toString())
        // Back asks; cancelling keeps the screen open.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        saveDialogButton(LibR.id.btnCancel).performClick()
        assertFalse(activity.isFinishing)

        // Row 3 moves from rbNone to rbMyBranch and row 5 from rbMyBranch to rbAll; the stored
        // list below shows these as 2 at index 3 and 1 at index 5.
        rows[3].rbMyBranch.performClick()
        rows[5].rbAll.performClick()
        activity.viewBinding!!.titleBar.findViewById<View>(LibR.id.btnTitleLeft).performClick()
        saveDialogButton(LibR.id.btnOk).performClick()
        TestServer.waitFor { activity.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        val db = server.stub.db()
        synchronized(db) {
            val u = db.users.first { it.id == "104" }
            assertEquals(listOf(1, 1, 0, 2, 0, 1), listOf(u.permissionAccount, u.permissionIntro, u.permissionSee,
                u.permissionLink, u.permissionInformation, u.permissionMail))
        }
        // paramMap holds only the changed fields, with values as strings, so unchanged settings
        // are not sent.
        assertEquals(mapOf("permissionLink" to "2", "permissionMail" to "1"), activity.paramMap)
    }
}
