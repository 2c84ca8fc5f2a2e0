/*
 * Opens the ImagePreview viewer either for one image or for a list starting at a given index. In
 * both cases dragging up or down closes the viewer and the download button is hidden.
 */
package com.zennedor.library.utils

import android.app.Activity
import cc.shinichi.library.ImagePreview

// 图片预览工具类
object PreviewImageUtils {
    fun previewImg(activity: Activity, img: String) {
        ImagePreview
            .getInstance()
            .setContext(activity)
            .setImage(img)
            .setEnableUpDragClose(true) // 上拉退出
            .setEnableDragClose(true)   // 下拉退出
            .setShowDownButton(false)   // 不显示下载按钮
            .setEnableDragCloseIgnoreScale(false)
            .start()
    }
    /**
     * index is passed unchanged to setIndex to choose which entry of imgs is shown first.
     */
    fun previewImg(activity: Activity, index:Int, imgs: ArrayList<String>) {
        ImagePreview
            .getInstance()
            .setContext(activity)
            .setIndex(index)
            .setImageList(imgs)
            .setEnableUpDragClose(true) // 上拉退出
            .setEnableDragClose(true)   // 下拉退出
            .setShowDownButton(false)   // 不显示下载按钮
            .setEnableDragCloseIgnoreScale(false)
            .start()
    }
}
