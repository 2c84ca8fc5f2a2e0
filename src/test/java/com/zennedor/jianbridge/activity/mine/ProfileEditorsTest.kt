/*
 * Opens each profile editor from its section of the profile screen through p.edit, changes fields,
 * submits, waits on p.saved and then reads the stored user through p.db. It covers the trade
 * editor, the address editor with a faked RegionChoiceActivity result, and the five referral
 * texts. It also covers the archives editor, where a deleted skill slot is refilled from the
 * picker and uploaded, plus a resubmit after a failed upload. The last test covers the phonebook's
 * removal of spaces and a refused save that leaves the record unchanged.
 */
package com.zennedor.jianbridge.activity.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.zennedor.jianbridge.TestServer
import com.zennedor.jianbridge.activity.mine.ProfileTesting.Companion.openPicker
import com.zennedor.jianbridge.activity.mine.ProfileTesting.Companion.photo
import com.zennedor.jianbridge.activity.mine.ProfileTesting.Companion.pick
import com.zennedor.jianbridge.activity.mine.ProfileTesting.Companion.settle
import com.zennedor.library.databinding.LayoutItemSelectedImgBinding
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The editors of my profile, each reached through its section's edit button. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditorsTest {
    @get:Rule
    val server = TestServer()
    /**
     * Shares the rule's server, so edits and db reads go to the same stub.
     */
    private val p = ProfileTesting(server)

    @Test
    fun myTradeSavesTypeAndIntro() {
        val e = p.edit(p.open(), "我的生意", MyTradeActivity::class.java)
        val b = e.viewBinding!!
        assertEquals("进出口贸易", b.editTypeIntro.text.toString())
        b.editTypeIntro.setText("跨境电商")
        b.editIntro.setText("东南亚电商代运营")
        b.btnSubmit.performClick()
        p.saved(e)
        assertEquals("跨境电商" to "东南亚电商代运营", p.db { projectType to projectIntro })
    }

    @Test
    fun addressSavesTheRegionPickedAndTheAddress() {
        val e = p.edit(p.open(), "地址", AddressAddActivity::class.java)
        val b = e.viewBinding!!
        assertEquals("中国/上海/上海市/浦东新区", b.tvCity.text.toString())
        // RegionChoiceActivity's answer (QueryMembersTest walks its four levels).
        b.btnAddress.performClick()
        val pick = shadowOf(e).nextStartedActivityForResult
        assertEquals(RegionChoiceActivity::class.java.name, pick.intent.component!!.className)
        // The result imitates the region picker: content feeds tvCity at once, and ids carries the
        // four region ids.
        shadowOf(e).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("content", "中国/北京/北京市/朝阳区").putExtra("ids", "1,12,121,1211"))
        assertEquals("中国/北京/北京市/朝阳区", b.tvCity.text.toString())
        b.editAddress.setText("建国路88号")
        b.editRoomNo.setText("1201")
        b.editPostNum.setText("100022")
        b.btnSubmit.performClick()
        p.saved(e)
        // The ids string "1,12,121,1211" is split into country, province, city and area in that
        // order.
        assertEquals(listOf("1", "12", "121", "1211", "建国路88号", "1201", "100022"),
            p.db { listOf(countryId, provinceId, cityId, areaId, address, roomNum, zipCode) })
    }

    @Test
    fun informationKeySavesTheFiveTexts() {
        val e = p.edit(p.open(), "引荐关键信息", InformationKeyActivity::class.java)
        val b = e.viewBinding!!
        assertEquals("清关慢、成本高", b.editProblem.text.toString())
        b.editRecommend.setText("连锁超市采购")
        b.editPartner.setText("物流园区")
        b.btnSubmit.performClick()
        p.saved(e)
        // Only the dream and partner texts were edited; the other three keep their seeded values,
        // so the editor sends the untouched fields as they were.
        assertEquals(listOf("连锁超市采购", "进出口代理服务", "清关慢、成本高", "帮助一家小工厂首次出口欧洲", "物流园区"),
            p.db { listOf(recommendDream, recommendProduct, recommendProblem, recommendStory, recommendPartner) })
    }

    @Test
    fun informationArchivesSavesTextsAndUploadsANewSkillImage() {
        val e = p.edit(p.open(), "信息档案", InformationArchivesActivity::class.java)
        val b = e.viewBinding!!
        // settle() runs first because deleting or adding an image rebinds the grid. getChildAt
        // then reads the laid-out child at index i.
        val cell = { i: Int -> settle(); LayoutItemSelectedImgBinding.bind(b.rvPics.getChildAt(i)) }
        assertEquals("马拉松、茶道", b.editInterest.text.toString())
        assertEquals("技能（2/2）", b.tvSkillNum.text.toString())
        // Swap the first skill image for a new one from the picker.
        cell(0).btnDel.performClick()
        assertEquals("技能（1/2）", b.tvSkillNum.text.toString())
        val file = photo(e.cacheDir)
        openPicker { cell(1).ivImg.performClick() }
        pick(file)
        assertEquals("技能（2/2）", b.tvSkillNum.text.toString())
        b.editTarget.setText("五年内上市")
        b.btnSubmit.performClick()
        p.saved(e)
        assertEquals("五年内上市", p.db { archivesTarget })
        // The new image comes first and the kept seed image second. The part of the URL after
        // /bridge-app/ is the stub's object key, and the bytes stored under it must equal the
        // picked file's bytes.
        val skills = p.db { archivesSkill }.split(",")
        assertEquals(2, skills.size)
        assertTrue(skills[1], skills[1].endsWith("/bridge-app/seed/skill-101-2.png"))
        val key = skills[0].substringAfter("/bridge-app/")
        assertArrayEquals(file.readBytes(), synchronized(server.stub.db()) { server.stub.db().objects.getValue(key).bytes })
    }

    @Test
    fun informationArchivesSubmittedAgainAfterAFailedUploadSendsEachImageOnce() {
        val e = p.edit(p.open(), "信息档案", InformationArchivesActivity::class.java)
        val b = e.viewBinding!!
        val cell = { i: Int -> settle(); LayoutItemSelectedImgBinding.bind(b.rvPics.getChildAt(i)) }
        // Two deletes at index 0 empty both slots, which are then refilled with the same bytes
        // under two file names.
        cell(0).btnDel.performClick()
        cell(0).btnDel.performClick()
        val file = photo(e.cacheDir)
        val second = File(e.cacheDir, "second.png")
        openPicker { cell(0).ivImg.performClick() }
        pick(file)
        openPicker { cell(1).ivImg.performClick() }
        pick(file.copyTo(second))
        // The second picture is gone when its turn comes: the first upload lands, then the submit stops.
        second.delete()
        b.btnSubmit.performClick()
        TestServer.waitFor { !ShadowDialog.getLatestDialog().isShowing }
        assertFalse(e.isFinishing)
        // Restoring the file and submitting again must save exactly two uploaded URLs, so the
        // image uploaded the first time is not added twice.
        file.copyTo(second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        b.btnSubmit.performClick()
        p.saved(e)
        val skills = p.db { archivesSkill }.split(",")
        assertEquals(2, skills.size)
        assertTrue(skills.all { it.contains("/bridge-app/img/") })
    }

    @Test
    fun phonebookSendsTextsWithoutSpacesAndStaysOpenWhenTheSaveIsRefused() {
        val e = p.edit(p.open(), "电话簿", PhonebookActivity::class.java)
        val b = e.viewBinding!!
        assertEquals("zhangwei@example.com", b.editEmail.text.toString())
        // The spaces in "138 0000 0009" are dropped, and the record later holds 13800000009.
        b.editTel.setText("138 0000 0009")
        b.editEmail.setText("wade at example")
        b.btnSubmit.performClick()
        // The email with no @ is refused. The toast appears, the editor stays open, and
        // commonPhone keeps its old value, so nothing from that attempt is stored.
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "邮箱格式不正确" }
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast())
        assertFalse(e.isFinishing)
        assertEquals("13800000001", p.db { commonPhone })

        b.editTel2.setText("021-55550199")
        b.editEmail.setText("wade @example.com")
        b.editWebsite.setText("https://wade.example")
        // The idle runs the main-looper work left from the refused attempt before the second
        // submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        b.btnSubmit.performClick()
        p.saved(e)
        assertEquals(listOf("13800000009", "021-55550199", "wade@example.com", "https://wade.example"),
            p.db { listOf(commonPhone, remarkPhone, mail, companyWebsite) })
    }
}
