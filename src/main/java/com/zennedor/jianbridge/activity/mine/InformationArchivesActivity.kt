/*
 * Lets the user edit a profile archive made of four text fields and a set of skill images, all
 * prefilled from the launching intent's extras. On submit, the text goes into paramMap. Any newly
 * picked local images are uploaded one at a time through OosUtils, and the returned URLs are
 * merged with the images that are already remote. changeUserFiles then posts the map. A loading
 * indicator runs from submit until the request ends or an upload returns nothing. A successful
 * save returns RESULT_OK and closes the screen.
 */
package com.zennedor.jianbridge.activity.mine

import android.text.TextUtils
import android.view.View
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.databinding.ActivityInformationArchivesBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.jianbridge.utils.OosUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.selectimage.SelectedImgAdapter
import com.zennedor.library.utils.IToastUtils

class InformationArchivesActivity : BasicActivity<ActivityInformationArchivesBinding>(), IClickListener {

    private var imgAdapter: SelectedImgAdapter? = null
    /**
     * Request body shared by onClickView, uploadFile and changeUserFiles; it is a field, so keys
     * from an earlier submit stay until they are overwritten or removed.
     */
    private val paramMap = HashMap<String, String>()

    /**
     * Collects the URLs returned by uploads during one submit, in upload order; onClickView clears
     * it before each new upload chain.
     */
    private var imgsTempList = ArrayList<String>()

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
        imgAdapter = SelectedImgAdapter(this, viewBinding?.rvPics, 2)
        viewBinding?.rvPics?.adapter = imgAdapter
        viewBinding?.rvPics?.isFocusable = false
        // The adapter reports a string that is shown as the current skill count; an empty string
        // leaves the label unchanged.
        imgAdapter?.setOnCallback(object : OnCallback<String>{
            override fun callback(t: String) {
                if(TextUtils.isEmpty(t)){
                    return
                }
                viewBinding?.let {
                    it.tvSkillNum?.text = "技能（%s/2）".format(t)
                }
            }
        })
    }

    override fun initData() {
        val bundle = intent.extras

        if (bundle != null) {
            val archivesTarget = bundle.getString("archivesTarget")
            val archivesSuccess = bundle.getString("archivesSuccess")
            val archivesInterest = bundle.getString("archivesInterest")
            val archivesConnections = bundle.getString("archivesConnections")
            // A missing skill extra becomes an empty string, so the image list is left untouched.
            val archivesSkill = bundle.getString("archivesSkill") ?: ""

            viewBinding?.editTarget?.setText(archivesTarget)
            viewBinding?.editAchieve?.setText(archivesSuccess)
            viewBinding?.editInterest?.setText(archivesInterest)
            viewBinding?.editConnections?.setText(archivesConnections)

            if(archivesSkill.isNotEmpty()){
                val list = arrayListOf<String>()
                // The stored value is a comma-joined list of images, for example "a,b" becomes two
                // adapter entries.
                if(archivesSkill.contains(",")){
                    list.addAll(archivesSkill.split(","))
                }else{
                    list.add(archivesSkill)
                }
                imgAdapter?.data = list

                // The label shows the adapter's data size after assignment minus one; with no
                // adapter the size falls back to 1, so the label shows 0.
                val dataSize = imgAdapter?.data?.size ?: 1
                viewBinding?.tvSkillNum?.text = "技能（%s/2）".format(dataSize - 1)
            }

        }
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
        viewBinding?.btnSubmit?.setOnClickListener(this)
    }

    private fun changeUserFiles() {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().changeUserFiles(paramMap),
            object : MyObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    stopLoading()
                    IToastUtils.showToast("修改成功")
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            }
        )
    }

    // 逐张上传图片，全部完成后提交
    private fun uploadFile(imgs: ArrayList<String>){
        // Uploads only the head of the list and recurses from the callback, so uploads run
        // strictly one after another.
        OosUtils.get().uploadFile(this, imgs[0], object : OnCallback<String>{
            override fun callback(t: String?) {
                if(!TextUtils.isEmpty(t)){
                    imgsTempList.add(t ?: "")
                    // Removing the head only after a non-empty result means the list shrinks by
                    // exactly one per successful upload, which ends the recursion.
                    imgs.removeAt(0)

                    if(imgs.isNotEmpty()){
                        uploadFile(imgs)
                    }else{
                        if(imgsTempList.isNotEmpty()){
                            // Already-remote images are appended after the new uploads, e.g. local
                            // [p1, p2] and remote [x] give "u1,u2,x".
                            if(imgAdapter?.httpImageData?.isNotEmpty() == true){
                                imgsTempList.addAll(imgAdapter?.httpImageData!!)
                            }
                            paramMap["archivesSkill"] = imgsTempList.joinToString(",")
                        }else{
                            paramMap.remove("archivesSkill")
                        }
                        // 改一下用户信息
                        changeUserFiles()
                    }
                }else{
                    // An empty upload result ends the chain without sending the profile request.
                    stopLoading()
                }
            }
        })
    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnSubmit -> {
                // replace removes every ASCII space, not only leading and trailing ones, so "a b"
                // is sent as "ab".
                val targetContent = viewBinding?.editTarget?.text?.toString()?.replace(" ", "") ?: ""
                val successContent = viewBinding?.editAchieve?.text?.toString()?.replace(" ", "") ?: ""
                val interestContent = viewBinding?.editInterest?.text?.toString()?.replace(" ", "") ?: ""
                val connectionsContent = viewBinding?.editConnections?.text?.toString()?.replace(" ", "") ?: ""

                paramMap["archivesTarget"] = targetContent
                paramMap["archivesSuccess"] = successContent
                paramMap["archivesInterest"] = interestContent
                paramMap["archivesConnections"] = connectionsContent

                val localImageData = imgAdapter?.localImageData
                if(localImageData != null && localImageData.isNotEmpty()) {
                    // This key is overwritten with uploaded URLs by uploadFile once every upload
                    // has finished.
                    paramMap["archivesSkill"] = localImageData.joinToString(",")
                }

                if(localImageData.isNullOrEmpty()){
                    startLoading()
                    // 没有选择图片么直接修改调用即可
                    if(imgAdapter?.httpImageData?.isNotEmpty() == true) {
                        paramMap["archivesSkill"] = imgAdapter?.httpImageData?.joinToString(",") ?: ""
                    }
                    changeUserFiles()
                }else{
                    // 上传图库
                    val list = ArrayList<String>()
                    // A copy is passed because uploadFile removes entries as it goes, which leaves
                    // the adapter's list intact.
                    list.addAll(localImageData)
                    startLoading()
                    // A failed earlier submit may have left its uploads here.
                    imgsTempList.clear()
                    uploadFile(list)
                }
            }
        }
    }
}
