/*
 * Stateless helpers for the app's screens, each standing alone: login state read from the stored
 * token, a numeric input filter, a confirmed phone call, clipboard copy, comma splitting and image
 * preview. Most of them go through the library's preference, toast, dialog, permission and preview
 * helpers rather than calling Android directly.
 */
package com.zennedor.jianbridge.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.InputFilter
import android.text.TextUtils
import android.widget.EditText
import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IPermissionUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.PreviewImageUtils
import com.zennedor.library.utils.SharedPreferencesUtils

object AppUtils {

    /**
     * Logged in while a token is stored (LoginActivity writes it, logout and offline clear it).
     */
    fun isLogin(): Boolean = !TextUtils.isEmpty(SharedPreferencesUtils.getParam("token", "") as String)

    /**
     * Lets [et] take only a number of at most [maxInt] integer digits and [decimals] decimals.
     */
    fun setFilterMaxNum2(et: EditText, maxInt: Int, decimals: Int) {
        // With maxInt 3 and decimals 2 the pattern is \d{0,3}(\.\d{0,2})?, so "123.45" passes and
        // "1234" does not. "12." passes because zero decimals are allowed, which lets the user
        // type the point. The empty text also passes, so everything can be deleted.
        val pattern = Regex("\\d{0,$maxInt}(\\.\\d{0,$decimals})?")
        // The typed part is first spliced into the text it would replace. Returning null keeps the
        // edit, and "" drops the typed part. Assigning a new array replaces any filters set
        // earlier on the view.
        et.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (dest.replaceRange(dstart, dend, source.subSequence(start, end)).matches(pattern)) null else ""
        })
    }

    /**
     * 确认后拨打电话
     * @param phone 电话号码
     */
    fun showCallPhoneDialog(activity: Activity, phone: String) {
        // An empty number stops here with a toast, before any dialog or permission request.
        if (TextUtils.isEmpty(phone)) {
            IToastUtils.showToast("联系方式不合法")
            return
        }

        // The permission is requested only after the user confirms, and the call starts only once
        // it is granted.
        CommonDialogUtils.showDialog(activity, "确认拨打电话?") {
            IPermissionUtils.requestPermission(object : PermissionUtils.FullCallback {

                override fun onGranted(granted: MutableList<String>) {
                    // ACTION_CALL dials at once rather than opening the dialer, which is why it
                    // sits in onGranted behind CALL_PHONE.
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse("tel:$phone")
                    activity.startActivity(intent)
                }

                override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
                }

            }, "", "android.permission.CALL_PHONE")
        }
    }

    /**
     * Puts [text] on the clipboard.
     */
    fun copy(ctx: Context, text: String) {
        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        IToastUtils.showToast("复制成功")
    }

    /**
     * Splits a comma-separated value (e.g. image URLs); empty parts are dropped.
     */
    fun str2List(s: String): ArrayList<String> = s.split(",").filterTo(ArrayList()) { it.isNotEmpty() }

    /**
     * ctx must be an Activity, because the cast throws ClassCastException for any other context.
     */
    fun perviewImg(ctx: Context, index: Int, imgs: ArrayList<String>) {
        PreviewImageUtils.previewImg(ctx as Activity, index, imgs)
    }
}
