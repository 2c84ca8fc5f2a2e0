package com.zennedor.jianbridge.activity

import android.text.TextUtils
import android.view.View
import com.zennedor.jianbridge.databinding.ActivityForgetPwdBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils

/**
 * 忘记密码
 */
class ForgetPwdActivity : BasicActivity<ActivityForgetPwdBinding>() {
    /**
     * The same map is reused across submits. Each submit overwrites both keys before the request.
     */
    private val paramMap = HashMap<String, String>()

    override fun initView() {
        setImmerseLayout(getViewBinding()?.titleBar?.layoutRoot, true)
    }

    override fun initData() {

    }

    override fun addListener() {
        getViewBinding()?.apply {
            //返回
            titleBar.setLeftLayoutClickListener {
                finish()
            }
            //提交
            btnSubmit.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View) {
                    submit()
                }

            })
        }

    }

    /**
     * 提交
     */
    private fun submit() {
        // Every space is removed, not just leading or trailing ones. Null text becomes "", so the
        // empty check catches it.
        val email = getViewBinding()?.editEmail?.text?.toString()?.replace(" ", "") ?: ""
        val tel = getViewBinding()?.editTel?.text?.toString()?.replace(" ", "") ?: ""
        // Email is checked first, so only one toast shows at a time.
        if (TextUtils.isEmpty(email)) {
            IToastUtils.showToast("请输入当前邮箱")
            return
        }
        if (TextUtils.isEmpty(tel)) {
            IToastUtils.showToast("请输入当前手机号")
            return
        }
        // "mail" and "account" are the request field names sent to changePasswd.
        paramMap.put("mail", email)
        paramMap.put("account", tel)
        changePasswd()
    }

    /**
     *  忘记密码
     */
    private fun changePasswd() {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().changePasswd(paramMap),
            object : MyObserver<Any>(this) {
                override fun onSuccess(data: Any?) {
                    // The screen closes only when the dialog returns "1". Any other result keeps
                    // the user here.
                    CommonDialogUtils.showDialog(this@ForgetPwdActivity, "1", "新密码已发送至邮箱，请前往邮箱查看!", object : OnCallback<String> {
                        override fun callback(t: String) {
                            if (t == "1") {
                                finish()
                            }
                        }
                    })
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    // On failure the entered values stay, so the user can retry.
                    IToastUtils.showToast(errorMsg)
                }
            },
        )

    }

}
