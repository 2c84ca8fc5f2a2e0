/*
 * Tests the member profile screen opened with an "id" extra: its header and QR card dialog, and
 * the contact rows that dial or copy. It also covers the section tabs backed by a
 * CommonViewPagerAdapter and the plus menu, which starts the create screens with the member as a
 * UserBean extra. The last test shows how member privacy settings hide contacts, the testimony tab
 * or the whole body. Views are found by walking the tree with findViewsOf and read through texts,
 * which QueryMembersTest also imports.
 */
package com.zennedor.jianbridge.activity.query

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.TestServer
import com.zennedor.jianbridge.activity.letters.AddRecommendationActivity
import com.zennedor.jianbridge.activity.letters.AddThankLettersActivity
import com.zennedor.jianbridge.activity.letters.AddVisitRecordActivity
import com.zennedor.jianbridge.bean.UserBean
import com.zennedor.library.adapter.CommonViewPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MemberUserInfoActivityTest {
    @get:Rule
    val server = TestServer()

    /**
     * open waits for the name to be filled, since the profile is fetched from the stub server
     * after setup.
     */
    private fun open(id: String): MemberUserInfoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MemberUserInfoActivity::class.java)
            .putExtra("id", id)
        val activity = Robolectric.buildActivity(MemberUserInfoActivity::class.java, intent).setup().get()
        TestServer.waitFor { activity.viewBinding.tvName.text.isNotEmpty() }
        return activity
    }

    /**
     * Each row of rcList becomes the list of its shown, non-empty texts, for example a number
     * followed by its button label.
     */
    private fun rows(activity: MemberUserInfoActivity): List<List<String>> {
        val list = activity.viewBinding.rcList
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /**
     * The tab titles are the TextViews inside the magic indicator, in layout order.
     */
    private fun tabs(activity: MemberUserInfoActivity): List<TextView> =
        activity.viewBinding.magicIndicator.findViewsOf(TextView::class.java)

    @Test
    fun headerAndQrCard() {
        // The viewer is account 13800000002, looking at member 101.
        server.login("13800000002")
        val activity = open("101")
        with(activity.viewBinding) {
            assertEquals("张伟Wade", tvName.text.toString())
            assertEquals("国际贸易", tvIndustry.text.toString())
            assertEquals("上海伟业国际贸易有限公司", tvCompName.text.toString())
            assertEquals("上海浦东分会", tvBranchName.text.toString())
            assertEquals(View.VISIBLE, tvClubName.visibility)
            assertEquals("分会主席", tvClubName.text.toString())

            rivQCode.performClick()
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("张伟Wade", dialog.findViewById<TextView>(R.id.tvNickname)!!.text.toString())
        dialog.findViewById<View>(R.id.btnClose)!!.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun contactRowsCallAndCopy() {
        server.login("13800000002")
        val activity = open("101")
        assertEquals(
            listOf(
                listOf("13800000001", "拨打"), listOf("021-55550101", "拨打"),
                listOf("zhangwei@example.com", "复制"), listOf("https://weiye-trade.example", "复制")
            ), rows(activity)
        )

        // The permission is granted before the landline row's button is tapped; confirming the
        // dialog must then start ACTION_CALL with tel: plus that number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        activity.viewBinding.rcList.getChildAt(1).findViewById<View>(R.id.btnOperate)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("确认拨打电话?", confirm.findViewById<TextView>(com.zennedor.library.R.id.tvTitle)!!.text.toString())
        confirm.findViewById<View>(com.zennedor.library.R.id.btnOk)!!.performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:021-55550101", call.dataString)

        // Row 2 is the e-mail row; its button must put the shown text on the clipboard as the
        // first clip item and toast 复制成功.
        activity.viewBinding.rcList.getChildAt(2).findViewById<View>(R.id.btnOperate)!!.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("zhangwei@example.com", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Runs on a 1200dp-tall screen so each page has room to lay out the rows that texts and the
     * RecyclerView lookup read.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    fun tabsShowTheMembersSections() {
        server.login("13800000002")
        val activity = open("101")
        val titles = tabs(activity)
        assertEquals(listOf("基本信息", "信息档案", "引荐关键信息", "我的见证"), titles.map { it.text.toString() })
        val pages = activity.viewBinding.viewPager.adapter as CommonViewPagerAdapter

        // page taps the tab title, idles the looper so the pager moves, checks currentItem and
        // returns that fragment's view; requireView throws if the fragment has no view.
        fun page(index: Int): View {
            titles[index].performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, activity.viewBinding.viewPager.currentItem)
            return pages.getItem(index).requireView()
        }
        assertTrue(texts(page(0)).containsAll(listOf("生意类别", "进出口贸易", "分会地址", "中国/上海/上海市/浦东新区", "邮编", "200120")))
        val archives = page(1)
        assertTrue(texts(archives).containsAll(listOf("目标", "三年内开拓五个新市场", "技能")))
        // Several views may carry the rvPics id; single with isShown picks the one visible on the
        // archive page, which must hold two items.
        val skills = archives.findViewsOf(RecyclerView::class.java).single { it.id == R.id.rvPics && it.isShown }
        assertEquals(2, skills.adapter!!.itemCount)
        assertTrue(texts(page(2)).containsAll(listOf("理想的引荐", "需要跨境物流公司负责人", "理想的引荐伙伴", "报关行、货代")))
        val stats = page(3)
        // The testimony figures arrive after the page opens, so the test waits for a known amount
        // before comparing the whole list.
        TestServer.waitFor { texts(stats).contains("5000.00") }
        // texts keeps layout order: the heading, then each label followed by its value.
        assertEquals(
            listOf("我的见证", "一对一", "1", "给出引荐", "1", "收到引荐", "1", "给出生意成交金额", "1200.50",
                "收到生意成交金额", "5000.00", "分会培训记录", "4", "嘉宾", "6"), texts(stats)
        )
    }

    @Test
    fun plusMenuOpensTheCreateScreensWithThisMember() {
        server.login("13800000002")
        val activity = open("101")
        for ((icon, screen) in listOf(
            R.drawable.icon_ydy_1 to AddVisitRecordActivity::class.java,
            R.drawable.icon_gxh_1 to AddThankLettersActivity::class.java,
            R.drawable.icon_yjh_1 to AddRecommendationActivity::class.java
        )) {
            val btnAdd = activity.viewBinding.btnAdd
            // A down and an up at (10, 10) with the same timestamps act as a tap through btnAdd's
            // touch handling.
            val now = SystemClock.uptimeMillis()
            btnAdd.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            btnAdd.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // rlWindowBg is visible while the menu is open and must be gone again after an item is
            // chosen.
            assertEquals(View.VISIBLE, activity.viewBinding.rlWindowBg.visibility)

            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            // Menu items are matched by drawable resource, since createdFromResId records which
            // resource a drawable came from; single fails if no view or several views carry that
            // icon.
            content!!.findViewsOf(ImageView::class.java)
                .single { it.drawable != null && shadowOf(it.drawable).createdFromResId == icon }.performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            // Each create screen receives the member as a parcelable UserBean under "user", with
            // the id and nickname from the profile.
            val user = started.extras!!.getParcelable<UserBean>("user")!!
            assertEquals("101", user.id)
            assertEquals("张伟Wade", user.nickname)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(View.GONE, activity.viewBinding.rlWindowBg.visibility)
        }
    }

    @Test
    fun memberPermissionsHideContactsAndStatistics() {
        // Logged in as the default account, the viewer differs from members 104 and 105 whose
        // settings are checked.
        server.login()
        // 赵敏 (104) hides her contacts and testimony: only the website row and three tabs remain.
        var activity = open("104")
        assertEquals(listOf(listOf("https://chaoyang-tax.example", "复制")), rows(activity))
        assertEquals(listOf("基本信息", "信息档案", "引荐关键信息"), tabs(activity).map { it.text.toString() })
        // Removing the testimony tab also shrinks the pager adapter to 3 pages.
        assertEquals(3, activity.viewBinding.viewPager.adapter!!.count)
        assertEquals(View.GONE, activity.viewBinding.tvClubName.visibility)

        // 孙磊 (105) hides his introduction: the header alone shows.
        activity = open("105")
        assertEquals("磊子", activity.viewBinding.tvName.text.toString())
        // A hidden introduction leaves clContent GONE while the header still shows the nickname.
        assertEquals(View.GONE, activity.viewBinding.clContent.visibility)
    }

    companion object {
        /**
         * Walks depth first: the view itself, then each child's subtree in child order, so results
         * follow layout order; a matching ViewGroup is still searched inside.
         */
        fun <T : View> View.findViewsOf(type: Class<T>): List<T> {
            val found = mutableListOf<T>()
            if (type.isInstance(this)) found.add(type.cast(this)!!)
            if (this is ViewGroup) (0 until childCount).forEach { found.addAll(getChildAt(it).findViewsOf(type)) }
            return found
        }

        /** The texts of the shown TextViews below [view], in layout order. */
        fun texts(view: View): List<String> =
            view.findViewsOf(TextView::class.java).filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }
    }
}
