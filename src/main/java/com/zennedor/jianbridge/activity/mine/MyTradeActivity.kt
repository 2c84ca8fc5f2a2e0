/*
 * Lets the user edit their industry type and introduction, prefilled from the launching intent.
 * Submitting strips spaces from both fields and posts them through changeBusiness. On success it
 * returns RESULT_OK to the caller and closes.
 */
package com.zennedor.jianbridge.activity.mine

import android.app.Activity
import android.view.View
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.databinding.ActivityMyTradeBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils

/**
 * 我的行业
 */
class MyTradeActivity : BasicActivity<ActivityMyTradeBinding>(),
    IClickListener {
    override fun initView() {
        setImmerseLayout(getViewBinding()?.titleBar?.layoutRoot, true)
    }

    override fun initData() {
        // The fields are prefilled from the "type" and "info" extras; with no extras they start
        // empty.
        intent.extras?.run {
            getViewBinding()?.editTypeIntro?.setText(getString("type"))
            getViewBinding()?.editIntro?.setText(getString("info"))
        }
    }

    override fun addListener() {
        getViewBinding()?.run {
            titleBar.setLeftLayoutClickListener { finish() }
            // The activity itself handles clicks; onClickView dispatches by view id.
            btnSubmit.setOnClickListener(this@MyTradeActivity)
        }
    }

    /**
     * 修改行业
     * @param type 行业类别
     * @param info 行业简介
     */
    private fun changeBusiness(type: String, info: String) {
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().changeBusiness(type, info), object :
                MyObserver<Any>(this) {

                override fun onSuccess(data: Any?) {
                    IToastUtils.showToast("修改成功")
                    // The result is set before finish so the caller receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                // On failure the screen stays open with the input intact for another try.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnSubmit -> {
                // replace removes every plain space, not just leading or trailing ones, so "a b"
                // is sent as "ab". Null text becomes an empty string, and the request is still
                // sent.
                changeBusiness(
                    getViewBinding()?.editTypeIntro?.text?.toString()?.replace(" ", "") ?: "",
                    getViewBinding()?.editIntro?.text?.toString()?.replace(" ", "") ?: ""
                )
            }
        }
    }
}
