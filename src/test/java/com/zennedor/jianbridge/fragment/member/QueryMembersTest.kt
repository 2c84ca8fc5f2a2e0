/*
 * Tests the Query tab of MainActivity. On the branch page it checks paging, opening a member,
 * keyword search, the empty state and the clear button. On the worldwide page it checks the region
 * picker, results paging and the rule that a search needs a condition. queryPage builds a fresh
 * MainActivity, stores it in main for reading started activities and results, and returns the page
 * fragment from the pager adapter. Tests that need more members add them to the stub database
 * under its lock before logging in.
 */
package com.zennedor.jianbridge.fragment.member

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.jianbridge.MainActivity
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.TestServer
import com.zennedor.jianbridge.activity.mine.RegionChoiceActivity
import com.zennedor.jianbridge.activity.query.MemberUserInfoActivity
import com.zennedor.jianbridge.activity.query.MemberUserInfoActivityTest.Companion.texts
import com.zennedor.jianbridge.fragment.QueryFragment
import com.zennedor.library.adapter.CommonViewPagerAdapter
import com.zennedor.stubserver.Db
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Query tab's two pages: my branch's members and the worldwide search. */
@RunWith(RobolectricTestRunner::class)
class QueryMembersTest {
    @get:Rule
    val server = TestServer()

    /**
     * Set by queryPage and read for nextStartedActivity and receiveResult, so it is valid only
     * after queryPage has run.
     */
    private lateinit var main: MainActivity

    /** MainActivity's Query tab on page [page] (0 本分会, 1 全球会员 chosen through its radio button). */
    @Suppress("UNCHECKED_CAST")
    private fun <F> queryPage(page: Int): F {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.getViewBinding()!!.btnNavQuery.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The Query fragment is registered under the tag "tag3" once its nav button has been
        // tapped and the looper idled.
        val query = main.supportFragmentManager.findFragmentByTag("tag3") as QueryFragment
        // Page 0 is shown by default; page 1 is reached through the rbWorldAll radio button. The
        // cast to F fails only if the caller names the wrong fragment type.
        if (page == 1) query.getViewBinding().rbWorldAll.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return (query.getViewBinding().viewPager.adapter as CommonViewPagerAdapter).getItem(page) as F
    }

    /**
     * Reads tvName from the laid-out children only, so rows scrolled off screen are missing.
     */
    private fun names(list: RecyclerView): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }

    private fun waitASecond() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    @Config(qualifiers = "h1200dp")
    fun branchMembersPageAndOpenAMember() {
        val db = server.stub.db()
        // Twenty members join branch 1 and one joins branch 2; the one in branch 2 must not appear
        // on the branch page.
        synchronized(db) {
            for (i in 1..20) db.users.add(Db.User().apply {
                id = (200 + i).toString(); name = "新会员$i"; associationId = "1"; companyName = "公司$i"
            })
            db.users.add(Db.User().apply { id = "300"; name = "外地会员"; associationId = "2" })
        }
        server.login()
        val included = queryPage<BranchMenberFragment>(0).getViewBinding().included
        val list = included.list
        TestServer.waitFor { list.adapter!!.itemCount > 0 }
        // The first page holds 20 of the 22 branch members: the 2 seeded plus the 20 added.
        assertEquals(20, list.adapter!!.itemCount)
        assertEquals(listOf("李娜", "孙磊", "新会员1"), names(list).take(3))

        included.refreshLayout.autoLoadMore()
        waitASecond()
        // The load more brings the remaining 2 rows, giving 22, while member 300 of branch 2 stays
        // out.
        TestServer.waitFor { list.adapter!!.itemCount > 20 }
        assertEquals(22, list.adapter!!.itemCount)
        // Scrolling to position 21 lays out the final row, so names ends with the last added
        // member.
        list.scrollToPosition(21)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("新会员20", names(list).last())

        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        // With the list back at the top, row 1 is member 105; tapping its layout starts the
        // profile with that id.
        list.getChildAt(1).findViewById<View>(R.id.layout).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MemberUserInfoActivity::class.java.name, started.component!!.className)
        assertEquals("105", started.getStringExtra("id"))
    }

    @Test
    fun branchKeywordSearchEmptyStateAndClear() {
        server.login()
        val binding = queryPage<BranchMenberFragment>(0).getViewBinding()
        val list = binding.included.list
        TestServer.waitFor { names(list).size == 2 }

        binding.etInput.setText("设计")
        assertEquals(View.VISIBLE, binding.btnDel.visibility)
        // IME_ACTION_SEARCH through onEditorAction runs the search that the typed keyword narrows
        // to one member.
        binding.etInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestServer.waitFor { names(list).size == 1 }
        assertEquals(listOf("李娜"), names(list))

        binding.etInput.setText("律师")
        binding.etInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A keyword with no match hides the list and shows the empty text inside the included
        // layout.
        TestServer.waitFor { !list.isShown }
        assertTrue(texts(binding.included.root).contains("暂无数据"))

        // Clearing must empty the input, hide the clear button and reload both members without the
        // empty text.
        binding.btnDel.performClick()
        TestServer.waitFor { names(list).size == 2 }
        assertEquals("", binding.etInput.text.toString())
        assertEquals(View.GONE, binding.btnDel.visibility)
        assertFalse(texts(binding.included.root).contains("暂无数据"))
    }

    @Test
    fun worldwideSearchWithARegion() {
        server.login()
        val binding = queryPage<WorldMenberFragment>(1).getViewBinding()
        binding.tvRegion.performClick()
        // The picker is started for a result; the test builds it from that intent and later hands
        // its result back with receiveResult.
        val pick = shadowOf(main).nextStartedActivityForResult
        val region = Robolectric.buildActivity(RegionChoiceActivity::class.java, pick.intent).setup().get()
        val rows = region.getViewBinding().rvList
        val titleBar = region.getViewBinding().titleBar
        // choose waits for the named row, taps it, and idles one second so the next level of
        // regions loads.
        fun choose(name: String) {
            TestServer.waitFor { names(rows).contains(name) }
            (0 until rows.childCount).map { rows.getChildAt(it) }
                .single { it.findViewById<TextView>(R.id.tvName).text == name }
                .performClick()
            waitASecond()
        }

        choose("中国")
        assertEquals(listOf("上海", "北京", "广东"), names(rows))
        choose("上海")
        assertEquals(listOf("上海市"), names(rows))
        // btnTitleLeft steps back one level, to the provinces, instead of closing the picker.
        titleBar.findViewById<View>(com.zennedor.library.R.id.btnTitleLeft).performClick()
        waitASecond()
        assertEquals(listOf("上海", "北京", "广东"), names(rows))
        choose("北京")
        choose("北京市")
        assertEquals(listOf("朝阳区", "海淀区"), names(rows))
        // At the district level the right title text reads 完成 and is shown, which lets the user
        // finish.
        assertEquals("完成", titleBar.rightTxt)
        assertEquals(View.VISIBLE, titleBar.textView.visibility)
        choose("朝阳区")
        // Only the chosen district shows its check mark; the other keeps its space as INVISIBLE.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById<View>(R.id.imgChoice).visibility)
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById<View>(R.id.imgChoice).visibility)
        titleBar.textView.performClick()
        assertTrue(region.isFinishing)
        val result = shadowOf(region).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(region).resultCode)
        // The result joins the chosen ids from country to district with commas, four levels here.
        assertEquals("1,12,121,1211", result.getStringExtra("ids"))

        // receiveResult hands the picker's answer to main as if it had returned, which fills
        // tvRegion with the joined names.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, result)
        assertEquals("中国/北京/北京市/朝阳区", binding.tvRegion.text.toString())
        binding.btnSearch.performClick()
        TestServer.waitFor { binding.rcList.childCount > 0 }
        assertEquals(listOf("王强"), names(binding.rcList))
        binding.rcList.getChildAt(0).findViewById<View>(R.id.layout).performClick()
        assertEquals("103", shadowOf(main).nextStartedActivity.getStringExtra("id"))

        // Adding a name condition on top of the region empties the results, so the hint shows and
        // layoutContent is GONE.
        binding.etInputName.setText("赵")
        waitASecond()
        binding.btnSearch.performClick()
        TestServer.waitFor { binding.tvHintContent.isShown }
        assertEquals("暂未查询到相关用户", binding.tvHintContent.text.toString())
        assertEquals(View.GONE, binding.layoutContent.visibility)
    }

    @Test
    fun worldwideResultsPageOnLoadMore() {
        val db = server.stub.db()
        synchronized(db) {
            // Forty-five members share the company prefix, so at the page size of 20 the results
            // grow 20, 40, then 45.
            for (i in 1..45) db.users.add(Db.User().apply { id = (400 + i).toString(); name = "会员$i"; companyName = "群星$i" })
        }
        server.login()
        val binding = queryPage<WorldMenberFragment>(1).getViewBinding()
        binding.etInputCompName.setText("群星")
        binding.btnSearch.performClick()
        val list = binding.rcList
        TestServer.waitFor { list.adapter!!.itemCount > 0 }
        for (count in listOf(40, 45)) {
            // Each load more waits a second first, giving the previous load time to end.
            waitASecond()
            binding.refreshLayout.autoLoadMore()
            waitASecond()
            TestServer.waitFor { list.adapter!!.itemCount == count }
            assertEquals(count, list.adapter!!.itemCount)
        }
    }

    @Test
    fun worldwideSearchNeedsACondition() {
        server.login()
        val binding = queryPage<WorldMenberFragment>(1).getViewBinding()
        // With every field empty the search only toasts and sends no request.
        binding.btnSearch.performClick()
        assertEquals("至少添加一项查询条件", ShadowToast.getTextOfLatestToast())

        binding.etInputJob.setText("设计")
        waitASecond()
        binding.btnSearch.performClick()
        TestServer.waitFor { binding.rcList.childCount > 0 }
        assertEquals(listOf("李娜"), names(binding.rcList))

        // Emptied fields after a search ask again instead of listing everyone.
        ShadowToast.reset()
        binding.etInputJob.setText("")
        waitASecond()
        binding.btnSearch.performClick()
        assertEquals("至少添加一项查询条件", ShadowToast.getTextOfLatestToast())
    }
}
