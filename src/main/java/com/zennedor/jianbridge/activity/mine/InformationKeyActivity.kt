/*
 * Lets the user edit five recommendation texts, prefilled from the intent extras under the same
 * keys used in the request. The submit handler strips spaces, fills paramMap and calls
 * changeRecomInfo. changeRecomInfo shows loading and sends the map. On success the screen returns
 * RESULT_OK and finishes; on failure it shows the server message and stays open with the input
 * kept.
 */
package com.zennedor.jianbridge.activity.mine

import android.view.View
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.databinding.ActivityInformationKeyBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils

class InformationKeyActivity : BasicActivity<ActivityInformationKeyBinding>() {

    /**
     * Field reused across submits; every submit rewrites all five keys, so no stale value is sent.
     */
    private val paramMap = HashMap<String, String>()

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
    }

    override fun initData() {
        val bundle = intent.extras

        if (bundle != null) {
            viewBinding?.editRecommend?.setText(bundle.getString("recommendDream"))
            viewBinding?.editProduct?.setText(bundle.getString("recommendProduct"))
            viewBinding?.editProblem?.setText(bundle.getString("recommendProblem"))
            viewBinding?.editStory?.setText(bundle.getString("recommendStory"))
            viewBinding?.editPartner?.setText(bundle.getString("recommendPartner"))
        }
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
        // The listener is created inline rather than by the activity itself, since this screen has
        // a single clickable action besides the back button.
        viewBinding?.btnSubmit?.setOnClickListener(object : IClickListener{
            override fun onClickView(v: View?) {
                // Every ASCII space is removed, including inner ones; an absent view or text
                // becomes an empty string, so each key is always sent.
                val recommendDream = viewBinding?.editRecommend?.text?.toString()?.replace(" ", "") ?: ""
                val recommendProduct = viewBinding?.editProduct?.text?.toString()?.replace(" ", "") ?: ""
                val recommendProblem = viewBinding?.editProblem?.text?.toString()?.replace(" ", "") ?: ""
                val recommendStory = viewBinding?.editStory?.text?.toString()?.replace(" ", "") ?: ""
                val recommendPartner = viewBinding?.editPartner?.text?.toString()?.replace(" ", "") ?: ""

                paramMap["recommendDream"] = recommendDream
                paramMap["recommendProduct"] = recommendProduct
                paramMap["recommendProblem"] = recommendProblem
                paramMap["recommendStory"] = recommendStory
                paramMap["recommendPartner"] = recommendPartner

                changeRecomInfo()
            }
        })
    }

    private fun changeRecomInfo() {
        // Loading starts here rather than in the click handler, so every call to this method shows
        // the indicator before the request.
        startLoading()
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().changeRecomInfo(paramMap),
            object : MyObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    stopLoading()
                    IToastUtils.showToast("修改成功")
                    setResult(RESULT_OK)
                    finish()

                }

                // The activity stays open with the user's text, so pressing submit again resends
                // the same map.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            }
        )
    }
}
