/*
 * Handles the broadcast whose action is com.zennedor.jianbridge. It drops the saved token and,
 * when no LoginActivity instance exists yet, opens the login screen and calls
 * ActivityUtils.finishToActivity for LoginActivity.
 */
package com.zennedor.jianbridge.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.zennedor.jianbridge.MyApp
import com.zennedor.jianbridge.activity.LoginActivity
import com.zennedor.library.utils.SharedPreferencesUtils

class OfflineBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtils.e("====收到广播==${intent?.action}")
        when (intent?.action) {
            "com.zennedor.jianbridge" -> {
                // Clearing runs before both checks, so the token is removed even when a login
                // screen is already showing.
                SharedPreferencesUtils.clearData("token")
                // MyApp.isOfflineToLogin is set before launching and is never cleared in this
                // receiver, so later broadcasts here only clear the token.
                if (!MyApp.isOfflineToLogin) {
                    LogUtils.e("====进来了==${LoginActivity.instance == null}")
                    if (LoginActivity.instance == null) {
                        MyApp.isOfflineToLogin = true
                        val intent = Intent(context, LoginActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context?.startActivity(intent)
                        ActivityUtils.finishToActivity(LoginActivity::class.java, true)
                    }
                }
            }

        }
    }
}
