/*
 * Shows the login form, or goes straight on to MainActivity when a token is already stored. The
 * companion instance field tracks the open screen: onCreate sets it and onDestroy clears it. The
 * login button checks the account, then the password, then the agreement box, and only then sends
 * the request. On success the token and the member go to SharedPreferences and the forced-logout
 * flag is reset before MainActivity opens and this screen finishes.
 */
package com.zennedor.jianbridge.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zennedor.jianbridge.MainActivity
import com.zennedor.jianbridge.MyApp
import com.zennedor.jianbridge.bean.UserBean
import com.zennedor.jianbridge.databinding.ActivityLoginBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.jianbridge.utils.AppUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.SharedPreferencesUtils

/**
 * 登录
 */
class LoginActivity : BasicActivity<ActivityLoginBinding>(), IClickListener {

    companion object {
        /**
         * The screen that is open, or null; OfflineBroadcast opens no second one.
         */
        var instance: LoginActivity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // A newer LoginActivity may already have replaced instance. Clearing only when the field
        // still points here keeps that newer screen's reference when this older one is torn down.
        if (instance == this) instance = null
    }

    override fun initView() {
        setImmerseLayout(getViewBinding()?.titleBar?.layoutRoot, true)
        // A stored token means the user is still logged in.
        if (AppUtils.isLogin()) {
            mystartActivity(MainActivity::class.java)
            // Finishing keeps the login screen off the back stack once MainActivity is shown.
            finish()
        }
    }

    override fun initData() {

    }

    override fun addListener() {
        getViewBinding()?.apply {
            cbAgreement.setOnClickListener { cbAgreement.toggle() }
            btnLogin.setOnClickListener(this@LoginActivity)
            btnForget.setOnClickListener(this@LoginActivity)
        }
    }

    override fun onClickView(view: View?) {
        when (view) {
            // If the binding is null, both branches compare the view with null, so a real view
            // matches neither and the click is ignored.
            getViewBinding()?.btnLogin -> login()
            getViewBinding()?.btnForget -> mystartActivity(ForgetPwdActivity::class.java)
        }
    }

    /**
     * 登录
     */
    private fun login() {
        // Spaces are stripped, so "138 0013 8000" is sent as "13800138000". A null binding or text
        // gives "", which the empty check below rejects.
        val account = getViewBinding()?.editNum?.text?.toString()?.replace(" ", "") ?: ""
        // The password is taken exactly as typed, spaces included.
        val pwd = getViewBinding()?.editPwd?.text?.toString() ?: ""
        if (TextUtils.isEmpty(account)) {
            IToastUtils.showToast("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(pwd)) {
            IToastUtils.showToast("请输入密码")
            return
        }
        // Comparing with true also treats a missing binding (null) as not agreed.
        if (getViewBinding()?.cbAgreement?.isChecked != true) {
            IToastUtils.showToast("请先阅读并同意《用户协议》和《隐私政策》")
            return
        }
        HttpRequest.send(this, RetrofitUtils.getApiServer().login(account, pwd),
            object : MyObserver<UserBean>(this) {
                override fun onSuccess(data: UserBean?) {
                    // A null response body still writes an empty token, and setUserData(null) then
                    // clears the stored member.
                    SharedPreferencesUtils.setParam("token", data?.token ?: "")
                    MyApp.setUserData(data)
                    // Logged in again: a later forced logout may open this screen once more.
                    MyApp.isOfflineToLogin = false
                    mystartActivity(MainActivity::class.java)
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    // The form keeps its input, so the user can correct it and tap login again.
                    IToastUtils.showToast(errorMsg)
                }
            })
    }
}
