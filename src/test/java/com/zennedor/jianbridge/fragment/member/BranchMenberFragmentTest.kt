package com.zennedor.jianbridge.fragment.member

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.TestServer
import com.zennedor.jianbridge.activity.query.MemberUserInfoActivity
import com.zennedor.jianbridge.activity.query.MemberUserInfoActivityTest.Companion.texts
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BranchMenberFragmentTest {
    @get:Rule
    val server = TestServer()

    private fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun names(fragment: BranchMenberFragment): List<String> {
        val list = fragment.getViewBinding().included.list
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun branchMembersPageAndOpenAMember() {
        val db = server.stub.db()
        synchronized(db) {
            for (i in 1..20) db.users.add(Db.User().apply {
                id = (200 + i).toString(); name = "新会员$i"; associationId = "1"; companyName = "公司$i"
            })
            // A member of another branch is not listed.
            db.users.add(Db.User().apply { id = "300"; name = "外地会员"; associationId = "2" })
        }
        server.login()
        val fragment = host(BranchMenberFragment())
        val included = fragment.getViewBinding().included
        val list = included.list
        TestServer.waitFor { list.adapter!!.itemCount > 0 }
        assertEquals(20, list.adapter!!.itemCount)
        assertEquals(listOf("李娜", "孙磊", "新会员1"), names(fragment).take(3))

        included.refreshLayout.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestServer.waitFor { list.adapter!!.itemCount > 20 }
        assertEquals(22, list.adapter!!.itemCount)
        list.scrollToPosition(21)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("新会员20", names(fragment).last())

        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        list.getChildAt(1).findViewById<View>(R.id.layout).performClick()
        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(MemberUserInfoActivity::class.java.name, started.component!!.className)
        assertEquals("105", started.getStringExtra("id"))
    }

    @Test
    fun keywordSearchEmptyStateAndClear() {
        server.login()
        val fragment = host(BranchMenberFragment())
        val binding = fragment.getViewBinding()
        TestServer.waitFor { names(fragment).size == 2 }

        binding.etInput.setText("设计")
        assertEquals(View.VISIBLE, binding.btnDel.visibility)
        binding.etInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestServer.waitFor { names(fragment).size == 1 }
        assertEquals(listOf("李娜"), names(fragment))

        binding.etInput.setText("律师")
        binding.etInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestServer.waitFor { !binding.included.list.isShown }
        assertTrue(texts(binding.included.root).contains("暂无数据"))

        binding.btnDel.performClick()
        TestServer.waitFor { names(fragment).size == 2 }
        assertEquals("", binding.etInput.text.toString())
        assertEquals(View.GONE, binding.btnDel.visibility)
        assertTrue(binding.included.list.isShown)
        assertFalse(texts(binding.included.root).contains("暂无数据"))
    }
}
