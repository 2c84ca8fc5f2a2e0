package com.zennedor.library

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process
import com.blankj.utilcode.util.Utils
import com.zy.multistatepage.MultiStatePage

/**
 * Holds the application context for the library and opens ErrorActivity when the main thread
 * crashes.
 */
open class BaseApplication : Application() {

    companion object {
        @JvmStatic
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        // What utilcodex's manifest provider does on a device (AAR manifests are not merged here).
        Utils.init(this)
        MultiStatePage.emptyMsg = getString(R.string.emptyMsg)
        MultiStatePage.errorMsg = getString(R.string.errorMsg)
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            if (thread === Looper.getMainLooper().thread) {
                startActivity(
                    Intent(this, ErrorActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                Process.killProcess(Process.myPid())
            } else {
                previous?.uncaughtException(thread, e)
            }
        }
    }
}
