/*
 * Receives JPush callbacks. When a user taps a notification, it reads the extras and opens the
 * thank-letter, recommendation or visit-record screen for the referenced record. The extras arrive
 * as a JSON string whose msg field is itself a JSON string holding type and objId, so opening
 * parses twice before choosing a screen. When a notification arrives, the receiver only logs its
 * extras and returns when they are empty.
 */
package com.zennedor.jianbridge.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.blankj.utilcode.util.LogUtils
import com.zennedor.jianbridge.activity.letters.RecommendationActivity
import com.zennedor.jianbridge.activity.letters.ThankLettersActivity
import com.zennedor.jianbridge.activity.letters.VisitRecordActivity
import org.json.JSONObject

class MyPushReceiver : JPushMessageReceiver() {
    /**
     * The tag, alias, custom-message, dismiss, register, command and connection overrides add
     * nothing beyond the base JPushMessageReceiver call.
     */
    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        val json = message?.notificationExtras
        LogUtils.v("TAG--", "json=${json}")
        if (TextUtils.isEmpty(json)) {
            return
        }
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
        val json = message?.notificationExtras
        LogUtils.v("TAG--", "json2=${json}")
        if (TextUtils.isEmpty(json)) {
            return
        }
        // Extras that are not valid JSON make this constructor throw JSONException, which nothing
        // in this method catches; the same holds for the nested msg string below.
        val messageObj = JSONObject(json)
        val msg = messageObj.optString("msg", "")
        // extras without a "msg" payload carry nothing to open
        if (TextUtils.isEmpty(msg)) {
            return
        }
        // Example: extras {"msg":"{\"type\":\"1\",\"objId\":\"42\"}"} give type 1 and objId 42,
        // which opens RecommendationActivity with the extra id set to 42. A missing objId becomes
        // an empty string.
        val obj = JSONObject(msg)
        val type = obj.optString("type", "")
        val objId = obj.optString("objId", "")
        // Types 0, 1 and 2 map to the three record screens; any other type, including an empty
        // one, opens nothing.
        when (type) {
            "0" -> {
                val intent = Intent(context, ThankLettersActivity::class.java)
                // The receiver's context is not an Activity, so startActivity needs the new-task
                // flag to launch a screen from here.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("id",objId)
                context.startActivity(intent)
            }
            "1" -> {
                val intent = Intent(context, RecommendationActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("id",objId)
                context.startActivity(intent)
            }
            "2" -> {
                val intent = Intent(context, VisitRecordActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("id",objId)
                context.startActivity(intent)
            }
        }
    }

    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageDismiss(context, message)
    }

    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
    }

    override fun onConnected(context: Context?, connected: Boolean) {
        super.onConnected(context, connected)
    }
}
