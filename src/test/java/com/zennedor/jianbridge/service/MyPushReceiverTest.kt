package com.zennedor.jianbridge.service

import android.content.Intent
import android.os.Looper
import cn.jpush.android.service.JPushMessageReceiver
import com.zennedor.jianbridge.activity.letters.RecommendationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyPushReceiverTest {

    /** The letter screen then shows letter 3002 as LettersTest.detailsShowTheirLetters checks. */
    @Test
    fun tappedNotificationOpensTheLetterItNames() {
        val app = RuntimeEnvironment.getApplication()
        // The msg field's value is itself a JSON string. With type "1" the receiver must open
        // RecommendationActivity and pass objId 3002 as the "id" extra.
        app.sendBroadcast(Intent(JPushMessageReceiver.ACTION).addCategory(app.packageName)
            .putExtra(JPushMessageReceiver.EXTRA_KIND, JPushMessageReceiver.KIND_OPENED)
            .putExtra(JPushMessageReceiver.EXTRA_NOTIFICATION_EXTRAS, """{"msg":"{\"type\":\"1\",\"objId\":\"3002\"}"}"""))
        // Robolectric queues the broadcast on the main looper, so idling it runs onReceive before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(RecommendationActivity::class.java.name, opened.component!!.className)
        assertEquals("3002", opened.getStringExtra("id"))
    }
}
