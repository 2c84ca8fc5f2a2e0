/*
 * Lets a logged-in user replace the phone number and email on their account. initData shows the
 * current values from MyApp.userData. Tapping btnGetCode validates the new email and phone, then
 * fetches a timestamp for the new email. getTimestamp then calls getCode, which signs that
 * timestamp and requests a verification code. Only a successful request starts a 60-second
 * countdown on the button. Tapping btnSubmit fills the shared paramMap and asks for confirmation;
 * changeAccount then sends that map, so it must run after the map is filled.
 */
package com.zennedor.jianbridge.activity.mine

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.zennedor.jianbridge.MyApp
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.activity.LoginActivity
import com.zennedor.jianbridge.bean.MsgcodeBean
import com.zennedor.jianbridge.databinding.ActivityChangeTelBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.jianbridge.utils.TimerCount
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.MD5Utils
import com.zennedor.library.utils.RegexUtils
import com.zennedor.library.utils.SharedPreferencesUtils

class ChangeTelActivity: BasicActivity<ActivityChangeTelBinding>() , IClickListener {

    /**
     * Built in initView and cancelled in onDestroy; it is started only when a code request
     * succeeds.
     */
    private var timerCount: TimerCount? = null
    /**
     * Written by the submit branch of onClickView and read only by changeAccount; repeated submits
     * overwrite the same five keys.
     */
    private val paramMap = HashMap<String, String>()

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
        // 60000 ms in total with a 1000 ms step, so 60 ticks on btnGetCode.
        timerCount = TimerCount(viewBinding?.btnGetCode,60000,1000)
    }

    override fun onDestroy() {
        timerCount?.cancel()
        super.onDestroy()
    }

    override fun initData() {
        // When userData is null the block is skipped, and both labels keep their layout text,
        // which submit later reads as the current values.
        MyApp.userData?.run {
            viewBinding?.tvCurEmail?.text = mail?:""
            viewBinding?.tvCurTel?.text = account?:""
        }
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            finish()
        }
        viewBinding?.btnGetCode?.setOnClickListener(this)
        viewBinding?.btnSubmit?.setOnClickListener(this)
    }

    private fun changeAccount() {
        HttpRequest.send(this,RetrofitUtils.getApiServer().changeAccount(paramMap),object: MyObserver<Any>(this){
            override fun onSuccess(data: Any?) {
                // Only the "1" dialog result acts. The token is cleared before LoginActivity
                // starts, and finishToActivity with false closes every activity above
                // LoginActivity but keeps LoginActivity itself.
                CommonDialogUtils.showDialog(this@ChangeTelActivity,"1","账户已更换，请使用新账号重新登录!"){
                    if("1"==it){
                        SharedPreferencesUtils.clearData("token")
                        // 跳转登录页
                        ActivityUtils.startActivities(arrayOf(Intent(this@ChangeTelActivity, LoginActivity::class.java)))
                        ActivityUtils.finishToActivity(LoginActivity::class.java,false)
                    }
                }
            }

            // On failure the map is left as it was, so a later confirm resends the same values.
            override fun onFailure(e: Throwable?, errorMsg: String?, ) {
                IToastUtils.showToast(errorMsg)
            }

        })
    }

    private fun getTimestamp(tel:String,mail:String) {
        // The loading state spans both requests: it stops here on failure, or in getCode's
        // callbacks otherwise.
        startLoading()
        HttpRequest.send(this,RetrofitUtils.getApiServer().getTimestamp(mail),object: MyObserver<String>(){
            override fun onSuccess(data: String?) {
                // A null timestamp becomes an empty string, and the code request is still sent.
                getCode(tel,mail, data?:"")
            }

            override fun onFailure(e: Throwable?, errorMsg: String?, ) {
                IToastUtils.showToast(errorMsg)
                stopLoading()
            }

        })
    }

    private fun getCode(tel:String,mail:String,time:String) {
        val map = HashMap<String, String>()
        map["account"] = tel
        map["mail"] = mail
        // 签名: MD5(邮箱 + 时间戳 + 盐)
        map["secret"] = MD5Utils.MD5(mail+time+"YOUR_SECRET_SALT")
        // The secret ties the request to the timestamp fetched for this email, hashed as email
        // followed by time followed by salt.
        HttpRequest.send(this,RetrofitUtils.getApiServer().getCode(map),object: MyObserver<MsgcodeBean>(){
            // Starting the countdown only on success leaves the button usable after a failed
            // request.
            override fun onSuccess(data: MsgcodeBean?) {
                // The code goes to the new mailbox only; the user types it in.
                timerCount?.start()
                stopLoading()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?, ) {
                IToastUtils.showToast(errorMsg)
                stopLoading()
            }

        })
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnGetCode -> {
                // Spaces are removed before validation, so "138 0013 8000" is checked as
                // "13800138000".
                val mail = viewBinding?.editEmail?.text?.toString()?.replace(" ","")?:""
                val tel = viewBinding?.editTel?.text?.toString()?.replace(" ","")?:""
                if(TextUtils.isEmpty(mail)){
                    IToastUtils.showToast("请输入新邮箱")
                    return
                }
                if(TextUtils.isEmpty(tel)){
                    IToastUtils.showToast("请输入新手机号")
                    return
                }
                // Checks run in order (email present, phone present, phone format), so each tap
                // shows at most one toast. The email is only checked for being non-empty.
                if(!RegexUtils.isMobileNum(tel)){
                    IToastUtils.showToast("请输入正确的新手机号")
                    return
                }
                getTimestamp(tel,mail)
            }
            R.id.btnSubmit -> {
                // The current values are read back from the labels that initData filled.
                val curMail = viewBinding?.tvCurEmail?.text?.toString()?.replace(" ","")?:""
                val curTel = viewBinding?.tvCurTel?.text?.toString()?.replace(" ","")?:""
                val mail = viewBinding?.editEmail?.text?.toString()?.replace(" ","")?:""
                val tel = viewBinding?.editTel?.text?.toString()?.replace(" ","")?:""
                val code = viewBinding?.editCode?.text?.toString()?.replace(" ","")?:""
                if(TextUtils.isEmpty(mail)){
                    IToastUtils.showToast("请输入新邮箱")
                    return
                }
                if(TextUtils.isEmpty(tel)){
                    IToastUtils.showToast("请输入新手机号")
                    return
                }
                if(!RegexUtils.isMobileNum(tel)){
                    IToastUtils.showToast("请输入正确的新手机号")
                    return
                }
                if(TextUtils.isEmpty(code)){
                    IToastUtils.showToast("请输入验证码")
                    return
                }
                // account and mail carry the current identity, and newAccount and newMail carry
                // the replacements.
                paramMap["account"] = curTel
                paramMap["mail"] = curMail
                paramMap["newMail"] = mail
                paramMap["newAccount"] = tel
                paramMap["msgCode"] = code
                // changeAccount runs only when the dialog reports "1"; any other result leaves the
                // account unchanged.
                CommonDialogUtils.showDialog(this,"新账号设置成功后需要重新登录生效!"){
                    if("1"==it){
                        changeAccount()
                    }
                }
            }
        }
    }
}
