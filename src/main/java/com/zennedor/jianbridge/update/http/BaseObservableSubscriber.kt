/*
 * Turns an RxJava Observer into two callbacks: onNext hands each item to onSuccess, and onError
 * maps the exception's text to a user-facing message for onFailed. One Dialog slot in the
 * companion object is shared by every subscriber. Both onComplete and onError dismiss that dialog
 * and clear the slot. onSubscribe keeps nothing, so the subscriber holds no Disposable.
 */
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

    /**
     * Checks run in this fixed order, and the first keyword found anywhere in e.toString(),
     * ignoring case, wins. For example, a Retrofit HttpException whose text holds "HTTP 404"
     * yields FAIL_404's message. Because "failed to connect" is tested first, that text maps to
     * FAIL_TIMEOUT even when the text also names SocketTimeoutException.
     */
    override fun onError(e: Throwable) {
        val errorMsg = e.toString()
        if (errorMsg.contains(HttpConstants.FAIL_TIMEOUT.keyword, true)) {
            onFailed(HttpConstants.FAIL_TIMEOUT.message)
        } else if (errorMsg.contains(HttpConstants.FAIL_JSON_PARSE_ERROR.keyword, true)) {
            onFailed(HttpConstants.FAIL_JSON_PARSE_ERROR.message)
        } else if (errorMsg.contains(HttpConstants.FAIL_400.keyword, true)) {
            onFailed(HttpConstants.FAIL_400.message)
        } else if (errorMsg.contains(HttpConstants.FAIL_404.keyword, true)) {
            onFailed(HttpConstants.FAIL_404.message)
        } else if (errorMsg.contains(HttpConstants.FAIL_401.keyword, true)) {
            // For 401 and 441, onFailed receives null rather than a message, so implementations
            // must accept a null msg.
            onFailed(null)
        }else if (errorMsg.contains(HttpConstants.FAIL_441.keyword, true)) {
            onFailed(null)
        }else if (errorMsg.contains(HttpConstants.FAIL_411.keyword, true)) {
            onFailed(HttpConstants.FAIL_411.message)
        } else if (errorMsg.contains(HttpConstants.FAIL_413.keyword, true)) {
            onFailed(HttpConstants.FAIL_413.message)
        } else if (errorMsg.contains(HttpConstants.FAIL_500.keyword, true)) {
            onFailed(HttpConstants.FAIL_500.message)
        } else if (errorMsg.contains(HttpConstants.FAIL_502.keyword, true)) {
            onFailed(HttpConstants.FAIL_502.message)
        } else if (errorMsg.contains(HttpConstants.FAIL_504.keyword, true)) {
            onFailed(HttpConstants.FAIL_504.message)
        } else if (errorMsg.contains(HttpConstants.FAIL_TIMEOUT2.keyword, true)) {
            onFailed(HttpConstants.FAIL_TIMEOUT2.message)
        } else if (errorMsg.contains(HttpConstants.FAIL_UNKNOWN_HOST.keyword, true)) {
            onFailed(HttpConstants.FAIL_UNKNOWN_HOST.message)
        } else {
            // Any error that matches no keyword gets the generic FAIL message and is also logged a
            // second time.
            onFailed(HttpConstants.FAIL.message)
            LogUtils.e("====获取异常===$e")
        }
        LogUtils.e("====获取出错===${e.toString()}")
        // The dialog is dismissed only after onFailed has already run.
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
        // Static, so one value is seen and cleared by all subscriber instances.
        private var dialog: Dialog? = null
    }

}
