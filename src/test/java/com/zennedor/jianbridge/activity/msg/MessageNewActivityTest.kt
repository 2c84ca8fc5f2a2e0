/*
 * Checks the message list screen against the stub server's database. It covers the unread badge on
 * the notices title bar, read-all behind a confirm dialog, opening a message's letter by its type,
 * paging with refresh and load more, and the empty and error states. Each test logs in through the
 * TestServer rule, builds activities with Robolectric and polls with TestServer.waitFor until the
 * requests have updated the views. Database reads hold the db object's lock, and tests that shrink
 * PageBean.PAGE_SIZE put 20 back in a finally block.
 */
package com.zennedor.jianbridge.activity.msg

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import com.zennedor.jianbridge.TestServer
import com.zennedor.jianbridge.activity.letters.RecommendationActivity
import com.zennedor.jianbridge.activity.letters.ThankLettersActivity
import com.zennedor.jianbridge.activity.letters.VisitRecordActivity
import com.zennedor.jianbridge.bean.PageBean
import com.zennedor.jianbridge.databinding.ItemMessageListBinding
import com.zennedor.library.BaseTitleBarTest.badge
import com.zennedor.library.R
import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.library.view.MyRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zy.multistatepage.MultiStateContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MessageNewActivityTest {
    @get:Rule
    val server = TestServer()

    /**
     * Binds the child at index i, which matches adapter position i only while every row is laid
     * out; the lists here hold at most two rows.
     */
    private fun row(list: MyRecyclerView, i: Int) = ItemMessageListBinding.bind(list.getChildAt(i))

    /**
     * Counts the user's messages still marked unread (isRead == 0), reading the stub database
     * under its lock.
     */
    private fun unread(userId: String) = synchronized(server.stub.db()) {
        server.stub.db().messages.count { it.userId == userId && it.isRead == 0 }
    }

    @Test
    fun bellShowsTheUnreadCountAndOpensMessagesWhereReadAllClearsIt() {
        server.login()
        val notices = Robolectric.buildActivity(SysNoticeActivity::class.java).setup()
        val bar = notices.get().getViewBinding().titleBar
        // User 101 starts with one unread message, so the test waits for the badge number 1 before
        // checking its text.
        TestServer.waitFor { badge(bar)?.badgeNumber == 1 }
        assertEquals("1", badge(bar)!!.text.toString())

        // btnTitleRight3 is the bell; its click must start MessageNewActivity, and that same
        // intent is then used to build the real screen.
        bar.findViewById<View>(R.id.btnTitleRight3).performClick()
        val intent = shadowOf(notices.get()).nextStartedActivity
        assertEquals(MessageNewActivity::class.java.name, intent.component!!.className)
        val messages = Robolectric.buildActivity(MessageNewActivity::class.java, intent).setup().get()
        val list = messages.getViewBinding().included.list
        TestServer.waitFor { list.childCount == 2 }
        // The unread message sorts first, so row 0 carries the unread dot.
        assertEquals(View.VISIBLE, row(list, 0).imgUnRead.visibility)

        assertEquals(View.VISIBLE, messages.getViewBinding().titleBar.textView.visibility)
        messages.getViewBinding().titleBar.textView.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals("确定设置全部已读?", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Cancel must leave the database untouched: one unread message remains afterwards.
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        assertEquals(1, unread("101"))
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        messages.getViewBinding().titleBar.textView.performClick()
        dialog = ShadowDialog.getLatestDialog()
        // Confirming sends read-all; the test waits for the dot to go, then checks the count in
        // the database fell to 0.
        dialog.findViewById<View>(R.id.btnOk).performClick()
        TestServer.waitFor { row(list, 0).imgUnRead.visibility == View.GONE }
        assertEquals(View.GONE, row(list, 0).imgUnRead.visibility)
        assertEquals(0, unread("101"))

        // Back on the notices, onResume asks for the count again (onStart would reset it to 0 first).
        messages.finish()
        notices.pause().resume()
        // A count of 0 sets the badge number to 0 and also hides the badge view.
        TestServer.waitFor { badge(bar)!!.badgeNumber == 0 }
        assertEquals(View.GONE, badge(bar)!!.visibility)
    }

    @Test
    fun tapOpensTheLetterOfItsTypeAndMarksTheMessageRead() {
        server.login()
        val activity = Robolectric.buildActivity(MessageNewActivity::class.java).setup().get()
        val list = activity.getViewBinding().included.list
        TestServer.waitFor { list.childCount == 2 }
        // Newest first: 5001 about thank-you letter 3001 (unread), 5005 about recommendation 3005.
        assertEquals("收到新的感谢函", row(list, 0).tvTitle.text.toString())
        assertTrue(row(list, 0).tvContent.text.startsWith("李娜 向你发出感谢函"))
        assertEquals(View.GONE, row(list, 1).imgUnRead.visibility)

        // One tap both starts the thank-letter screen with the letter's id as "id" and marks the
        // message read, which the list shows by hiding the dot and the database by a count of 0.
        row(list, 0).root.performClick()
        var started = shadowOf(activity).nextStartedActivity
        assertEquals(ThankLettersActivity::class.java.name, started.component!!.className)
        assertEquals("3001", started.getStringExtra("id"))
        TestServer.waitFor { row(list, 0).imgUnRead.visibility == View.GONE }
        assertEquals(View.GONE, row(list, 0).imgUnRead.visibility)
        assertEquals(0, unread("101"))

        row(list, 1).root.performClick()
        started = shadowOf(activity).nextStartedActivity
        assertEquals(RecommendationActivity::class.java.name, started.component!!.className)
        assertEquals("3005", started.getStringExtra("id"))

        // Logging in as another account changes whose messages load; that account's first message
        // concerns a visit record, so the same tap starts VisitRecordActivity with the record's
        // id.
        server.login("13800000003")
        val other = Robolectric.buildActivity(MessageNewActivity::class.java).setup().get()
        val rows = other.getViewBinding().included.list
        TestServer.waitFor { rows.childCount == 2 }
        row(rows, 0).root.performClick()
        started = shadowOf(other).nextStartedActivity
        assertEquals(VisitRecordActivity::class.java.name, started.component!!.className)
        assertEquals("3003", started.getStringExtra("id"))
    }

    @Test
    fun pagesWithRefreshAndLoadMore() {
        server.login()
        // PAGE_SIZE is a shared static; at 1, the first request fills one row and the second
        // message needs a load more.
        PageBean.PAGE_SIZE = 1
        try {
            val activity = Robolectric.buildActivity(MessageNewActivity::class.java).setup().get()
            val included = activity.getViewBinding().included
            TestServer.waitFor { included.list.childCount == 1 }
            // A pull-to-refresh that has ended lets the next page load; the last page ends loading.
            assertTrue(included.refreshLayout.autoRefresh())
            settle(included.refreshLayout)
            assertTrue(included.refreshLayout.autoLoadMore())
            settle(included.refreshLayout)
            // Loading more appends the second message as row 1, giving two rows.
            assertEquals(2, included.list.childCount)
            assertEquals("收到新的引荐单", row(included.list, 1).tvTitle.text.toString())
            // With both messages loaded no page remains, so autoLoadMore returns false.
            assertFalse(included.refreshLayout.autoLoadMore())
        } finally {
            PageBean.PAGE_SIZE = 20
        }
    }

    @Test
    fun showsTheEmptyStateWithoutMessagesAndTheErrorStateWhenTheRequestFails() {
        // Account 13800000004 has no messages, so the container shows the empty-state text instead
        // of the list.
        server.login("13800000004")
        var container = Robolectric.buildActivity(MessageNewActivity::class.java).setup().get()
            .getViewBinding().included.multiStateContainer
        TestServer.waitFor { stateText(container) != null }
        assertEquals("暂无数据", stateText(container))

        SharedPreferencesUtils.clearData() // logged out: the server refuses the list
        container = Robolectric.buildActivity(MessageNewActivity::class.java).setup().get()
            .getViewBinding().included.multiStateContainer
        TestServer.waitFor { stateText(container) != null }
        // The refused request shows the error text in the container and a login-expired toast.
        assertEquals("加载失败，请下拉刷新重试", stateText(container))
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast())
    }

    /** Runs the refresh layout's animations and requests until it is idle again. */
    private fun settle(layout: SmartRefreshLayout) = TestServer.waitFor {
        // Each poll advances the main looper by 100 ms so animations and posted callbacks run;
        // RefreshState.None means neither a refresh nor a load more is in progress.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        layout.state == RefreshState.None
    }

    /** The text of the state view the container shows, or null while it shows the list. */
    private fun stateText(container: MultiStateContainer): String? =
        (0 until container.childCount).map { container.getChildAt(it) }
            .firstOrNull { it.visibility == View.VISIBLE && it is TextView }?.let { (it as TextView).text.toString() }
}
