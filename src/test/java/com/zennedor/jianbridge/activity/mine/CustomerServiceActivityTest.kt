/*
 * Checks the customer service screen for a logged-in user. Contacts arrive as four typed groups,
 * each holding a nested list of entries, and the entry button reads call, copy or is hidden
 * depending on the group. Copying a WeChat entry puts its text on the clipboard and shows a toast.
 * The phone entry goes through a confirm dialog and a CALL_PHONE request hosted by
 * UtilsTransActivity, then starts an ACTION_CALL intent with the tel: number.
 */
package com.zennedor.jianbridge.activity.mine

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.UtilsTransActivity
import com.zennedor.jianbridge.TestServer
import com.zennedor.jianbridge.databinding.ItemCustomerListBinding
import com.zennedor.jianbridge.databinding.ItemCustomerNextListBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.zennedor.library.R as LibR

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class CustomerServiceActivityTest {
    @get:Rule
    val server = TestServer()

    /**
     * Binds every adapter position of a list. A row that is not laid out fails the !!, so the
     * 1200dp height and the idle before each call keep all outer and nested rows present.
     */
    private fun <T> rows(rv: RecyclerView, bind: (View) -> T) =
        (0 until rv.adapter!!.itemCount).map { bind(rv.findViewHolderForAdapterPosition(it)!!.itemView) }

    @Test
    fun contactsGroupedByTypeCallAndCopy() {
        server.login()
        val activity = Robolectric.buildActivity(CustomerServiceActivity::class.java).setup().get()
        val rv = activity.viewBinding!!.rvList
        // A count of 4 means the groups have arrived; the idle that follows lets each nested
        // adapter lay out its entries.
        TestServer.waitFor { rv.adapter!!.itemCount == 4 }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        val groups = rows(rv, ItemCustomerListBinding::bind)
        assertEquals(listOf("客服电话", "微信号", "QQ号", "官方网站"), groups.map { it.tvName.text.toString() })
        val entries = groups.map { g -> rows(g.rvNext, ItemCustomerNextListBinding::bind) }
        // The phone group has two entries and each other group has one, so entries[0][1] is the
        // second phone entry.
        assertEquals(listOf(2, 1, 1, 1), entries.map { it.size })
        assertEquals("上海办公室", entries[0][1].tvContent.text.toString())
        assertEquals(listOf("拨打", "复制", "复制"), entries.take(3).map { it[0].btnCopy.text.toString() })
        assertEquals(View.GONE, entries[3][0].btnCopy.visibility)
        // The divider shows under the first phone entry and is hidden under the second.
        assertEquals(listOf(View.VISIBLE, View.GONE), entries[0].map { it.vSplit.visibility })

        // WeChat: copied to the clipboard.
        entries[1][0].btnCopy.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("jianbridge_service", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())

        // Phone: confirm, grant CALL_PHONE, and the call starts.
        entries[0][0].btnCopy.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确认拨打电话?", dialog.findViewById<TextView>(LibR.id.tvTitle).text.toString())
        dialog.findViewById<View>(LibR.id.btnOk).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The permission request is not made from this activity: the application's
        // started-activity queue holds an intent for UtilsTransActivity, which the test builds by
        // hand so Robolectric records the request.
        val ask = app.nextStartedActivity
        assertEquals(UtilsTransActivity::class.java.name, ask.component!!.className)
        val trans = Robolectric.buildActivity(UtilsTransActivity::class.java, ask).setup().get()
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(trans).lastRequestedPermission.requestedPermissions[0])
        // The grant is applied before the result callback runs, so both the shadow's permission
        // state and the result array report CALL_PHONE as granted.
        app.grantPermissions(Manifest.permission.CALL_PHONE)
        trans.onRequestPermissionsResult(shadowOf(trans).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.CALL_PHONE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Idling runs the work posted after the grant. The call intent is then read from this
        // activity's own started queue, not the application's.
        shadowOf(getMainLooper()).idle()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:400-800-1234", call.dataString)
    }
}
