/*
 * Lets the user edit four contact fields and submit them to the server. initData fills the fields
 * from the launching intent's extras. Tapping submit copies the space-stripped values into
 * paramMap and calls changeTelPhone, which shows a loading state around the request. On success
 * the screen returns RESULT_OK and closes; on failure it shows the error and stays open, so the
 * user can retry.
 */
package com.zennedor.jianbridge.activity.mine

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.databinding.ActivityPhonebookBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils

class PhonebookActivity:BasicActivity<ActivityPhonebookBinding>(),IClickListener {

    /**
     * onClickView fills this and changeTelPhone sends it. Every submit overwrites all four keys,
     * so a retry after a failure sends the current field values.
     */
    private val paramMap = HashMap<String,String>()

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
    }

    override fun initData() {
        // With no extras the fields stay empty, and a missing key also gives an empty string
        // through the default argument.
        intent.extras?.run {
            viewBinding?.editTel?.setText(getString("tel",""))
            viewBinding?.editTel2?.setText(getString("tel2",""))
            viewBinding?.editEmail?.setText(getString("email",""))
            viewBinding?.editWebsite?.setText(getString("website",""))
        }
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
        viewBinding?.btnSubmit?.setOnClickListener(this)
    }

    /**
     * 修改联系方式
     */
    private fun changeTelPhone(){
        startLoading()
        HttpRequest.send(this,RetrofitUtils.getApiServer().changeTelPhone(paramMap), object :
            MyObserver<Any>(){
            override fun onSuccess(data: Any?) {
                stopLoading()
                IToastUtils.showToast("修改成功")
                // RESULT_OK is set without an Intent, so the caller learns only that the save
                // succeeded.
                setResult(Activity.RESULT_OK)
                finish()
            }
            // stopLoading runs in both branches. The activity stays open with the user's edits
            // intact.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                stopLoading()
            }

        })
    }

    override fun onClickView(view: View?) {
        when(view?.id){
            R.id.btnSubmit->{
                // Every space is removed, not only those at the edges: "138 0000 1111" becomes
                // "13800001111". An empty or absent field becomes "" and is still sent.
                val commonPhone= viewBinding?.editTel?.text?.toString()?.replace(" ","") ?:""
                val remarkPhone= viewBinding?.editTel2?.text?.toString()?.replace(" ","") ?:""
                val mail= viewBinding?.editEmail?.text?.toString()?.replace(" ","") ?:""
                val companyWebsite= viewBinding?.editWebsite?.text?.toString()?.replace(" ","") ?:""
                paramMap["commonPhone"] = commonPhone
                paramMap["remarkPhone"] = remarkPhone
                paramMap["mail"] = mail
                paramMap["companyWebsite"] = companyWebsite
                changeTelPhone()
            }
        }
    }

}
