/*
 * Shows a consent screen whose text names the app and ends with two clickable links, and hands
 * each link tap and the agree tap to abstract methods that a subclass supplies. initView takes the
 * preferences editor, turns on immersive layout, swaps in the subclass colour when one is given
 * and then builds the label. addListener makes the agree button store isFirst as false before
 * calling agreeClick; cancel just finishes the activity. themeColorId is shared by both link spans
 * and the agree button background, so they all show the same colour.
 */
package com.zennedor.library

import android.content.SharedPreferences
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.databinding.ActivityBasePrivacyBinding
import com.zennedor.library.utils.SharedPreferencesUtils

abstract class BasePrivacyActivity : BaseActivity<ActivityBasePrivacyBinding>() {

    /**
     * Holds a colour resource id, not a colour value: the links resolve it through
     * ContextCompat.getColor, and the agree button passes it straight to setBackgroundResource.
     */
    var themeColorId = R.color.theme //主题颜色
    /**
     * Stays null until initView assigns it; the agree listener uses safe calls, so with a null
     * editor the write is skipped but agreeClick still runs.
     */
    private var editor: SharedPreferences.Editor? = null

    /**
     * 用户协议点击
     */
    abstract fun userAgreeClick(view: View)

    /**
     * 隐私政策点击
     */
    abstract fun privacyClick(view: View)

    /**
     * 允许协议点击 到外面自己跳转
     */
    abstract fun agreeClick(view: View)

    /**
     * 主题色(返回颜色id)
     */
    abstract fun themeColor(): Int?

    override fun initView() {
        // The file SharedPreferencesUtils reads "isFirst" from.
        editor = SharedPreferencesUtils.getEditor()
        setImmerseLayout(true)
        themeColor()?.also {
            themeColorId = it
        }
        // Must run after themeColor(), because initLabel sets the agree button's background from
        // themeColorId. Returning null from themeColor() keeps R.color.theme.
        initLabel()
    }

    override fun initData() {

    }

    override fun addListener() {
        viewBinding.btnAgree.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View) {
                // commit writes synchronously, so the flag is stored before agreeClick runs and
                // the subclass navigates away.
                editor?.putBoolean("isFirst", false)
                editor?.commit()
                agreeClick(view)
            }
        })
        viewBinding.btnCancel.setOnClickListener {
            // Cancel writes nothing, so isFirst keeps whatever value it had before.
            finish()
        }
    }

    private fun initLabel() {
        val appName = resources.getString(R.string.app_name)
        // Assigning text replaces any earlier content; the two link spans are appended after the
        // trailing 查看完整版, giving …查看完整版《用户协议》 和 《隐私政策》.
        viewBinding.tvInfo.text = "欢迎来到 $appName!\n我们将通过《${appName}用户协议》和《隐私政策》帮助您了解我们为您提供的服务及收集、处理您个人信息的方式。点击[同意并继续]按钮代表您已同意前述协议及以下约定。\n查看完整版"
        val userAgreement = SpannableString("《用户协议》")
        // The span covers the whole 《用户协议》 string, from 0 to its length of 6, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading over text appended beside it.
        userAgreement.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //去掉点击之后背景色
                viewBinding.tvInfo.highlightColor = ContextCompat.getColor(
                    this@BasePrivacyActivity,
                    android.R.color.transparent
                )
                userAgreeClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link colour first. Underline and themeColorId are set after
                // it so they win.
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(
                    this@BasePrivacyActivity,
                    themeColorId
                )
            }
        }, 0, userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.tvInfo.append(userAgreement)
        viewBinding.tvInfo.append(SpannableString(" 和 "))

        val privacyAgreement = SpannableString("《隐私政策》")
        // Uses the same span setup as the user agreement link, but sends taps to privacyClick.
        privacyAgreement.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //去掉点击之后背景色
                viewBinding.tvInfo.highlightColor = ContextCompat.getColor(
                    this@BasePrivacyActivity,
                    android.R.color.transparent
                )
                privacyClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(
                    this@BasePrivacyActivity,
                    themeColorId
                )
            }
        }, 0, privacyAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.tvInfo.append(privacyAgreement)
        // Without LinkMovementMethod the TextView passes no touches to the ClickableSpans, so
        // neither link would reach its handler.
        viewBinding.tvInfo.movementMethod = LinkMovementMethod.getInstance()
        // Turned off so that a long press on the label is not handled as a long click.
        viewBinding.tvInfo.isLongClickable = false

        // The colour id is used as a background resource, which fills the button with the chosen
        // theme colour.
        viewBinding.btnAgree.setBackgroundResource(themeColorId)
    }
}
