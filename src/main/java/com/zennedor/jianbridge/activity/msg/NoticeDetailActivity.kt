/*
 * Loads one notice by the id passed in the launching intent and shows its body in the web view,
 * its title, and its publish time under a "发布时间" label.
 */
package com.zennedor.jianbridge.activity.msg

import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.bean.NoticeBean
import com.zennedor.jianbridge.databinding.ActivityNoticeDetailBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.WebViewUtil

class NoticeDetailActivity : BasicActivity<ActivityNoticeDetailBinding>() {

    /**
     * Notice id read from the intent's "id" extra; if the extra is absent it stays empty and the
     * detail request is still sent with it.
     */
    private var detailId: String = ""

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
    }

    override fun initData() {
        detailId = intent.extras?.getString("id") ?: ""
        getDetail()
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
    }

    private fun getDetail() {
        HttpRequest.send(this,
                RetrofitUtils.getApiServer().getNoticeDetail(detailId),
                object : MyObserver<NoticeBean>() {
                    override fun onSuccess(data: NoticeBean?) {
                        data?.let {
                            // A null response skips all three view updates. A null content still
                            // initialises the web view, with an empty string.
                            WebViewUtil.getInstance(viewBinding?.webView, null).initData(data.content ?: "")
                            viewBinding?.tvTitle?.text = data.title ?: ""
                            // Each "-" in createTime becomes "/", so "12-05" shows as "12/05"; a
                            // null time leaves only the label.
                            viewBinding?.tvDate?.text = String.format("发布时间：%s", (data.createTime ?: "").replace("-", "/"))
                        }
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        // A failed request only shows the toast, so the title, date and web view
                        // keep their layout defaults.
                        IToastUtils.showToast(errorMsg)
                    }
                })
    }
}
