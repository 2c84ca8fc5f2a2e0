/*
 * A form for sending a thank letter: the recipient comes either from the launching intent's "user"
 * extra or from SearchUserActivity (request code 1), and is kept in selectUser. On submit, the
 * inputs are checked in order and copied into paramMap. A confirmation dialog follows, and only
 * its "1" answer calls addThankOrder to post the map. Both the title-bar back button and the
 * hardware back key ask before discarding the form.
 */
package com.zennedor.jianbridge.activity.letters

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.bean.UserBean
import com.zennedor.jianbridge.databinding.ActivityAddThankLettersBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.jianbridge.utils.AppUtils
import com.zennedor.jianbridge.utils.CMD
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

class AddThankLettersActivity : BasicActivity<ActivityAddThankLettersBinding>(), IClickListener {
    private var selectUser: UserBean? = null
    /**
     * Reused across submits, but each submit writes all five keys again, so no value from an
     * earlier attempt survives.
     */
    private val paramMap = HashMap<String, String>()
    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot,true)
        viewBinding?.editPrice?.let { AppUtils.setFilterMaxNum2(it, 10, 2) }

    }

    override fun initData() {
        intent.extras?.getParcelable<UserBean>("user")?.let {
            selectUser = it;
            // Submit reads userId for userIdReceive, so id is copied into it here. A user returned
            // from the search screen is used with its own userId unchanged.
            it.userId = it.id
            // Here the nickname is shown, while onActivityResult shows name instead.
            viewBinding?.btnReceive?.text = it.nickname ?: ""
        }

    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            CommonDialogUtils.showDialog(this@AddThankLettersActivity, "确认放弃变更?", object : OnCallback<String> {
                override fun callback(t: String) {
                    if (t == "1") {
                        finish()
                    }
                }
            })
        }
        viewBinding?.btnReceive?.setOnClickListener(this)
        viewBinding?.btnSubmit?.setOnClickListener(this)
    }


    /**
     * The loading indicator is stopped on both success and failure. On success,
     * CMD.ACTION_UPDATE_LETTER_LIST is posted on the default EventBus before the screen closes.
     */
    private fun addThankOrder() {
        startLoading()
        HttpRequest.send(
            this@AddThankLettersActivity,
            RetrofitUtils.getApiServer().addThankOrder(paramMap),
            object : MyObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    stopLoading()
                    EventBus.getDefault().post(CMD.ACTION_UPDATE_LETTER_LIST)
                    IToastUtils.showToast("提交成功")
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            })
    }
    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnSubmit -> {
                // Spaces are stripped from the name and amount and trimmed from the comment, so a
                // value of only spaces counts as empty.
                val name = viewBinding?.btnReceive?.text?.toString()?.replace(" ", "") ?: ""
                val moneyStr = viewBinding?.editPrice?.text?.toString()?.replace(" ", "") ?: ""
                // If the comment text is null, remark becomes "0" and passes the emptiness check
                // below.
                val remark = viewBinding?.editComment?.text?.toString()?.trim() ?: "0"
                // The recipient check reads the button's text, which is filled from the selected
                // user.
                if (TextUtils.isEmpty(name)) {
                    IToastUtils.showToast("请选择接收人")
                    return
                }
                if (TextUtils.isEmpty(moneyStr)) {
                    IToastUtils.showToast("请输入金额")
                    return
                }
                // BigDecimal compares by numeric value. "199.99" compares below 200 and is
                // rejected, while "200" gives compareTo 0 and is accepted.
                val moneyBigDecimal = BigDecimal(moneyStr)
                if (moneyBigDecimal.compareTo(BigDecimal("200")) < 0) {
                    IToastUtils.showToast("金额不能低于200")
                    return
                }
                if (TextUtils.isEmpty(remark)) {
                    IToastUtils.showToast("请输入评语")
                    return
                }
                paramMap["userIdReceive"] =selectUser?.userId ?: ""
                paramMap["money"] = moneyStr
                // "0" is sent only when rbNew is checked; any other state sends "1".
                paramMap["type"] = if (viewBinding?.rbNew?.isChecked == true) "0" else "1"
                // rbThirdLayers maps to "2" and rbExternal to "1". Any other id, including the -1
                // returned when nothing is checked, maps to "0".
                when(viewBinding?.rbGroupRecom?.checkedRadioButtonId){
                    R.id.rbThirdLayers -> paramMap["recommendType"] ="2"
                    R.id.rbExternal -> paramMap["recommendType"] ="1"
                    else -> paramMap["recommendType"] ="0"
                }
                paramMap["content"] = remark

                // The parameters are stored before the user confirms. If the dialog is declined,
                // they stay in the map until the next submit overwrites them.
                CommonDialogUtils.showDialog(this, "发送后内容不可修改/删除，是否确认发布?", object : OnCallback<String> {
                    override fun callback(t: String) {
                           if (t == "1") {
                               addThankOrder()
                           }
                    }
                })

            }
            R.id.btnReceive -> {
                mystartActivityForResult(SearchUserActivity::class.java, 1)
            }

            else -> {}
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the screen closes only when the dialog answers
        // "1". Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonDialogUtils.showDialog(this@AddThankLettersActivity, "确认放弃变更?", object :
                OnCallback<String> {
                override fun callback(t: String) {
                    if (t =="1") {
                        finish()
                    }
                }
            })
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or unrelated result is ignored, so the earlier recipient and label stay as
        // they were.
        if (resultCode == RESULT_OK && requestCode ==1){
            data?.extras?.getParcelable<UserBean>("user")?.let {
                 selectUser = it;
                viewBinding?.btnReceive?.text = it.name ?: ""
            }
        }
    }
}
