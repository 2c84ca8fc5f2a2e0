package com.zennedor.jianbridge.fragment

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zennedor.jianbridge.bean.StatisticsBean
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.jianbridge.utils.AppUtils
import com.zennedor.library.BaseFragment
import com.zennedor.library.BaseTitleBar
import com.zennedor.library.badgeview.Badge
import com.zennedor.library.badgeview.QBadgeView
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils

abstract class BasicFragment<T : ViewBinding> : BaseFragment<T>() {

    private var otherBadge: Badge? = null

    /**
     * Shows the unread message count on the title bar badge and, when given, on [other] (such as
     * a message button). Logged-out users send no request.
     */
    fun getMsgCount(titleBar: BaseTitleBar?, other: View?) {
        if (!AppUtils.isLogin()) return
        HttpRequest.send(requireContext(), RetrofitUtils.getApiServer().getMsgCount(),
            object : MyObserver<StatisticsBean>() {
                override fun onSuccess(data: StatisticsBean?) {
                    val num = data?.sysUnReadMessageNum ?: 0
                    titleBar?.showMsgNum(num)
                    if (other != null) {
                        otherBadge = otherBadge ?: QBadgeView(other.context).bindTarget(other)
                        otherBadge?.setBadgeNumber(num)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }
}
