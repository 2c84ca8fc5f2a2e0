package com.zennedor.jianbridge.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.databinding.ActivityFirstStartBinding
import com.zennedor.library.BaseApplication
import com.zennedor.library.utils.SharedPreferencesUtils

/**
 * 隐私政策
 */
class FirstStartActivity : BasicActivity<ActivityFirstStartBinding>() {
    override fun initView() {
        initLabel()
        // "isFirst" defaults to true, so a fresh install shows this consent screen. Only btnAgree
        // writes false.
        val isFirst = SharedPreferencesUtils.getParam("isFirst", true) as Boolean
        // Once agreed, this screen jumps straight to login. initLabel has already run by then.
        if (!isFirst) {
            mystartActivity(LoginActivity::class.java)
            finish()
        }
    }

    override fun initData() {

    }

    override fun addListener() {
        getViewBinding()?.apply {
            //同意并继续
            btnAgree.setOnClickListener {
                // The flag is saved before SDK setup, so the next launch skips this screen.
                SharedPreferencesUtils.setParam("isFirst", false)
                //初始化sdk
                JPushInterface.init(this@FirstStartActivity)
                JCollectionAuth.setAuth(BaseApplication.context, true)
                mystartActivity(LoginActivity::class.java)
                finish()
            }

            //不同意
            btnCancel.setOnClickListener {
                // Declining closes the screen without saving the flag, so it shows again on the
                // next launch.
                finish()
            }
        }
    }

    /**
     * 富文本标签处理
     */
    private fun initLabel() {
        val tvAgreement = getViewBinding().tvInfo
        tvAgreement.text = "欢迎来到 荐桥!\n" +
                "我们将通过《荐桥用户协议》和《隐私政策》帮助您了解我们为您提供的服务及收集、处理您个人信息的方式。点击[同意并继续]按钮代表您已同意前述协议及以下约定。\n" +
                "查看完整版"
        //用户协议
        val spanUserAgreement = SpannableString("《用户协议》")
        val clickUserAgreement = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A transparent highlight stops the tapped link from being painted with a coloured
                // background.
                tvAgreement.setHighlightColor(
                    ContextCompat.getColor(
                        this@FirstStartActivity,
                        android.R.color.transparent
                    )
                )
                val bundle = Bundle()
                bundle.putString("title", "用户协议")
                // WebActivity passes "key" to getSysCode. "1" is paired with the user agreement
                // and "2" with the privacy policy.
                bundle.putString("key", "1")
                mystartActivity(WebActivity::class.java, bundle);

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@FirstStartActivity, R.color.color_main)
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE: the span covers the whole label and does not
        // grow when text is appended next to it.
        spanUserAgreement.setSpan(clickUserAgreement, 0, spanUserAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvAgreement.append(spanUserAgreement)
        tvAgreement.append(SpannableString(" 和 "))
        //隐私政策
        val spanPrivacyPolicy = SpannableString("《隐私政策》")
        val clickPrivacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                tvAgreement.setHighlightColor(
                    ContextCompat.getColor(
                        this@FirstStartActivity,
                        android.R.color.transparent
                    )
                )
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("key", "2")
                mystartActivity(WebActivity::class.java, bundle);
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@FirstStartActivity, R.color.color_main)
            }
        }
        spanPrivacyPolicy.setSpan(clickPrivacyPolicy, 0, spanPrivacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvAgreement.append(spanPrivacyPolicy)
        // Without LinkMovementMethod, taps never reach the ClickableSpans.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        //超链接有默认的长按事件，这里禁止长按
        tvAgreement.isLongClickable = false

    }
}
