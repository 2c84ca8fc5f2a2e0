package com.zennedor.jianbridge.update.http

import android.app.Activity
import android.app.Dialog
import com.blankj.utilcode.util.LogUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseObservableSubscriber<T : Any> : Observer<T> {

    constructor()

    constructor(activity: Activity?) {
        if (dialog != null && activity != null && !dialog!!.isShowing)
            dialog!!.show()
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    override fun onError(e: Throwable) {
        val errorMsg = e.toString()
        if (errorMsg.contains(HttpConstants.FAIL_TIMEOUT.v1, true)) {
            onFailed(HttpConstants.FAIL_TIMEOUT.v2)
        } else if (errorMsg.contains(HttpConstants.FAIL_JSON_PARSE_ERROR.v1, true)) {
            onFailed(HttpConstants.FAIL_JSON_PARSE_ERROR.v2)
        } else if (errorMsg.contains(HttpConstants.FAIL_400.v1, true)) {
            onFailed(HttpConstants.FAIL_400.v2)
        } else if (errorMsg.contains(HttpConstants.FAIL_404.v1, true)) {
            onFailed(HttpConstants.FAIL_404.v2)
        } else if (errorMsg.contains(HttpConstants.FAIL_401.v1, true)) {
            onFailed(null)
        }else if (errorMsg.contains(HttpConstants.FAIL_441.v1, true)) {
            onFailed(null)
        }else if (errorMsg.contains(HttpConstants.FAIL_411.v1, true)) {
            onFailed(HttpConstants.FAIL_411.v2)
        } else if (errorMsg.contains(HttpConstants.FAIL_413.v1, true)) {
            onFailed(HttpConstants.FAIL_413.v2)
        } else if (errorMsg.contains(HttpConstants.FAIL_500.v1, true)) {
            onFailed(HttpConstants.FAIL_500.v2)
        } else if (errorMsg.contains(HttpConstants.FAIL_502.v1, true)) {
            onFailed(HttpConstants.FAIL_502.v2)
        } else if (errorMsg.contains(HttpConstants.FAIL_504.v1, true)) {
            onFailed(HttpConstants.FAIL_504.v2)
        } else if (errorMsg.contains(HttpConstants.FAIL_TIMEOUT2.v1, true)) {
            onFailed(HttpConstants.FAIL_TIMEOUT2.v2)
        } else if (errorMsg.contains(HttpConstants.FAIL_UNKNOWN_HOST.v1, true)) {
            onFailed(HttpConstants.FAIL_UNKNOWN_HOST.v2)
        } else {
            onFailed(HttpConstants.FAIL.v2)
            LogUtils.e("====获取异常===$e")
        }
        LogUtils.e("====获取出错===${e.toString()}")
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
            dialog = null
        }
    }


    override fun onNext(t: T) {
        onSuccess(t)
    }

    abstract fun onSuccess(t: T)
    abstract fun onFailed(msg: String?)

    companion object {
        private var dialog: Dialog? = null
    }

}
