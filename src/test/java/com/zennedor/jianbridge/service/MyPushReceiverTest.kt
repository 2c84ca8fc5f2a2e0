package com.zennedor.jianbridge.service

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import cn.jpush.android.service.JPushMessageReceiver
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.TestServer
import com.zennedor.jianbridge.activity.letters.RecommendationActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyPushReceiverTest {
    @get:Rule
    val server = TestServer()

    @Test
    fun tappedNotificationOpensTheLetterItNames() {
        server.login()
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(JPushMessageReceiver.ACTION).addCategory(app.packageName)
            .putExtra(JPushMessageReceiver.EXTRA_KIND, JPushMessageReceiver.KIND_OPENED)
            .putExtra(JPushMessageReceiver.EXTRA_NOTIFICATION_EXTRAS, """{"msg":"{\"type\":\"1\",\"objId\":\"3002\"}"}"""))
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(RecommendationActivity::class.java.name, opened.component!!.className)
        assertEquals("3002", opened.getStringExtra("id"))
        val letter = Robolectric.buildActivity(RecommendationActivity::class.java, opened).setup().get()
        val receiver = letter.findViewById<TextView>(R.id.tvNickname)
        TestServer.waitFor { receiver.text.isNotEmpty() }
        assertEquals("李娜", receiver.text.toString())
    }
}
