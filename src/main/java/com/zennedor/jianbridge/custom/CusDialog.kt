/*
 * Builds app dialogs through BaseDialog.creatDialog and wires their views by id. showMyQRCode
 * sizes a centered dialog near screen width and shows a QR code for the user's id in a square
 * image. Its save button writes that bitmap as a JPEG on a background thread, through MediaStore
 * on Android 10 and later or straight to the public Pictures folder before that. showDialog
 * reports the chosen option as "1" or "2" to a callback. Each function casts or looks up views by
 * id, so the layouts must hold those ids.
 */
package com.zennedor.jianbridge.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.content.ContentValues
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.bean.UserBean
import com.zennedor.jianbridge.utils.QRCodeUtils
import com.zennedor.library.BaseDialog
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IToastUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

object CusDialog {

    /**
     * Shows the dialog before returning it; with a null userBean the id and nickname become empty
     * strings.
     */
    fun showMyQRCode(context: Context, userBean: UserBean?): Dialog {
        val dialog = BaseDialog.creatDialog(context, R.layout.dialog_my_qrcode, Gravity.CENTER)
        val window = dialog.window
        val attr = window?.attributes
        // Width is the screen width less 30dp, leaving that much total margin.
        attr?.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)
        window?.attributes = attr

        val imgQR = dialog.findViewById(R.id.imgQR) as ImageView
        val imgHead = dialog.findViewById(R.id.imgHead) as QMUIRadiusImageView2
        val btnClose = dialog.findViewById(R.id.btnClose) as ImageView
        val tvNickname = dialog.findViewById(R.id.tvNickname) as TextView
        val btnSave = dialog.findViewById(R.id.btnSave) as TextView

        // The QR side is screen width less 130dp; on a 1080px screen at 3x density that is 1080 -
        // 390 = 690px square.
        val QRWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(130f)
        val params = LinearLayout.LayoutParams(QRWidth, QRWidth)
        params.topMargin = SizeUtils.dp2px(25f)
        imgQR.layoutParams = params

        // With a null user the id part is empty, so the text ends in "userId=".
        val QRString = String.format("http://qr.app.example?userId=%s", userBean?.id ?: "")
        // Renders the text as a QRWidth-pixel square in black on white; this same bitmap is
        // compressed when saving.
        val qrBitmap = QRCodeUtils.createQRCodeBitmap(QRString, QRWidth, QRWidth, "utf-8", "M"
                , "1", Color.parseColor("#000000"), Color.parseColor("#FFFFFF")
                , null, 0.1F, null)
        Glide.with(context)
                .asBitmap()
                .load(qrBitmap)
                .into(imgQR)

        tvNickname.text = userBean?.nickname ?: ""
        ImageLoadUtils.showImageViewNomer(context, com.zennedor.library.R.drawable.default_head, userBean?.headImg, imgHead)

        btnClose.setOnClickListener { dialog.dismiss() }
        btnSave.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {

                // Saving runs on a new thread so the disk and MediaStore writes stay off the main
                // thread; the dialog is dismissed at once without waiting.
                Thread{
                    kotlin.run {
                        // Uses the user id, or a random UUID without a user, so repeated saves for
                        // one user reuse one name.
                        val fileName = (userBean?.id ?: UUID.randomUUID()).toString() + ".jpg"
                        try {
                            val f = File(
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES
                                ), fileName
                            )
                            // On Android 10 (API 29) and later the image is inserted through
                            // MediaStore with name, JPEG type and Pictures path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val contentValues = ContentValues()
                                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                                contentValues.put(
                                    MediaStore.MediaColumns.RELATIVE_PATH,
                                    Environment.DIRECTORY_PICTURES + "/"
                                )
                                // A null Uri throws here, and the outer catch ends the save with
                                // a failure toast.
                                val uri = context.contentResolver.insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    contentValues
                                )!!
                                // use closes the stream afterwards; flush runs only when compress
                                // at quality 90 reports success.
                                context.contentResolver.openOutputStream(uri).use { fos ->
                                    if (qrBitmap!!.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                                        fos?.flush()
                                    }
                                }
                            } else {
                                // Before Android 10 the JPEG is written directly to the file, and
                                // use closes it even if compress throws.
                                FileOutputStream(f).use { fos ->
                                    if (qrBitmap!!.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                                        fos.flush()
                                    }
                                }
                            }
                            // The success toast sits in its own try, so a scan failure skips it
                            // silently without reaching the failure toast.
                            try {
                                MediaScannerConnection.scanFile(
                                    context, arrayOf(f.absolutePath),
                                    arrayOf("image/jpeg")
                                ) { _, _ -> }
                                IToastUtils.showToast("已保存至系统相册")
                            } catch (e: Exception) {
                            }
                        } catch (ignored: Exception) {
                            // Any exception on the write path, such as a null qrBitmap on the !!
                            // checks, ends here.
                            IToastUtils.showToast("保存失败")
                        }
                    }
                }.start()

                dialog.dismiss()
            }

        })

        dialog.show()
        return dialog
    }

    /***
     * 我和对方，或其它
     */
    fun showDialog(context: Context, callBack: OnCallback<String>?) {
        val dialog = BaseDialog.creatDialog(context, R.layout.dialog_choice_type, Gravity.CENTER)
        val tvMySelf = dialog.findViewById<TextView>(R.id.tvMySelf)
        val tvOther = dialog.findViewById<TextView>(R.id.tvOther)
        val btnOk = dialog.findViewById<TextView>(R.id.btnOk)
        // Each option sends a fixed code and then dismisses; with a null callBack a tap only
        // dismisses.
        tvMySelf.setOnClickListener {
            callBack?.callback("1")
            dialog.dismiss()
        }
        tvOther.setOnClickListener {
            callBack?.callback("2")
            dialog.dismiss()
        }
        // Closes without calling the callback.
        btnOk.setOnClickListener { dialog.dismiss() }
    }

    fun showPermissionDesc(context: Context, title: String, content: String) {
    }

}
