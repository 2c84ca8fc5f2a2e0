/*
 * Covers the member profile screen that ProfileTesting opens. One test checks the header fields,
 * the avatar and QR code, and the section rows. It then makes an edit round trip: the edit button
 * passes the current values to the editor, and an OK result reloads data from the stub's db.
 * Another test changes the photo through an explanation dialog, a permission request in
 * UtilsTransActivity and the picture picker, ending with an upload stored in headImg and shown
 * through Glide. The last saves the QR card as a JPEG in MediaStore.
 */
package com.zennedor.jianbridge.activity.mine

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zennedor.jianbridge.R
import java.io.ByteArrayOutputStream
import com.blankj.utilcode.util.UtilsTransActivity
import com.bumptech.glide.request.Request
import com.luck.picture.lib.PictureSelectorActivity
import com.zennedor.jianbridge.TestServer
import com.zennedor.jianbridge.activity.mine.ProfileTesting.Companion.openPicker
import com.zennedor.jianbridge.activity.mine.ProfileTesting.Companion.photo
import com.zennedor.jianbridge.activity.mine.ProfileTesting.Companion.pick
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyInformationActivityTest {
    @get:Rule
    val server = TestServer()
    /**
     * Shares the rule's server, so its helpers log in, open screens and read the db of the same
     * stub.
     */
    private val p = ProfileTesting(server)

    @Test
    fun showsMyProfileAndReloadsWhenAnEditorSaved() {
        val a = p.open()
        val b = a.viewBinding!!
        assertEquals("张伟Wade", b.tvNickname.text.toString())
        assertEquals("国际贸易", b.tvTag.text.toString())
        assertEquals("会籍到期：2027/06/30", b.tvEndTime.text.toString())
        assertEquals("上海伟业国际贸易有限公司\n上海浦东分会", b.tvBranch.text.toString())
        assertEquals("分会主席", b.tvIntro.text.toString())
        // The avatar is checked through the Glide Request kept in the view's tag. Its text
        // contains "[model=<url>,", so the check is a substring match on the seeded URL.
        assertTrue("[model=${server.stub.url()}/bridge-app/seed/head-101.png," in glideRequest(b.imgHead).toString())
        TestServer.waitFor { b.imgQR.drawable != null }
        assertTrue(b.imgQR.drawable is BitmapDrawable)
        // p.row finds a value by section title and row label.
        assertEquals("进出口贸易", p.row(a, "我的生意", "生意类别"))
        assertEquals("中国/上海/上海市/浦东新区", p.row(a, "地址", "分会地址"))
        assertEquals("021-55550101", p.row(a, "电话簿", "备用号码"))
        assertEquals("长三角外贸商会", p.row(a, "信息档案", "人脉"))
        assertEquals(2, p.rows(a, "信息档案").getValue("技能").rvPics.adapter!!.itemCount)
        assertEquals("报关行、货代", p.row(a, "引荐关键信息", "理想的引荐伙伴"))

        // The edit button hands the editor the current values; its save brings a reload.
        p.section(a, "地址").btnEdit.performClick()
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(AddressAddActivity::class.java.name, started.intent.component!!.className)
        // The editor gets the four region ids joined by commas, the matching slash-separated names
        // and the current room number.
        assertEquals("1,11,111,1111", started.intent.getStringExtra("ids"))
        assertEquals("中国/上海/上海市/浦东新区", started.intent.getStringExtra("names"))
        assertEquals("2801", started.intent.getStringExtra("roomNo"))
        // The room number is changed in the db, under its lock, before the OK result arrives. The
        // row showing 3001 then proves the screen fetched the profile again rather than keeping
        // its old values.
        synchronized(server.stub.db()) { p.me().roomNum = "3001" }
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null)
        TestServer.waitFor { p.row(a, "地址", "房间号") == "3001" }
        assertEquals("3001", p.row(a, "地址", "房间号"))
    }

    @Test
    fun changesMyPhoto() {
        val a = p.open()
        val app = RuntimeEnvironment.getApplication()
        // openPicker wraps the click that leads to the picker.
        openPicker { a.viewBinding!!.btnChangeHead.performClick() }

        // The explanation shows while the system asks; the user allows.
        val desc = ShadowDialog.getLatestDialog()
        assertEquals("获取文件读写、相机权限说明", desc.findViewById<TextView>(com.zennedor.library.R.id.tvTitle).text.toString())
        val ask = Robolectric.buildActivity(UtilsTransActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val asked = shadowOf(ask).lastRequestedPermission
        // Both permissions are requested together, in this order; the two zeros in the result are
        // PERMISSION_GRANTED for each.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        ask.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0, 0))
        // The explanation dialog closes once the permission result arrives.
        assertFalse(desc.isShowing)

        // The picker opens; the user picks and crops a photo, which is uploaded and set.
        assertEquals(PictureSelectorActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        pick(photo(a.cacheDir))
        // headImg leaves the seed path only when the upload and the profile update have both
        // landed; uploads are stored under /bridge-app/img/.
        TestServer.waitFor { p.db { headImg } != "seed/head-101.png" }
        val url = p.db { headImg }
        assertTrue(url, url.startsWith(server.stub.url() + "/bridge-app/img/"))
        val head = a.viewBinding!!.imgHead
        // Passes only when the request is complete and loads the new URL, so an old or
        // still-running load does not count.
        val shown = { glideRequest(head).let { it.isComplete && "[model=$url," in it.toString() } }
        TestServer.waitFor(shown)
        assertTrue(shown())
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        // The screen sets RESULT_OK after a photo change, so the screen that opened it can tell
        // that something changed.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }

    @Test
    fun myQrCardShowsMeAndSavesToThePictures() {
        val a = p.open()
        a.viewBinding!!.btnQR.performClick()
        val card = ShadowDialog.getLatestDialog()
        assertEquals("张伟Wade", card.findViewById<TextView>(R.id.tvNickname).text.toString())
        val photo = glideRequest(card.findViewById(R.id.imgHead)).toString()
        assertTrue(photo, "[model=${server.stub.url()}/bridge-app/seed/head-101.png," in photo)
        val qr = card.findViewById<ImageView>(R.id.imgQR)
        TestServer.waitFor { qr.drawable != null }
        assertTrue(qr.drawable is BitmapDrawable)

        // Saving adds a JPEG to the pictures collection and writes the QR into it.
        val row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1) // the first insert
        var written = false
        // The stream is registered before the click so the save writes into it. Overriding close
        // records that the writer finished instead of capturing bytes.
        shadowOf(a.contentResolver).registerOutputStream(row, object : ByteArrayOutputStream() {
            override fun close() { written = true }
        })
        card.findViewById<View>(R.id.btnSave).performClick()
        assertFalse(card.isShowing)
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "已保存至系统相册" }
        assertEquals("已保存至系统相册", ShadowToast.getTextOfLatestToast())
        // Exactly one insert is made. The display name comes from the member id 101 plus .jpg, and
        // the relative path is Pictures/.
        val insert = shadowOf(a.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("101.jpg", insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("Pictures/", insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertTrue(written)
    }

    /**
     * Glide keeps its Request in this view tag; the cast fails if no load was started on the view.
     */
    private fun glideRequest(v: View) = v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request
}
