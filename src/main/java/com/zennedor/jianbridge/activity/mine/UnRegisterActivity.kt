/*
 * Shows the account-cancellation screen. On start it fetches system text of type "0" and renders
 * its codeValue in the web view. The submit button asks for confirmation, and only a dialog result
 * of "1" calls unregisterUser. A loading indicator covers that request and is stopped on both
 * success and failure. On success the stored "token" is cleared, the login screen is started, and
 * the activities above it are finished.
 */
package com.zennedor.jianbridge.activity.mine

import com.blankj.utilcode.util.ActivityUtils
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.activity.LoginActivity
import com.zennedor.jianbridge.bean.SysBean
import com.zennedor.jianbridge.databinding.ActivityUnRegisterBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.library.utils.WebViewUtil

class UnRegisterActivity : BasicActivity<ActivityUnRegisterBinding>() {

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
    }

    override fun initData() {
        getSysCode("0")
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
        viewBinding?.btnSubmit?.setOnClickListener {
            // Any callback value other than "1" leaves the account untouched, so dismissing the
            // dialog does nothing.
            CommonDialogUtils.showDialog(this@UnRegisterActivity,"注销后将清除全部数据无法恢复，是否确认注销?",object:OnCallback<String> {
                override fun callback(t: String) {
                    if (t =="1") {
                        unregisterUser()
                    }
                }
            })
        }

    }

    // 获取系统文本并显示在网页中
    private fun getSysCode(type: String) {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getSysCode(type),
            object : MyObserver<SysBean>() {
                override fun onSuccess(data: SysBean?) {
                    // If the bean or its codeValue is null, an empty string is passed, so the web
                    // view is still initialised when the text is absent.
                    WebViewUtil.getInstance(viewBinding?.webView,null).initData(data?.codeValue ?:"")
                }

                override fun onFailure(throwable: Throwable, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            }
        )
    }

    // 注销用户
    fun unregisterUser(){
        startLoading()
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().unregisterUser(),
            object : MyObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    stopLoading()
                    IToastUtils.showToast("注销成功")
                    // The token is cleared before navigating, so it is already gone when the login
                    // activity starts.
                    SharedPreferencesUtils.clearData("token")
                    mystartActivity(LoginActivity::class.java)
                    // Finishes the activities stacked above LoginActivity but keeps LoginActivity
                    // itself (false). This screen is among those finished, so back cannot return
                    // to it.
                    ActivityUtils.finishToActivity(LoginActivity::class.java,false)
                }

                override fun onFailure(throwable: Throwable, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    // The loading indicator is stopped on failure too, and the submit button stays
                    // usable for another attempt.
                    stopLoading()
                }
            }
        )
    }
}
