/*
 * Hands a main-thread crash straight to the default uncaught-exception handler instead of throwing
 * it, then follows the chain. ErrorActivity is started, and its btnHome button starts the
 * package's launch activity and finishes the error screen.
 */
package com.zennedor.library

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrashScreenTest {

    @Test
    fun mainThreadCrashOpensErrorScreenWhoseButtonRestartsTheApp() {
        val app = RuntimeEnvironment.getApplication()
        Thread.getDefaultUncaughtExceptionHandler()!!
            .uncaughtException(Looper.getMainLooper().thread, IllegalStateException("crash"))
        val error = shadowOf(app).nextStartedActivity
        assertEquals(ErrorActivity::class.java.name, error.component!!.className)

        // The error intent is passed on, so the screen gets whatever extras the handler put in it.
        val screen = Robolectric.buildActivity(ErrorActivity::class.java, error).setup().get()
        screen.findViewById<View>(R.id.btnHome).performClick()
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, restart.component)
        assertTrue(screen.isFinishing)
    }
}
