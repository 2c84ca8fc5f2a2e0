package com.zennedor.jianbridge.activity

import android.text.TextUtils
import android.view.View
import com.zennedor.jianbridge.bean.SysBean
import com.zennedor.jianbridge.databinding.ActivityWebBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.jianbridge.utils.AppUtils
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.WebViewUtil

class WebActivity : BasicActivity<ActivityWebBinding>() {
    override fun initView() {
        setImmerseLayout(getViewBinding()?.titleBar?.layoutRoot, true)
        // With no extras, getSysCode is never called and the page stays empty.
        intent?.extras?.run {
            // A missing key is sent as an empty string.
            val key = getString("key", "")
            val title = getString("title")
            // A null or empty title falls back to "详情".
            if (!TextUtils.isEmpty(title)) {
                getViewBinding()?.titleBar?.setTitle(title)
            } else {
                getViewBinding()?.titleBar?.setTitle("详情")
            }
            getSysCode(key)
        }

    }

    override fun initData() {
        if (!AppUtils.isLogin()) {
            // INVISIBLE hides the right-hand entry but keeps its space, so the title stays in
            // place.
            getViewBinding()?.titleBar?.setRightLayoutVisibility3(View.INVISIBLE)
        }
    }

    override fun addListener() {
        getViewBinding()?.titleBar?.setLeftLayoutClickListener {
            finish()
        }

    }

    /**
     * 获取协议内容
     */
    private fun getSysCode(type: String) {
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().getSysCode(type),
            object : MyObserver<SysBean>() {
                override fun onSuccess(data: SysBean?) {
                    // A null codeValue loads empty content instead of failing.
                    WebViewUtil.getInstance(getViewBinding()?.webView, null)
                        .initData(data?.codeValue ?: "")
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

}
