package com.zennedor.jianbridge.activity

import androidx.viewbinding.ViewBinding
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.msg.MessageNewActivity
import com.zennedor.jianbridge.bean.StatisticsBean
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.jianbridge.utils.AppUtils
import com.zennedor.library.BaseActivity
import com.zennedor.library.BaseTitleBar
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils

abstract class BasicActivity<T : ViewBinding> : BaseActivity<T>() {

    private var titleBar: BaseTitleBar? = null

    /**
     * The title bar is looked up in every onStart. Layouts without an R.id.titleBar view leave it
     * null, and every badge call then does nothing.
     */
    override fun onStart() {
        super.onStart()
        titleBar = getViewBinding()?.root?.findViewById(R.id.titleBar)
        // The badge is reset to zero here. onResume then fills in the real count.
        titleBar?.showMsgNum(0)
        titleBar?.setRightLayoutClickListener3 {
            mystartActivity(MessageNewActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        getMsgCount(titleBar)
    }

    private fun getMsgCount(titleBar: BaseTitleBar?) {
        // Logged-out users send no request, so the badge stays at zero.
        if (!AppUtils.isLogin()) return
        HttpRequest.send(this, RetrofitUtils.getApiServer().getMsgCount(),
            object : MyObserver<StatisticsBean>() {
                override fun onSuccess(data: StatisticsBean?) {
                    // A null body or a missing count shows as zero.
                    titleBar?.showMsgNum(data?.sysUnReadMessageNum ?: 0)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

}
