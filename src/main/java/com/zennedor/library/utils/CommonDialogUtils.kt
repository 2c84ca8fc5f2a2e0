/*
 * Provides a confirm dialog through three overloads, each falling through to the last one, with
 * "0" as the default type. Type "1" hides the cancel button and divider and paints the OK button
 * in the theme colour with white text. OK passes "1" to the callback, if there is one, and then
 * dismisses; cancel only dismisses.
 */
package com.zennedor.library.utils

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zennedor.library.BaseDialog
import com.zennedor.library.R
import com.zennedor.library.callback.OnCallback

object CommonDialogUtils {

    fun showDialog(context: Context, tips: String?) {
        showDialog(context, tips, null)
    }

    fun showDialog(context: Context, tips: String?, callBack: OnCallback<String>?) {
        showDialog(context, "0", tips, callBack)
    }

    fun showDialog(context: Context, type:String,tips: String?, callBack: OnCallback<String>?) {
        val dialog = BaseDialog.creatDialog(
            context, R.layout.layout_dialog, Gravity.CENTER
        )
        val tvTitle = dialog.findViewById<View>(R.id.tvTitle)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        val btnOk = dialog.findViewById<TextView>(R.id.btnOk)
        val vSplit = dialog.findViewById<View>(R.id.vSplit)

        // Any other type, including the default "0", keeps both buttons with their layout styling.
        if (type == "1") {
            btnCancel.visibility = View.GONE
            vSplit.visibility = View.GONE
            btnOk.setBackgroundColor(ContextCompat.getColor(context, R.color.theme))
            btnOk.setTextColor(Color.WHITE)
        }

        // A null tips leaves tvTitle untouched.
        if (tips != null) {
            (tvTitle as TextView).text = tips
        }
        btnCancel.setOnClickListener { v: View? -> dialog.dismiss() }
        btnOk.setOnClickListener { v: View? ->
            callBack?.callback("1")
            dialog.dismiss()
        }
    }

}
