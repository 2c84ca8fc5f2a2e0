/*
 * Pages the meeting record list through the stub with PAGE_SIZE lowered to 3. The first page shows
 * three rows and a total score of 43, and one row's fields are checked with their labels.
 * Load-more brings the fourth and last meeting and then reports nothing more. Refresh starts again
 * at three rows with the same total.
 */
package com.zennedor.jianbridge.activity.mine

import android.os.Looper.getMainLooper
import com.zennedor.jianbridge.TestServer
import com.zennedor.jianbridge.bean.PageBean
import com.zennedor.jianbridge.databinding.ItemMeetingRecordListBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class MeetingRecordActivityTest {
    @get:Rule
    val server = TestServer()

    /**
     * PAGE_SIZE is shared static state, so it is reset after every test, including failed ones, to
     * keep later tests off the page size of 3.
     */
    @After
    fun pageSize() {
        PageBean.PAGE_SIZE = 20
    }

    @Test
    fun pagesMyMeetingsWithTheTotalScore() {
        server.login()
        PageBean.PAGE_SIZE = 3
        val activity = Robolectric.buildActivity(MeetingRecordActivity::class.java).setup().get()
        val b = activity.viewBinding!!
        // Counts 0 while the adapter is still null, before the first answer binds the list.
        val count = { b.rvList.adapter?.itemCount ?: 0 }
        TestServer.waitFor { count() == 3 }
        assertEquals("43", b.tvNum.text.toString())
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        val row = ItemMeetingRecordListBinding.bind(b.rvList.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("分会例会：如何做好一对一", row.tvContent.text.toString())
        // The weekday after 星期 is matched by any single character, so the check holds for whatever
        // date the seed data carries.
        assertTrue(row.tvDate.text.toString(), row.tvDate.text.matches(Regex("\\d{4}-\\d{2}-\\d{2}/星期.")))
        assertEquals("每个课程可获分数：10", row.tvScore.text.toString())
        assertEquals("8", row.tvTrainNum.text.toString())
        assertEquals("迟到：是", row.tvLate.text.toString())
        assertEquals("早退：否", row.tvLeave.text.toString())
        assertEquals("邀请嘉宾数量：1", row.tvInvite.text.toString())

        // Pulling up loads the fourth and last meeting; pulling down starts again from the first page.
        assertTrue(b.refreshLayout.autoLoadMore())
        TestServer.waitFor { count() == 4 }
        // The two-second idle lets the first load-more finish on the main looper before the second
        // attempt, which must return false.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse("no more to load", b.refreshLayout.autoLoadMore())
        assertTrue(b.refreshLayout.autoRefresh())
        // The refresh replaces the four rows with the first page of three, not adding to them, and
        // the total is unchanged.
        TestServer.waitFor { count() == 3 }
        assertEquals("43", b.tvNum.text.toString())
    }
}
