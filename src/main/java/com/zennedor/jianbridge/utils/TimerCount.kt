/*
 * Runs a CountDownTimer and reports each tick either to a TextView used as a resend button or to
 * an OnCallback. Each constructor sets only one of the two targets, and the null-safe calls skip
 * the other. Counting begins only when the caller calls start().
 */
package com.zennedor.jianbridge.utils

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView
import com.zennedor.library.callback.OnCallback

class TimerCount : CountDownTimer {

    private var btnCode: TextView? = null
    private var onCallback: OnCallback<Long>? = null

    constructor(btnCode: TextView?, millisInFuture: Long, countDownInterval: Long) : super(
        millisInFuture,
        countDownInterval
    ) {
        this.btnCode = btnCode
    }

    constructor(
        callback: OnCallback<Long>,
        millisInFuture: Long,
        countDownInterval: Long
    ) : super(millisInFuture, countDownInterval) {
        onCallback = callback
    }


    @SuppressLint("SetTextI18n")
    override fun onFinish() {
        btnCode?.text = "重新发送"
        btnCode?.isEnabled = true
        // The end is reported with null, which callers can tell apart from tick values, which are
        // seconds remaining.
        onCallback?.callback(null)
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        btnCode?.isEnabled = false
        // Seconds are truncated, so 59,400 ms left shows 重新发送59s; the button stays disabled until
        // onFinish enables it again.
        btnCode?.text = String.format("重新发送%ss", millisUntilFinished / 1000)
        onCallback?.callback((millisUntilFinished / 1000))
    }

}
