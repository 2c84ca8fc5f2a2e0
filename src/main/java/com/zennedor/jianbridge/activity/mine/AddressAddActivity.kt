/*
 * Edits a stored postal address and submits it through changeAddress. The fields start out filled
 * from the launching intent's extras, and the region can be picked again through
 * RegionChoiceActivity. paramMap is the shared state: initData and onActivityResult fill its four
 * region ids, and onClickView adds the address, room and zip keys just before the request. The
 * server therefore receives whatever those steps left in the map. On success the activity hands
 * RESULT_OK back to its caller and closes.
 */
package com.zennedor.jianbridge.activity.mine

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.databinding.ActivityAddressAddBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils

class AddressAddActivity : BasicActivity<ActivityAddressAddBinding>(), IClickListener {

    /**
     * Request body for changeAddress, keyed by the server's field names; it lives as long as the
     * screen, so region ids chosen earlier are still there at submit.
     */
    private var paramMap = HashMap<String, String>()

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
    }

    override fun initData() {
        intent.extras?.let {
            viewBinding?.run {
                editAddress.setText(it.getString("address"))
                editRoomNo.setText(it.getString("roomNo"))
                editPostNum.setText(it.getString("postNum"))
                tvCity.text = it.getString("names")
            }
            // ids is a comma list in country, province, city, area order: for "1,2,3,4" countryId
            // becomes 1 and areaId 4, parts past the fourth are ignored, and fewer than four parts
            // leave the map untouched.
            val ids: String = it.getString("ids") ?: ""
            if (!TextUtils.isEmpty(ids)) {
                val idParts: List<String> = ids.split(",")
                if (idParts.size >= 4) {
                    paramMap["countryId"] = idParts[0]
                    paramMap["provinceId"] = idParts[1]
                    paramMap["cityId"] = idParts[2]
                    paramMap["areaId"] = idParts[3]
                }
            }
        }
    }

    override fun addListener() {
        viewBinding?.run {
            titleBar.setLeftLayoutClickListener { finish() }
            btnAddress.setOnClickListener(this@AddressAddActivity)
            btnSubmit.setOnClickListener(this@AddressAddActivity)
        }
    }

    private fun changeAddress() {
        startLoading()
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().changeAddress(paramMap),
            object : MyObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    stopLoading()
                    IToastUtils.showToast("修改成功")
                    // RESULT_OK is the code the launching screen gets back in its own result
                    // callback.
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onFailure(e: Throwable, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            })
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            // Request code 1 is the value onActivityResult matches to read the chosen region back.
            R.id.btnAddress -> mystartActivityForResult(RegionChoiceActivity::class.java, 1)
            R.id.btnSubmit -> {
                // Every space is removed, not only the ones at the ends, so "12 B" is sent as
                // "12B"; a null view or text yields an empty string.
                val address = viewBinding?.editAddress?.text?.toString()?.replace(" ", "") ?: ""
                val roomNo = viewBinding?.editRoomNo?.text?.toString()?.replace(" ", "") ?: ""
                val postNum = viewBinding?.editPostNum?.text?.toString()?.replace(" ", "") ?: ""
                paramMap["address"] = address
                paramMap["roomNum"] = roomNo
                paramMap["zipCode"] = postNum
                changeAddress()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                1 -> {
                    val content = data?.extras?.getString("content")
                    val ids = data?.extras?.getString("ids")
                    viewBinding?.run {
                        tvCity.setText(content ?: "")
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        val idParts: List<String>? = ids?.split(",")
                        if (idParts != null && idParts.size >= 4) {
                            paramMap["countryId"] = idParts[0]
                            paramMap["provinceId"] = idParts[1]
                            paramMap["cityId"] = idParts[2]
                            paramMap["areaId"] = idParts[3]
                        } else {
                            // A non-empty ids value with fewer than four parts empties the whole
                            // map, so the next submit carries only the address, room and zip keys
                            // added in onClickView.
                            paramMap.clear()
                        }
                    }
                }
            }
        }

    }
}
