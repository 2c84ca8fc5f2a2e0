/*
 * Tests the system notice list and its detail screen against the seeded notices. A tap on a row
 * shows the detail, hides the unread mark, sets RESULT_OK on the list and adds the reader to the
 * notice's readBy list. The list pages by PAGE_SIZE and marks every notice read after a confirmed
 * dialog. Expected titles, dates and content come from the stub database rather than literals.
 */
package com.zennedor.jianbridge.activity.msg

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import com.zennedor.jianbridge.TestServer
import com.zennedor.jianbridge.bean.PageBean
import com.zennedor.jianbridge.databinding.ItemSysNoticeMsgListBinding
import com.zennedor.library.R
import com.zennedor.library.view.MyRecyclerView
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
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SysNoticeActivityTest {
    @get:Rule
    val server = TestServer()

    /**
     * findViewHolderForAdapterPosition returns null for a position with no laid-out holder, and
     * the !! then fails the test.
     */
    private fun row(list: MyRecyclerView, i: Int) =
        ItemSysNoticeMsgListBinding.bind(list.findViewHolderForAdapterPosition(i)!!.itemView)

    /**
     * Reads a seeded notice under the db lock; first throws if no notice has that id.
     */
    private fun notice(id: String) = synchronized(server.stub.db()) { server.stub.db().notices.first { it.id == id } }

    @Test
    fun tapOpensTheNoticeDetailAndMarksItRead() {
        server.login()
        val activity = Robolectric.buildActivity(SysNoticeActivity::class.java).setup().get()
        val list = activity.getViewBinding().rvList
        TestServer.waitFor { list.adapter!!.itemCount == 3 }
        val first = row(list, 0)
        val seeded = notice("801")
        assertEquals(seeded.title, first.tvContent.text.toString())
        // The expected date is formatted from createTimeUtc with SimpleDateFormat's default time
        // zone and locale, in the same pattern the row shows.
        assertEquals(SimpleDateFormat("yyyy年MM月dd日HH:mm").format(Date(seeded.createTimeUtc)), first.tvDate.text.toString())
        assertEquals(View.VISIBLE, first.tvUnRead.visibility)
        TestServer.waitFor { first.imgCover.drawable != null }
        assertNotNull(first.imgCover.drawable)

        first.btnContent.performClick()
        // idle runs the work already posted to the main looper without moving its clock forward.
        shadowOf(getMainLooper()).idle()
        assertEquals(View.GONE, row(list, 0).tvUnRead.visibility)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NoticeDetailActivity::class.java.name, started.component!!.className)
        assertEquals("801", started.getStringExtra("id"))

        val detail = Robolectric.buildActivity(NoticeDetailActivity::class.java, started).setup().get()
        val binding = detail.getViewBinding()
        TestServer.waitFor { binding.tvTitle.text.isNotEmpty() }
        assertEquals(seeded.title, binding.tvTitle.text.toString())
        assertEquals("发布时间：" + SimpleDateFormat("yyyy/MM/dd HH:mm").format(Date(seeded.createTimeUtc)),
            binding.tvDate.text.toString())
        // The detail passes the notice HTML to loadDataWithBaseURL; the check only needs the
        // seeded content to appear inside the loaded data.
        assertTrue(shadowOf(binding.webView).lastLoadDataWithBaseURL.data.contains(seeded.content))
        // After the tap and the detail load, the database lists user 101 among the notice's
        // readers.
        assertTrue(notice("801").readBy.contains("101"))
    }

    @Test
    fun pagesAndReadsAllAfterAConfirm() {
        server.login()
        // With a page size of 2 the three notices split into pages of 2 and 1.
        PageBean.PAGE_SIZE = 2
        try {
            val activity = Robolectric.buildActivity(SysNoticeActivity::class.java).setup().get()
            val binding = activity.getViewBinding()
            TestServer.waitFor { binding.rvList.adapter!!.itemCount == 2 }
            assertTrue(binding.refreshLayout.autoLoadMore())
            TestServer.waitFor {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
                binding.rvList.adapter!!.itemCount == 3
            }
            assertEquals(3, binding.rvList.adapter!!.itemCount)
            // Two seconds of idle let the load more finish before autoLoadMore is tried again;
            // with no page left it returns false.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertFalse(binding.refreshLayout.autoLoadMore())

            assertEquals(View.VISIBLE, binding.titleBar.textView.visibility)
            binding.titleBar.textView.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
            TestServer.waitFor { row(binding.rvList, 0).tvUnRead.visibility == View.GONE }
            assertEquals(View.GONE, row(binding.rvList, 0).tvUnRead.visibility)
            assertEquals(View.GONE, row(binding.rvList, 1).tvUnRead.visibility)
            // Read-all must mark every notice in the database, not just the rows on screen.
            synchronized(server.stub.db()) { assertTrue(server.stub.db().notices.all { it.readBy.contains("101") }) }
        } finally {
            PageBean.PAGE_SIZE = 20
        }
    }
}
