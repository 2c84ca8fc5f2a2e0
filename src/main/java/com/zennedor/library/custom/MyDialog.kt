/*
 * Builds and shows a permission explanation dialog from dialog_permission_desc. The title is set
 * only when it is non-empty, and an empty content falls back to a fixed location-permission text.
 * The window is sized to 90% of screen width and placed at the top. The dialog is returned already
 * shown so that the caller can dismiss it.
 */
package com.zennedor.library.custom

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.blankj.utilcode.util.ScreenUtils
import com.zennedor.library.R
import com.zennedor.library.databinding.DialogPermissionDescBinding

object MyDialog {

    fun showPermissionDesc(context: Context, title:String, content:String): Dialog {
        val dialog = Dialog(context, R.style.dialog)
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_permission_desc, null)
        val binding = DialogPermissionDescBinding.bind(rootView)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        if (title.isNotEmpty()) {
            binding.tvTitle.text = title
        }
        if (content.isNotEmpty()) {
            binding.tvContent.text = content
        } else {
            binding.tvContent.text = "在浏览、搜索或参与特定活动时，向您推荐本地资讯内容、附近的相关信息及用户，以提升体验，或帮助您在发布动态中展示位置。您可以前往我的-设置-隐私设置-位置权限中进行设置"
        }
        // 设置宽度为屏幕的90%，显示在顶部
        val width = ScreenUtils.getScreenWidth()
        val params = dialog.window?.attributes
        // On a 1080-pixel-wide screen this gives (1080 * 0.9).toInt() = 972 pixels.
        params?.width = (width * 0.9).toInt()
        // The attributes are assigned back so that the window applies the new width.
        dialog.window?.attributes = params
        dialog.window?.setGravity(Gravity.TOP)
        dialog.show()
        return dialog
    }

}
