/*
 * Exercises the Letters tab and the screens that create and show its three kinds of letter against
 * the stub server. lettersTab hosts LettersFragment in a bare FragmentActivity and records its
 * controller in hosts. page and list switch the pager and wait for a page's RecyclerView to fill,
 * and row scrolls a position into view before reading it. Create screens are filled through click,
 * pick and answer. The newest Db.Letter is then read back from the stub's db under its lock, and
 * the matching list is expected to reload. After each test every recorded host is taken down to
 * destroy.
 */
package com.zennedor.jianbridge.activity.letters

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Looper.getMainLooper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.TestServer
import com.zennedor.jianbridge.TestServer.Companion.waitFor
import com.zennedor.jianbridge.activity.mine.ProfileTesting.Companion.openPicker
import com.zennedor.jianbridge.activity.mine.ProfileTesting.Companion.photo
import com.zennedor.jianbridge.activity.mine.ProfileTesting.Companion.pick
import com.zennedor.jianbridge.adapter.ImageAdapter
import com.zennedor.jianbridge.adapter.MyFragmentPagerAdapter
import com.zennedor.jianbridge.bean.UserBean
import com.zennedor.jianbridge.custom.RankingView
import com.zennedor.jianbridge.fragment.LettersFragment
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.stubserver.Db
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import com.zennedor.library.R as LR

/**
 * The fixed 360x720dp xxhdpi qualifiers give a known width and density, which the half-width pager
 * drag and the RankingView tap coordinates depend on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class LettersTest {
    @get:Rule
    val server = TestServer()
    /**
     * lettersTab adds each host it builds here, and closeLists walks the list after every test.
     */
    private val hosts = ArrayList<ActivityController<FragmentActivity>>()

    /** The list pages stay EventBus subscribers until they are detached. */
    @After
    fun closeLists() = hosts.forEach { it.pause().stop().destroy() }

    /** The Letters tab; its pages are 0 引荐单, 1 感谢函, 2 一对一业务探访记录单. */
    private fun lettersTab(): ViewPager {
        // A plain FragmentActivity is enough as host, because the fragment is added straight to
        // android.R.id.content.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { hosts.add(it) }
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, LettersFragment.newInstance("", "")).commitNow()
        // The pager is found through the host after commitNow, so the fragment's views already
        // exist.
        return host.get().findViewById(R.id.vPager)
    }

    private fun page(pager: ViewPager, index: Int): View {
        // Setting the item and then idling lets the adapter create that page's fragment.
        // requireView throws if the page has not been created yet.
        pager.currentItem = index
        shadowOf(getMainLooper()).idle()
        return (pager.adapter as MyFragmentPagerAdapter).fragments[index].requireView()
    }

    private fun list(pager: ViewPager, index: Int): RecyclerView {
        val list = page(pager, index).findViewById<RecyclerView>(R.id.list)
        // Only for pages expected to have rows: on an empty page the wait runs its full 5 s and
        // the list is returned empty.
        waitFor { list.adapter!!.itemCount > 0 }
        return list
    }

    private fun row(list: RecyclerView, pos: Int): View {
        // After scrolling, the idle lets the RecyclerView bind the row. The !! fails if the holder
        // at that position was not laid out.
        list.scrollToPosition(pos)
        shadowOf(getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun name(list: RecyclerView, pos: Int) = row(list, pos).findViewById<TextView>(R.id.tvName).text.toString()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun click(a: Activity, id: Int) = click(a.window.decorView, id)

    private fun click(root: View, id: Int) {
        // The one-second idle after every click lets posted work and dialogs appear, and keeps
        // repeated clicks apart in fake time.
        root.findViewById<View>(id).performClick()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Answers the latest confirm dialog and returns its question. */
    private fun answer(ok: Boolean): String {
        // Uses the most recent dialog, showing or not, so each call must follow the click that
        // opened the dialog.
        val dialog = ShadowDialog.getLatestDialog()
        val question = dialog.findViewById<TextView>(LR.id.tvTitle).text.toString()
        dialog.findViewById<View>(if (ok) LR.id.btnOk else LR.id.btnCancel).performClick()
        return question
    }

    /** Returns the member SearchUserActivity would hand back for [name]. */
    private fun pick(a: Activity, name: String) {
        // Consumes the pending start-for-result and insists it targets SearchUserActivity before
        // answering it.
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(SearchUserActivity::class.java.name, started.intent.component!!.className)
        // The member is fetched through the same getUserList search the picker uses, and the first
        // hit is taken, so the name must match someone the stub holds.
        val user = RetrofitUtils.getApiServer().getUserList(mapOf("orderBy" to "1", "content" to name))
            .blockingFirst().data!!.list!![0]
        // The result is delivered to the same intent with RESULT_OK and the user extra, as the
        // search screen would deliver it when a row is chosen.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("user", user))
    }

    private fun refresh(layout: SmartRefreshLayout, load: Boolean) {
        // autoLoadMore and autoRefresh both animate, so two seconds of fake time are idled for the
        // request to be issued.
        if (load) layout.autoLoadMore() else layout.autoRefresh()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Newest is the letter with the largest numeric id. The lock is held because the stub's
     * threads use the same db, and maxBy throws if there are no letters.
     */
    private fun newest(): Db.Letter =
        synchronized(server.stub.db()) { server.stub.db().letters.maxBy { it.id.toLong() } }

    /** The date and weekday a detail screen shows for a letter created at [millis]. */
    private fun created(millis: Long) = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).let {
        // dayOfWeek.value runs from Monday = 1 to Sunday = 7. For example, 2024-03-15 is a Friday,
        // value 5, index 4, giving 星期五.
        listOf(it.format(DateTimeFormatter.ofPattern("yyyy / MM / dd")),
            "星期" + "一二三四五六日"[it.dayOfWeek.value - 1])
    }

    @Test
    fun listPagesRefreshesAndOpensTheTappedLetter() {
        server.login()
        val db = server.stub.db()
        val now = System.currentTimeMillis()
        // add appends a thank-you letter (objType 1) from member 101 to member 102 with the given
        // id, amount and creation time.
        fun add(id: Int, money: Int, at: Long) = synchronized(db) {
            db.letters.add(Db.Letter().apply {
                this.id = "$id"; objType = "1"; creatorId = "101"; senderId = "101"; receiverId = "102"
                createTimeUtc = at; this.money = BigDecimal(money)
            })
        }
        // Adds ids 9001 to 9020 with amounts 301 to 320, created 1 to 20 minutes ago, so 9001 at
        // 301 is the newest of them and should head the list.
        for (i in 1..20) add(9000 + i, 300 + i, now - i * 60_000L)
        val pager = lettersTab()
        val list = list(pager, 1)
        val layout = list.parent as SmartRefreshLayout
        // The first page holds exactly 20 rows, so some thank-you letters are still unloaded.
        assertEquals(20, list.adapter!!.itemCount)
        assertEquals("李娜——￥301.00", name(list, 0))

        refresh(layout, load = true)
        waitFor { list.adapter!!.itemCount > 20 }
        // Load-more brings the total to 21: one more letter beyond the first page, whose row shows
        // 1200.50.
        assertEquals(21, list.adapter!!.itemCount)
        assertEquals("王强——￥1200.50", name(list, 20))

        add(9100, 888, now)
        refresh(layout, load = false)
        waitFor { name(list, 0) == "李娜——￥888.00" }
        // Refreshing starts again at the first page: 20 rows, topped by the letter 9100 just added
        // with the current time.
        assertEquals(20 to "李娜——￥888.00", list.adapter!!.itemCount to name(list, 0))

        row(list, 0).performClick()
        val started = shadowOf(list.context as Activity).nextStartedActivity
        assertEquals(ThankLettersActivity::class.java.name, started.component!!.className)
        // Tapping a row starts ThankLettersActivity and passes the letter's id as the "id" extra.
        assertEquals("9100", started.getStringExtra("id"))

        // rbReceive switches the page to received letters. list waits for the reloaded rows, whose
        // first row shows another letter.
        click(pager.rootView, R.id.rbReceive)
        assertEquals("李娜——￥5000.00", name(list(pager, 1), 0))
    }

    /** The tab strip: the app's TabTransitionPagerTitleView titles follow the ViewPager, and a tap selects its page. */
    @Test
    fun tabStripFollowsItsViewPager() {
        server.login()
        val pager = lettersTab()
        shadowOf(getMainLooper()).idle()
        // The titles are the children of the navigator's title container, in the same order as the
        // pager's pages.
        val titles = (pager.rootView.findViewById<MagicIndicator>(R.id.magicView).navigator.titleContainer).let { c ->
            (0 until c.childCount).map { c.getChildAt(it) as TextView }
        }
        val normal = 0xFF000000.toInt()
        val selected = 0xFF1F6FD8.toInt()
        // At rest, exactly one title has the selected colour and a bold face, and all the others
        // are black and normal.
        fun assertSelected(index: Int) = titles.forEachIndexed { i, t ->
            assertEquals("title $i", if (i == index) selected else normal, t.currentTextColor)
            assertEquals("title $i", if (i == index) Typeface.BOLD else Typeface.NORMAL, t.typeface.style)
        }
        // Robolectric draws no frames: the pager's scroll step is run by hand.
        fun settle() = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)).also { pager.computeScroll() }
        assertSelected(0)

        // Halfway through a swipe towards page 1 both titles show the same blend of the two colours.
        pager.beginFakeDrag()
        // A negative drag moves the content left, towards page 1. Half the width leaves both
        // neighbouring titles at the same point of the colour blend.
        pager.fakeDragBy(-pager.width / 2f)
        val blend = titles[0].currentTextColor
        assertEquals(blend, titles[1].currentTextColor)
        assertNotEquals(normal, blend)
        assertNotEquals(selected, blend)
        // A further third brings the drag to five-sixths of the width, so ending the drag settles
        // on page 1.
        pager.fakeDragBy(-pager.width / 3f)
        pager.endFakeDrag()
        settle()
        assertEquals(1, pager.currentItem)
        assertSelected(1)

        // A tap on a title moves the pager to that page and restyles the titles as well.
        titles[2].performClick()
        settle()
        assertEquals(2, pager.currentItem)
        assertSelected(2)
    }

    @Test
    fun listWithoutLettersShowsTheEmptyState() {
        // Logs in as another seeded member, whose first page is expected to show the empty state.
        server.login("13800000005")
        val states = page(lettersTab(), 0).findViewById<ViewGroup>(R.id.included)
        // The included layout gains its second child, the empty text, once the empty answer
        // arrives. The first child is then hidden.
        waitFor { states.childCount > 1 }
        val empty = states.getChildAt(1) as TextView
        assertEquals("暂无数据" to View.VISIBLE, empty.text.toString() to empty.visibility)
        assertEquals(View.GONE, states.getChildAt(0).visibility)
    }

    @Test
    fun pickerSearchesPagesAndReturnsTheChosenMember() {
        server.login()
        val db = server.stub.db()
        synchronized(db) {
            // Adds 25 members, ids 2001 to 2025, named 会员01 to 会员25. The zero padding keeps the
            // names in the same order as their numbers.
            for (i in 1..25) db.users.add(Db.User().apply {
                id = "${2000 + i}"; name = "会员%02d".format(i); nickname = name; associationId = "1"
            })
        }
        val a = Robolectric.buildActivity(SearchUserActivity::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.list)
        val layout = a.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        waitFor { list.adapter!!.itemCount > 0 }
        // The first page stops at 20 rows, starting with 会员01.
        assertEquals(20, list.adapter!!.itemCount)
        assertEquals("会员01", name(list, 0))

        refresh(layout, load = true)
        waitFor { list.adapter!!.itemCount > 20 }
        // 29 rows after one load-more: the remaining 9 matching members fit in the second page.
        assertEquals(29, list.adapter!!.itemCount)
        // After a refresh that starts again at the first page, the next pages still load.
        refresh(layout, load = false)
        // A refresh goes back to 20 rows. The load-more after it returns 29 again, so the page
        // counter was reset rather than left at page 2.
        waitFor { list.adapter!!.itemCount == 20 }
        refresh(layout, load = true)
        waitFor { list.adapter!!.itemCount > 20 }
        assertEquals(29, list.adapter!!.itemCount)

        val edit = a.findViewById<EditText>(R.id.editContent)
        edit.setText("王")
        // Sending IME_ACTION_SEARCH from the edit field runs the search. Only one member matches
        // 王.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { list.adapter!!.itemCount == 1 }
        row(list, 0).performClick()
        // Tapping the row sets RESULT_OK with the member as the "user" Parcelable, then finishes
        // the picker.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val user = shadowOf(a).resultIntent.getParcelableExtra<UserBean>("user")!!
        assertEquals("103" to "王强", user.userId to user.name)
        assertTrue(a.isFinishing)
    }

    @Test
    fun recommendationIsSavedAndTheListReloads() {
        server.login()
        val db = server.stub.db()
        // A common phone is set on member 101, so the form's prefilled telephone can be awaited as
        // proof the screen has loaded.
        synchronized(db) { db.users.first { it.id == "101" }.commonPhone = "02155550001" }
        val list = list(lettersTab(), 0)
        assertEquals(1, list.adapter!!.itemCount)
        val a = Robolectric.buildActivity(AddRecommendationActivity::class.java).setup().get()
        waitFor { text(a, R.id.editTel) == "02155550001" }
        assertEquals("张伟Wade", text(a, R.id.btnCurrentPeople))

        click(a, R.id.btnSubmit)
        // Submitting before a recipient is chosen stops at the screen's own check, without a
        // request.
        assertEquals("请选择引荐给的人", ShadowToast.getTextOfLatestToast())
        click(a, R.id.btnRecommendPeople)
        pick(a, "李娜")
        assertEquals("李娜", text(a, R.id.btnRecommendPeople))
        a.findViewById<EditText>(R.id.editContent).setText("赵女士，餐饮连锁，需要新店设计")
        click(a, R.id.rbExternal)
        val rank = a.findViewById<RankingView>(R.id.rankView)
        // Drawing once into an offscreen bitmap lets RankingView work out its bars before the
        // touch arrives.
        rank.draw(Canvas(Bitmap.createBitmap(rank.width, rank.height, Bitmap.Config.ARGB_8888)))
        val d = rank.resources.displayMetrics.density // bar 3 of bars 38dp wide, 8dp apart, from 30dp
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The x coordinate is the middle of bar 3: bars step by 38 + 8 = 46dp, so bar 3 starts
            // at 30 + 2 × 46 = 122dp and its middle is at 141dp, which is 423px at xxhdpi density
            // 3. The y coordinate is just above the bottom edge.
            rank.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (30 + 2 * 46 + 19) * d, rank.height - 2f, 0))
        }
        click(a, R.id.btnSubmit)
        assertEquals("发送后内容不可修改/删除，是否确认发布?", answer(true))
        waitFor { a.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())

        val l = newest()
        // The stored fields are checked together: a recommendation (objType 0) from 101 to 102,
        // external, with the prefilled phone, the typed details and level 3 from the bar tapped.
        assertEquals(listOf("0", "101", "102", "1", "02155550001", "赵女士，餐饮连锁，需要新店设计", "3"),
            listOf(l.objType, l.senderId, l.receiverId, l.recommendType, l.phone, l.beRecommendedInfo, l.level))
        // The list of recommendations reloads from one row to two, and the new letter to 李娜 comes
        // first.
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals("李娜", name(list, 0))
    }

    @Test
    fun thankYouLetterFromAMembersProfileIsSaved() {
        server.login()
        val list = list(lettersTab(), 1)
        // The profile object from getUserInformation for member 103 is what the screen accepts as
        // its "user" extra.
        val profile = RetrofitUtils.getApiServer().getUserInformation("103").blockingFirst().data!!.userHomePersonInfoVO
        val a = Robolectric.buildActivity(AddThankLettersActivity::class.java,
            Intent().putExtra("user", profile)).setup().get()
        assertEquals("强哥", text(a, R.id.btnReceive))

        val price = a.findViewById<EditText>(R.id.editPrice)
        a.findViewById<EditText>(R.id.editComment).setText("感谢介绍的并购项目")
        price.setText("199.99")
        click(a, R.id.btnSubmit)
        // 199.99 is refused by the screen's minimum of 200, and nothing is sent.
        assertEquals("金额不能低于200", ShadowToast.getTextOfLatestToast())
        price.setText("2600.5")
        click(a, R.id.rbRepeat)
        click(a, R.id.rbThirdLayers)
        click(a, R.id.btnSubmit)
        answer(true)
        waitFor { a.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())

        val l = newest()
        assertEquals(listOf("1", "101", "103", "1", "2", "感谢介绍的并购项目"),
            listOf(l.objType, l.senderId, l.receiverId, l.type, l.recommendType, l.content))
        // BigDecimal.equals also compares scale, so the amount must be stored exactly as 2600.5,
        // not rounded or padded.
        assertEquals(BigDecimal("2600.5"), l.money)
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals("王强——￥2600.50", name(list, 0))
    }

    @Test
    fun visitRecordWithDateAndPhotoIsSavedAndShowsThePhoto() {
        server.login()
        val list = list(lettersTab(), 2)
        val a = Robolectric.buildActivity(AddVisitRecordActivity::class.java).setup().get()
        click(a, R.id.btnVisited)
        pick(a, "王强")
        assertEquals("王强", text(a, R.id.btnVisited))
        click(a, R.id.btnDate)
        val picker = ShadowDialog.getLatestDialog()
        // Sets year, month and day on the date dialog's number pickers. The month value 3 is
        // March.
        mapOf(LR.id.year to 2024, LR.id.month to 3, LR.id.day to 15).forEach { (id, v) ->
            picker.findViewById<NumberPicker>(id).value = v
        }
        picker.findViewById<View>(LR.id.select).performClick()
        // The button shows the chosen date with its weekday, and 2024-03-15 is a Friday.
        assertEquals("2024/03/15/星期五", text(a, R.id.btnDate))
        a.findViewById<EditText>(R.id.editAddress).setText("国贸三期咖啡厅")
        a.findViewById<EditText>(R.id.editContent).setText("法律顾问合作")
        click(a, R.id.btnSubmit)
        // Submitting without a photo is refused with this toast, and nothing is saved.
        assertEquals("请添加探访合影", ShadowToast.getTextOfLatestToast())

        // The first cell of rvPics is the add button. openPicker and pick come from ProfileTesting
        // and supply a photo file written under the activity's cacheDir.
        openPicker { a.findViewById<RecyclerView>(R.id.rvPics).getChildAt(0).findViewById<View>(LR.id.ivImg).performClick() }
        pick(photo(a.cacheDir))
        click(a, R.id.btnSubmit)
        answer(true)
        waitFor { a.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())

        val l = newest()
        assertEquals(listOf("2", "101", "103", "2024-03-15", "国贸三期咖啡厅", "法律顾问合作"),
            listOf(l.objType, l.senderId, l.receiverId, l.visitTime, l.address, l.theme))
        // The upload left exactly one object in the stub's storage, and the saved image path ends
        // with that object's key.
        val stored = synchronized(server.stub.db()) { server.stub.db().objects.values.single() }
        assertTrue(l.img, l.img.endsWith(stored.key))
        waitFor { list.adapter!!.itemCount == 2 }
        // The row's title uses the visit date typed into the form, not the date the record was
        // created.
        assertEquals("王强——2024-03-15 星期五", name(list, 0))
        // The date line is the record's creation date with that date's weekday.
        assertEquals(created(l.createTimeUtc).let { "${it[0].replace(" / ", "/")} ${it[1]}" },
            row(list, 0).findViewById<TextView>(R.id.tvDate).text.toString())

        row(list, 0).performClick()
        val detail = Robolectric.buildActivity(VisitRecordActivity::class.java,
            shadowOf(list.context as Activity).nextStartedActivity).setup().get()
        waitFor { text(detail, R.id.tvTheme).isNotEmpty() }
        assertEquals("2024/03/15/星期五", text(detail, R.id.tvDateVisit))
        assertEquals("张伟" to "王强", text(detail, R.id.tvNickname) to text(detail, R.id.tvNicknameVisited))
        val pics = detail.findViewById<RecyclerView>(R.id.rvPics)
        // The detail screen's image adapter holds exactly the stored path.
        assertEquals(listOf(l.img), (pics.adapter as ImageAdapter).getData())
        shadowOf(getMainLooper()).idle()
        // The extra idle lays out the picture grid so its first child exists. Tapping it opens a
        // preview dialog.
        pics.getChildAt(0).performClick()
        val preview = ShadowDialog.getLatestDialog()
        assertTrue(preview.isShowing)
    }

    @Test
    fun visitInitiatorIsMeOrAnotherMember() {
        server.login()
        val a = Robolectric.buildActivity(AddVisitRecordActivity::class.java).setup().get()
        click(a, R.id.btnInitiator)
        // tvOther in the initiator dialog leads to the member search. tvMySelf puts back 本人
        // without a search.
        click(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tvOther)
        pick(a, "李娜")
        assertEquals("李娜", text(a, R.id.btnInitiator))
        click(a, R.id.btnInitiator)
        click(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tvMySelf)
        assertEquals("本人", text(a, R.id.btnInitiator))
    }

    @Test
    fun detailsShowTheirLetters() {
        server.login()
        // The seeded letters are copied into a map by id under the lock, so their creation times
        // can be read without further locking.
        val letters = synchronized(server.stub.db()) { server.stub.db().letters.associateBy { it.id } }
        // CALL_PHONE is granted so that confirming the call dialog starts the dial intent instead
        // of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)

        val rec = Robolectric.buildActivity(RecommendationActivity::class.java,
            Intent().putExtra("id", "3002")).setup().get()
        waitFor { text(rec, R.id.tvRecomInfo).isNotEmpty() }
        // created yields the date and the weekday, and the expected texts follow in the same order
        // as the view ids listed below.
        assertEquals(created(letters["3002"]!!.createTimeUtc) +
                listOf("李娜", "室内设计", "上海浦东分会", "内部", "告诉对方你会致电给他", "张伟", "13800000001"),
            listOf(R.id.tvDate, R.id.tvMeetingWeek, R.id.tvNickname, R.id.tvJob, R.id.tvBranchName, R.id.tvRecomType,
                R.id.tvState, R.id.tvPromoterNickname, R.id.tvTel).map { text(rec, it) })
        // Letter 3002 is expected to show level 4 on its ranking bars.
        assertEquals(4, rec.findViewById<RankingView>(R.id.rankView).getLevel())
        click(rec, R.id.btnAddress)
        val clip = rec.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(text(rec, R.id.tvAddress).endsWith(" 世纪大道100号"))
        // btnAddress copies the whole address text shown to the clipboard, as the first item of
        // the primary clip.
        assertEquals(text(rec, R.id.tvAddress), clip.primaryClip!!.getItemAt(0).text.toString())
        click(rec, R.id.btnTel)
        assertEquals("确认拨打电话?", answer(true))
        // After confirming, the started intent's data is the tel: URI for the number shown.
        assertEquals("tel:13800000001", shadowOf(rec).nextStartedActivity.data.toString())

        val thank = Robolectric.buildActivity(ThankLettersActivity::class.java,
            Intent().putExtra("id", "3004")).setup().get()
        waitFor { text(thank, R.id.tvContent).isNotEmpty() }
        assertEquals(created(letters["3004"]!!.createTimeUtc) +
                listOf("王强", "张伟", "￥1200.50", "重复的生意", "外部", "感谢王律师的合同审查。"),
            listOf(R.id.tvDate, R.id.tvMeetingWeek, R.id.tvNickname, R.id.tvPromoterNickname, R.id.tvPrice,
                R.id.tvType, R.id.tvRecomType, R.id.tvContent).map { text(thank, it) })
    }

    @Test
    fun createScreensAskBeforeDiscarding() {
        server.login()
        for (cls in listOf(AddRecommendationActivity::class.java, AddThankLettersActivity::class.java,
                AddVisitRecordActivity::class.java)) {
            val a = Robolectric.buildActivity(cls).setup().get()
            // A back key press on each create screen asks before leaving. Cancel keeps the screen
            // open.
            a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            assertEquals("确认放弃变更?", answer(false))
            assertFalse(a.isFinishing)
            // The title bar's back button asks the same question, and OK finishes the screen. The
            // class name labels any failure.
            a.findViewById<View>(LR.id.btnTitleLeft).performClick()
            assertEquals("确认放弃变更?", answer(true))
            assertTrue(cls.simpleName, a.isFinishing)
        }
    }
}
