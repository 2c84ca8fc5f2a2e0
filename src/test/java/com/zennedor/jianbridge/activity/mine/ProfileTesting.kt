package com.zennedor.jianbridge.activity.mine

import android.app.Activity
import android.os.Looper
import android.util.Base64
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zennedor.jianbridge.TestServer
import com.zennedor.jianbridge.databinding.ItemMyInformationListBinding
import com.zennedor.jianbridge.databinding.ItemMyInformationNextListBinding
import com.zennedor.stubserver.Db
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** My profile and its editors as the user meets them: shared steps of the profile tests. */
internal class ProfileTesting(private val server: TestServer) {

    fun me(): Db.User = server.stub.db().users.first { it.id == "101" }

    fun <T> db(read: Db.User.() -> T): T = synchronized(server.stub.db()) { me().read() }

    /** Logs 101 in and opens my profile once it has loaded. */
    fun open(): MyInformationActivity {
        server.login()
        val a = Robolectric.buildActivity(MyInformationActivity::class.java).setup().get()
        TestServer.waitFor { settle(); a.viewBinding!!.tvNickname.text.isNotEmpty() }
        return a
    }

    fun section(a: MyInformationActivity, title: String): ItemMyInformationListBinding {
        settle()
        val rv = a.viewBinding!!.rvList
        return (0 until rv.childCount).map { ItemMyInformationListBinding.bind(rv.getChildAt(it)) }
            .first { it.tvTitle.text == title }
    }

    /** A section's rows by name. */
    fun rows(a: MyInformationActivity, title: String): Map<String, ItemMyInformationNextListBinding> {
        val rv = section(a, title).rvNext
        return (0 until rv.childCount).map { ItemMyInformationNextListBinding.bind(rv.getChildAt(it)) }
            .associateBy { it.tvTypeName.text.toString() }
    }

    fun row(a: MyInformationActivity, title: String, name: String) =
        rows(a, title).getValue(name).tvTypeContent.text.toString()

    /** Taps a section's edit button and opens the editor it starts. */
    fun <T : Activity> edit(a: MyInformationActivity, title: String, editor: Class<T>): T {
        section(a, title).btnEdit.performClick()
        val intent = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(editor.name, intent.component!!.className)
        return Robolectric.buildActivity(editor, intent).setup().get()
    }

    /** Waits for the editor to close after its save; it must answer RESULT_OK. */
    fun saved(editor: Activity) {
        TestServer.waitFor { editor.isFinishing }
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
    }

    companion object {
        /** Lets pending layout passes run. */
        fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

        /** A real image file, as the picker's crop would leave it. */
        fun photo(dir: File): File = File(dir, "crop.png").apply {
            writeBytes(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0))
        }

        /** Does what opens the picker (PictureSelector ignores an open within 800 ms of the last). */
        fun openPicker(open: () -> Unit) {
            PictureSelectionConfig.listener = null
            Thread.sleep(800)
            open()
        }

        /** The user picks and crops [file] in the open picker. */
        fun pick(file: File) {
            val listener = PictureSelectionConfig.listener ?: throw AssertionError("the picker is not open")
            PictureSelectionConfig.listener = null
            listener.onResult(mutableListOf(LocalMedia().apply { path = file.path; cutPath = file.path; isCut = true }))
        }
    }
}
