/*
 * Requests a password reset for the signed-in user. The account and mail shown from MyApp.userData
 * are sent after a confirmation dialog, and the server mails out a new password. Once the user
 * acknowledges that notice, the stored token is cleared and the app returns to LoginActivity.
 */
package com.zennedor.jianbridge.activity.mine

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.zennedor.jianbridge.MyApp
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.activity.LoginActivity
import com.zennedor.jianbridge.databinding.ActivityChangePwdBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.SharedPreferencesUtils

/**
 * 功能：修改密码
 */
class ChangePwdActivity : BasicActivity<ActivityChangePwdBinding>() {

    /**
     * Filled with account and mail from the displayed text on each submit click, so it matches
     * what the screen shows at that moment.
     */
    private val paramMap = HashMap<String, String>()

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
    }

    override fun initData() {
        viewBinding?.run {
            tvEmail.text = MyApp.userData?.mail ?: ""
            tvTel.text = MyApp.userData?.account ?: ""
        }
    }

    override fun addListener() {
        viewBinding?.run {
            titleBar.setLeftLayoutClickListener { finish() }
            btnSubmit.setOnClickListener {
                // Values are read from the text views rather than from userData, so an empty
                // string is sent for any field that was null when initData ran.
                val email = tvEmail.text.toString()
                val tel = tvTel.text.toString()
                paramMap["account"] = tel
                paramMap["mail"] = email
                CommonDialogUtils.showDialog(this@ChangePwdActivity,
                    "确认修改密码?",
                    object : OnCallback<String> {
                        override fun callback(t: String) {
                            // The dialog reports "1" for confirmation; any other value sends no
                            // request.
                            if (t == "1") {
                                changePasswd()
                            }
                        }
                    })

            }
        }
    }

    fun changePasswd() {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().changePasswd(paramMap),
            object : MyObserver<Any>(this) {
                override fun onSuccess(data: Any?) {
                    CommonDialogUtils.showDialog(this@ChangePwdActivity, "1",
                        "新密码已发送至邮箱，请前往邮箱查看!",
                        object : OnCallback<String> {
                            override fun callback(t: String) {
                                if (t == "1") {
                                    // Removing "token" before the navigation means later reads of
                                    // that preference no longer return the old value.
                                    SharedPreferencesUtils.clearData("token")
                                    ActivityUtils.startActivities(
                                        arrayOf<Intent>(
                                            Intent(
                                                this@ChangePwdActivity,
                                                LoginActivity::class.java
                                            )
                                        )
                                    )
                                    // The false argument keeps LoginActivity itself while the
                                    // activities above it are finished.
                                    ActivityUtils.finishToActivity(LoginActivity::class.java, false)
                                }
                            }
                        })
                }

                override fun onFailure(e: Throwable, errorMsg: String?) {
                    // On failure the user stays on this screen and can submit again; the token is
                    // left as it was.
                    IToastUtils.showToast(errorMsg)
                }
            })
    }
}
