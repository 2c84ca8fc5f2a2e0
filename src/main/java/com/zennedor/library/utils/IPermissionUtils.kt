/*
 * Requests runtime permissions through the utilcode PermissionUtils builder and can show an
 * explanation dialog first. When every permission is already granted, onGranted receives the full
 * list straight away and no request is made. Otherwise the explain step either shows the shared
 * layout_dialog with the tips text, when tips is non-empty, or continues directly. The results
 * then go to the caller's FullCallback.
 */
package com.zennedor.library.utils

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.zennedor.library.BaseDialog
import com.zennedor.library.R

object IPermissionUtils {

    /**
     * 申请权限
     * @param onCallback 回调
     * @param permission 权限
     */
    fun requestPermission(onCallback: PermissionUtils.FullCallback, vararg permission: String) {
        // With null tips the explain step never shows a dialog.
        requestPermission(null, onCallback, *permission)
    }

    /**
     * 申请权限
     * @param tips 提示
     * @param onCallback 回调
     * @param permission 权限
     */
    fun requestPermission(
        tips: String?, onCallback: PermissionUtils.FullCallback, vararg permission: String
    ) {
        // isGranted checks all the listed permissions together, so a single missing one sends the
        // whole set through the request path.
        if (PermissionUtils.isGranted(*permission)) {
            onCallback.onGranted(permission.asList())
            return
        }
        PermissionUtils.permission(*permission)
            .explain { activity: UtilsTransActivity, denied: MutableList<String>, shouldRequest: PermissionUtils.OnExplainListener.ShouldRequest ->
                if (!TextUtils.isEmpty(tips)) {
                    showDialog(activity, tips, shouldRequest)
                } else {
                    shouldRequest.start(true)
                }
            }
            .callback(onCallback).request()
    }


    private fun showDialog(
        context: Context, tips: String?, shouldRequest: PermissionUtils.OnExplainListener.ShouldRequest
    ) {
        val dialog = BaseDialog.creatDialog(
            context, R.layout.layout_dialog, Gravity.CENTER
        )
        val tvTitle = dialog.findViewById<View?>(R.id.tvTitle)
        val btnCancel = dialog.findViewById<TextView?>(R.id.btnCancel)
        val btnOk = dialog.findViewById<TextView?>(R.id.btnOk)

        if (tips != null) {
            (tvTitle as TextView).text = tips
        }

        // Both buttons dismiss the dialog first and then hand the choice to shouldRequest: cancel
        // passes false and OK passes true.
        dialog.show()
        btnCancel!!.setOnClickListener { v: View? ->
            dialog.dismiss()
            shouldRequest.start(false)
        }
        btnOk!!.setOnClickListener { v: View? ->
            dialog.dismiss()
            shouldRequest.start(true)
        }
    }
}
