/*
 * Robolectric tests drive MainActivity against a TestServer rule that serves stub data, covering
 * the tabs, drawer, plus menu, back key, home card, bell badge and statistics. start() logs in,
 * builds the activity and waits until the home page has loaded, so each test begins from a filled
 * home screen. started() takes the next launched screen and idle() moves time and the drawer
 * forward. Tests that change data edit the stub Db under its lock, then make the screen reload
 * through resume or pull-to-refresh.
 */
package com.zennedor.jianbridge

import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.zennedor.jianbridge.TestServer.Companion.waitFor
import com.zennedor.jianbridge.activity.WebActivity
import com.zennedor.jianbridge.activity.letters.AddRecommendationActivity
import com.zennedor.jianbridge.activity.letters.AddThankLettersActivity
import com.zennedor.jianbridge.activity.letters.AddVisitRecordActivity
import com.zennedor.jianbridge.activity.mine.AccountSettingsActivity
import com.zennedor.jianbridge.activity.mine.ChangePwdActivity
import com.zennedor.jianbridge.activity.mine.ChangeTelActivity
import com.zennedor.jianbridge.activity.mine.CustomerServiceActivity
import com.zennedor.jianbridge.activity.mine.MeetingRecordActivity
import com.zennedor.jianbridge.activity.mine.MyInformationActivity
import com.zennedor.jianbridge.activity.mine.UnRegisterActivity
import com.zennedor.jianbridge.activity.mine.UserGuideActivity
import com.zennedor.jianbridge.activity.msg.MessageNewActivity
import com.zennedor.jianbridge.activity.msg.SysNoticeActivity
import com.zennedor.jianbridge.databinding.FragmentHomeBinding
import com.zennedor.jianbridge.databinding.FragmentLettersBinding
import com.zennedor.jianbridge.databinding.FragmentQueryBinding
import com.zennedor.jianbridge.fragment.HomeFragment
import com.zennedor.jianbridge.fragment.LettersFragment
import com.zennedor.jianbridge.fragment.QueryFragment
import com.zennedor.library.BaseTitleBarTest.badge
import com.zennedor.library.R as LR
import com.zennedor.stubserver.Db
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A phone-sized screen, where the home tab's statistics run below the fold. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class MainActivityTest {
    /**
     * JUnit finds rules on getters, so the Kotlin property needs the get: target.
     */
    @get:Rule
    val server = TestServer()

    /**
     * Assigned only in start(); touching main before start() throws.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter rather than a stored value, so after controller.recreate() main is the new activity
     * instance.
     */
    private val main: MainActivity get() = controller.get()

    private fun start(): FragmentHomeBinding {
        // Login on the stub comes before setup, so the requests made while the activity is created
        // run logged in.
        server.login()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = (main.supportFragmentManager.findFragmentByTag("tag1") as HomeFragment).getViewBinding()!!
        // Index 4 of the statistics is "5000.00" once loaded; waiting for it not to be "0" means
        // the statistics reply has arrived, not just the seven rows with initial values.
        waitFor { home.tvNickname.text.isNotEmpty() && home.rvList.childCount == 7 && stats(home)[4] != "0" }
        return home
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call consumes one launch; it
     * gives null when nothing was started.
     */
    private fun started(): Class<*>? = shadowOf(main).nextStartedActivity?.component?.className?.let { Class.forName(it) }

    /** About a second on the main looper; Robolectric draws nothing, so the drawer's slide is stepped by hand. */
    private fun idle() = repeat(20) {
        main.getViewBinding()!!.drawerLayout.computeScroll()
        // Twenty steps of 50 ms make the second of looper time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun drawerOpen() = main.getViewBinding()!!.drawerLayout.isDrawerOpen(GravityCompat.START)

    @Test
    fun tabsSwitchPagesKeepEachOneAndShowPlusOnLettersOnly() {
        start()
        val b = main.getViewBinding()!!
        assertTrue(b.btnNavMain.isChecked)
        assertEquals(View.GONE, b.btnAdd.visibility)

        b.btnNavLetters.performClick()
        idle()
        val letters = main.supportFragmentManager.findFragmentByTag("tag2") as LettersFragment
        assertTrue(letters.isVisible && b.btnNavLetters.isChecked && !b.btnNavMain.isChecked)
        // Switching tabs hides the home fragment rather than removing it.
        assertFalse(main.supportFragmentManager.findFragmentByTag("tag1")!!.isVisible)
        assertEquals(View.VISIBLE, b.btnAdd.visibility)
        val lb = letters.getViewBinding() as FragmentLettersBinding
        lb.btnMenu.performClick()
        idle()
        assertTrue(drawerOpen())
        b.drawerLayout.closeDrawers()
        lb.btnMsg.performClick()
        assertEquals(MessageNewActivity::class.java, started())

        b.btnNavQuery.performClick()
        idle()
        val query = main.supportFragmentManager.findFragmentByTag("tag3") as QueryFragment
        assertTrue(query.isVisible && !letters.isVisible && b.btnNavQuery.isChecked)
        assertEquals(View.GONE, b.btnAdd.visibility)
        val qb = query.getViewBinding() as FragmentQueryBinding
        qb.btnMenu.performClick()
        idle()
        assertTrue(drawerOpen())
        b.drawerLayout.closeDrawers()
        qb.btnMsg.performClick()
        assertEquals(MessageNewActivity::class.java, started())

        b.btnNavLetters.performClick()
        idle()
        // assertSame shows that returning to a tab reuses the first fragment instead of creating
        // another.
        assertSame(letters, main.supportFragmentManager.findFragmentByTag("tag2"))
        assertTrue(letters.isVisible && !query.isVisible)
        b.btnNavMain.performClick()
        idle()
        // Three fragments after visiting each tab and coming back twice means none was added
        // twice.
        assertEquals(3, main.supportFragmentManager.fragments.size)
        assertEquals(View.GONE, b.btnAdd.visibility)
    }

    @Test
    fun aRecreatedScreenShowsOnlyThePageItWasOn() {
        start()
        main.getViewBinding()!!.btnNavLetters.performClick()
        // Two clicks with no idle between them; only the last, the query tab, should be
        // remembered.
        main.getViewBinding()!!.btnNavQuery.performClick()
        idle()
        controller.recreate()
        idle()
        val fm = main.supportFragmentManager
        // After recreation only tag3 is visible, and the checked nav button follows the same page.
        assertEquals(listOf(false, false, true), listOf("tag1", "tag2", "tag3").map { fm.findFragmentByTag(it)!!.isVisible })
        assertTrue(main.getViewBinding()!!.btnNavQuery.isChecked && !main.getViewBinding()!!.btnNavMain.isChecked)
    }

    @Test
    fun drawerRowsOpenTheirScreens() {
        val home = start()
        val b = main.getViewBinding()!!
        home.titleBar.findViewById<View>(com.zennedor.library.R.id.btnTitleLeft).performClick()
        idle()
        assertTrue(drawerOpen())
        // Indexed by drawer row: rows 1, 8 and 9 open WebActivity, told apart by the title and key
        // extras in web.
        val targets = listOf(MyInformationActivity::class.java, WebActivity::class.java, MeetingRecordActivity::class.java,
            ChangeTelActivity::class.java, ChangePwdActivity::class.java, AccountSettingsActivity::class.java,
            UserGuideActivity::class.java, CustomerServiceActivity::class.java, WebActivity::class.java, WebActivity::class.java)
        val web = mapOf(1 to ("使用帮助" to "4"), 8 to ("服务协议" to "1"), 9 to ("隐私政策" to "2"))
        // Eleven rows, 0 to 10; row 10 shows the version and opens nothing.
        for (i in 0..10) {
            // Scrolling and idling lays the row out first, because
            // findViewHolderForAdapterPosition returns null for rows that are not laid out.
            b.rvDrawerList.scrollToPosition(i)
            idle()
            val row = b.rvDrawerList.findViewHolderForAdapterPosition(i)!!.itemView
            row.findViewById<View>(R.id.btnContent).performClick()
            idle()
            // Every row click leaves the drawer closed; the first click is the one that closes it.
            assertFalse(drawerOpen())
            val intent = shadowOf(main).nextStartedActivity
            if (i == 10) {
                assertNull(intent)
                assertEquals("当前版本", row.findViewById<TextView>(R.id.tvName).text.toString())
                assertEquals("1.0", row.findViewById<TextView>(R.id.tvContent).text.toString())
                continue
            }
            assertEquals(targets[i].name, intent.component!!.className)
            // Only the WebActivity rows have extras to check; the pair is destructured into title
            // and key.
            web[i]?.let { (title, key) ->
                assertEquals(title, intent.getStringExtra("title"))
                assertEquals(key, intent.getStringExtra("key"))
            }
        }
        b.btnUnRegister.performClick()
        assertEquals(UnRegisterActivity::class.java, started())
    }

    @Test
    fun plusMenuOpensOnATapAndItsButtonsOpenTheAddScreens() {
        start()
        val b = main.getViewBinding()!!
        b.btnNavLetters.performClick()
        idle()
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        for ((i, target) in listOf(AddVisitRecordActivity::class.java, AddThankLettersActivity::class.java,
                AddRecommendationActivity::class.java).withIndex()) {
            // The menu's buttons are added to the content view, so the children beyond this count
            // after the tap are exactly those buttons.
            val before = content.childCount
            val t = SystemClock.uptimeMillis()
            // A down and an up at the same point 50 ms apart form a tap, sent as raw touch events
            // rather than performClick.
            b.btnAdd.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            b.btnAdd.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
            idle()
            assertEquals(View.VISIBLE, b.rlWindowBg.visibility)
            // The cast requires the new children to be ImageViews; their order matches the target
            // list, so button i opens target i.
            val buttons = (before until content.childCount).map { content.getChildAt(it) as ImageView }
            assertEquals(3, buttons.size)
            buttons[i].performClick()
            idle()
            assertEquals(target, started())
            // Choosing a button also hides the dimmed background.
            assertEquals(View.GONE, b.rlWindowBg.visibility)
        }
    }

    @Test
    fun backOnceShowsTheHintAndTwiceWithinASecondLeaves() {
        start()
        // Both presses happen with no looper time passing, which is well inside the one-second
        // window.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("再按一次回到桌面", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(main.isFinishing)
    }

    @Test
    fun homeShowsCardNoticesMeetingAndCountsAndItsButtonsOpenTheirScreens() {
        val home = start()
        assertEquals("张伟Wade", home.tvNickname.text.toString())
        assertEquals("会籍到期：2027/06/30", home.tvEndTime.text.toString())
        assertEquals("上海浦东分会", home.tvBranch.text.toString())
        assertEquals("分会主席", home.tvIntro.text.toString())
        assertEquals("国际贸易", home.tvIndustry.text.toString())
        assertEquals("关于本季度分会例会安排的通知", (home.tsView.currentView as TextView).text.toString())
        assertEquals("3", home.tvContent.text.toString())
        assertEquals("星期四", home.tvMeetingWeek.text.toString())
        // The meeting date depends on the stub's clock, so only its yyyy/MM/dd shape is checked.
        assertTrue(home.tvMeetingDate.text.matches(Regex("\\d{4}/\\d{2}/\\d{2}")))
        assertEquals("中国/上海/上海市/浦东新区", home.tvMeetingAddress.text.toString())
        assertEquals(listOf("1", "1", "1"), listOf(home.tvRecomNum, home.tvThankNum, home.tvVisitNum).map { it.text.toString() })
        assertEquals("101", MyApp.userData?.id)
        // The avatar loads asynchronously, so the test waits until a drawable is set.
        waitFor { home.imgHead.drawable != null }
        assertNotNull(home.imgHead.drawable)

        home.clUser.performClick()
        assertEquals(MyInformationActivity::class.java, started())
        home.tsView.performClick()
        assertEquals(SysNoticeActivity::class.java, started())
        home.btnRecommend.performClick()
        assertEquals(AddRecommendationActivity::class.java, started())
        home.btnThank.performClick()
        assertEquals(AddThankLettersActivity::class.java, started())
        home.btnRecord.performClick()
        assertEquals(AddVisitRecordActivity::class.java, started())
    }

    @Test
    fun homeBellShowsTheUnreadCountOpensMessagesAndClearsOnceRead() {
        val bar = start().titleBar
        // The safe call allows for the badge not existing until the unread count arrives.
        waitFor { badge(bar)?.badgeNumber == 1 }
        assertEquals("1", badge(bar)!!.text.toString())
        bar.findViewById<View>(LR.id.btnTitleRight3).performClick()
        assertEquals(MessageNewActivity::class.java, started())

        val db = server.stub.db()
        // The stub server reads the same Db from its own thread, so it is changed under its lock.
        synchronized(db) { db.messages.forEach { it.isRead = 1 } }
        // Pause then resume makes the screen request the unread count again.
        controller.pause().resume()
        waitFor { badge(bar)!!.badgeNumber == 0 }
        assertEquals(View.GONE, badge(bar)!!.visibility)
    }

    /**
     * Reads each laid-out row's tvContent in order; rows that are not laid out would be missing.
     */
    private fun stats(home: FragmentHomeBinding) = (0 until home.rvList.childCount).map {
        home.rvList.getChildAt(it).findViewById<TextView>(R.id.tvContent).text.toString()
    }

    @Test
    fun statisticsFollowThePeriodAlsoOnPullToRefresh() {
        val home = start()
        val all = listOf("1", "1", "1", "1200.50", "5000.00", "4", "6")
        val six = listOf("0", "1", "0", "0.00", "5000.00", "3", "3")
        assertEquals(all, stats(home))
        home.rbTwelve.performClick()
        // Index 2 dropping from "1" to "0" marks the twelve-month reply.
        waitFor { stats(home)[2] == "0" }
        assertEquals(listOf("1", "1", "0", "1200.50", "5000.00", "4", "6"), stats(home))
        home.rbSix.performClick()
        waitFor { stats(home) == six }
        assertEquals(six, stats(home))
        assertFalse(home.rbAll.isChecked || home.rbTwelve.isChecked)

        val db = server.stub.db()
        synchronized(db) {
            // A meeting dated now, by user 101 with inviteNum "1", falls inside the six-month
            // window, so indices 5 and 6 each go from "3" to "4" after the refresh.
            db.meetings.add(Db.Meeting().apply { userId = "101"; inviteNum = "1"; meetingTimeUtc = System.currentTimeMillis() })
        }
        // autoRefresh runs pull-to-refresh from code, and idle lets its animation start the
        // reload.
        home.refreshLayout.autoRefresh()
        idle()
        waitFor { stats(home)[5] != "3" }
        assertEquals(listOf("0", "1", "0", "0.00", "5000.00", "4", "4"), stats(home))
        // The six-month choice survives the refresh, which is why the new values use that period.
        assertTrue(home.rbSix.isChecked)
    }
}
