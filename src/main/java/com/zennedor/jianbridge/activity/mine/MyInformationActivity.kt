/*
 * Shows a user's profile page: a header with nickname, industry, membership end date, branch,
 * avatar and a small QR code, above five titled sections of key/value rows drawn by a RecyclerView
 * that nests a second list per section. initView first fills the sections with empty values, and
 * initData fetches the profile; its success handler caches userInfo and userExtInfo and rebuilds
 * the whole list. Each section's edit button opens an editor seeded from userExtInfo with request
 * code 1 to 5, and onActivityResult fetches the profile again for those codes. Changing the avatar
 * runs permissions, a single-image picker, an upload through OosUtils and then changeHead; the
 * loading indicator started in uploadFile is stopped on every path that ends the chain.
 */
package com.zennedor.jianbridge.activity.mine

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.adapter.ImageAdapter
import com.zennedor.jianbridge.bean.InformationBean
import com.zennedor.jianbridge.bean.ObjBean
import com.zennedor.jianbridge.bean.TypeBean
import com.zennedor.jianbridge.bean.UserBean
import com.zennedor.jianbridge.custom.CusDialog
import com.zennedor.jianbridge.databinding.ActivityMyInformationBinding
import com.zennedor.jianbridge.databinding.ItemMyInformationListBinding
import com.zennedor.jianbridge.databinding.ItemMyInformationNextListBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.jianbridge.utils.AppUtils
import com.zennedor.jianbridge.utils.OosUtils
import com.zennedor.jianbridge.utils.QRCodeUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.custom.MyDialog
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.selectimage.SelectPicUtils
import com.zennedor.library.utils.IToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 * Acts as its own click listener for the avatar and QR buttons. The user-facing sections are keyed
 * by their Chinese title strings, so the same titles must appear in initInformationData,
 * getUserInformation and the edit-button dispatch.
 */
class MyInformationActivity : BasicActivity<ActivityMyInformationBinding>(), IClickListener {
    /**
     * Created once in initInformationData and reused; later loads only swap its data.
     */
    private var informationAdapter: InformationAdapter?=null
    /**
     * Header profile from the last successful load, passed to the QR dialog; stays null until the
     * first load that carries userHomePersonInfoVO.
     */
    private var userInfo: UserBean? = null
    /**
     * Extended profile from the last successful load; it seeds every editor's Bundle, so before it
     * is loaded each editor receives empty strings.
     */
    var userExtInfo: InformationBean? = null
    // Android 13+ never grants the storage permissions: there photos are read with READ_MEDIA_IMAGES
    private val headPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    else arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Placeholder sections go in before any request, so the page shows headings and empty rows
     * while getUserInformation is in flight.
     */
    override fun initView() {
        setImmerseLayout(getViewBinding()?.titleBar?.layoutRoot,true)
        initInformationData()
    }
    /**
     * Only fetches; the adapter it updates already exists because initView runs the setup first.
     */
    override fun initData() {
        getUserInformation()
    }

    override fun addListener() {
        getViewBinding()?.titleBar?.setLeftLayoutClickListener { finish() }
        getViewBinding()?.btnChangeHead?.setOnClickListener(this)
        getViewBinding()?.btnQR?.setOnClickListener(this)
    }
    /**
     * Builds the same five sections and keys as getUserInformation, with every value empty, so
     * each row initially shows the not-filled-in text.
     */
    private fun initInformationData(){
        val list= arrayListOf(
            ObjBean("我的生意",
                arrayListOf(
                    TypeBean("生意类别",""),
                    TypeBean("生意简介","")
                )
            ),
            ObjBean("地址",
                arrayListOf(
                    TypeBean("分会地址",""),
                    TypeBean("公司地址",""),
                    TypeBean("房间号",""),
                    TypeBean("邮编",""))
            ),
            ObjBean("电话簿",
                arrayListOf(
                    TypeBean("常用号码",""),
                    TypeBean("备用号码",""),
                    TypeBean("邮箱",""),
                    TypeBean("公司网址",""))
            ),
            ObjBean("信息档案",
                arrayListOf(
                    TypeBean("目标",""),
                    TypeBean("成就",""),
                    TypeBean("兴趣",""),
                    TypeBean("人脉",""),
                    TypeBean("技能",""))
            ),
            ObjBean("引荐关键信息",
                arrayListOf(
                    TypeBean("理想的引荐",""),
                    TypeBean("主营产品",""),
                    TypeBean("解决的首要问题",""),
                    TypeBean("最喜爱的故事",""),
                    TypeBean("理想的引荐伙伴",""))
            ),
        )
        informationAdapter=InformationAdapter()
        getViewBinding()?.rvList?.adapter=informationAdapter
        informationAdapter?.setData(list)
    }
    /**
     * Inner so the edit buttons can read the activity's userExtInfo at click time rather than at
     * bind time.
     */
    inner class InformationAdapter: CommonRecyclerAdapter<ObjBean, ItemMyInformationListBinding>(this,R.layout.item_my_information_list){
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemMyInformationListBinding?,
            t: ObjBean?,
        ) {
            // Each bind creates a fresh nested adapter over this section's rows and installs a new
            // edit listener, so no state from a previously bound section carries over.
            viewBinding?.tvTitle?.text = t?.name ?:""
            // The nested adapter closes over the section t, which lets the row binding below check
            // which section it belongs to.
            val nextAdapter=object : CommonRecyclerAdapter<TypeBean, ItemMyInformationNextListBinding>(
                this@MyInformationActivity,t?.infoList?: arrayListOf(),R.layout.item_my_information_next_list){
                override fun convert(
                    holder: CommonRecyclerHolder?,
                    binding: ItemMyInformationNextListBinding?,
                    item: TypeBean?,
                ) {
                    // Rows in the key-information section get a 125dp label column because its
                    // labels run up to seven characters, against at most four elsewhere, which fit
                    // in 70dp.
                    if (t?.name =="引荐关键信息"){
                        binding?.tvTypeName?.layoutParams =
                            LinearLayout.LayoutParams(SizeUtils.dp2px(125f),ViewGroup.LayoutParams.WRAP_CONTENT)
                    }else{
                        binding?.tvTypeName?.layoutParams =
                            LinearLayout.LayoutParams(SizeUtils.dp2px(70f),ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    binding?.tvTypeName?.text = item?.key ?: ""
                    // An empty or null value shows the placeholder instead of a blank line.
                    if(!TextUtils.isEmpty(item?.value)){
                        binding?.tvTypeContent?.text = item?.value ?: ""
                    }else{
                        binding?.tvTypeContent?.text = "暂未填写"
                    }
                    // The skill entry holds a list of images instead of plain text
                    if (item?.key == "技能" && !TextUtils.isEmpty(item.value)) {
                        binding?.rvPics?.visibility = View.VISIBLE
                        binding?.tvTypeContent?.visibility = View.GONE
                        // The skill value is split by AppUtils.str2List and shown as a two-column
                        // image grid sized for a 230dp width.
                        val data = AppUtils.str2List(item.value ?:"")
                        val adapter = ImageAdapter(this@MyInformationActivity, data )
                        adapter.setGridCount(2)
                        adapter.setScreenWid(SizeUtils.dp2px(230f))
                        binding?.rvPics?.adapter = adapter
                        binding?.rvPics?.isFocusable = false
                    }else{
                        // Both branches set both visibilities, so a reused row view never keeps
                        // the image grid or the hidden text from an earlier bind.
                        binding?.rvPics?.visibility = View.GONE
                        binding?.tvTypeContent?.visibility = View.VISIBLE
                    }
                }

            }
            viewBinding?.rvNext?.adapter=nextAdapter
            // Keeps the nested list from taking focus.
            viewBinding?.rvNext?.isFocusable =false
            viewBinding?.btnEdit?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    // Dispatches on the section title, so a title changed here but not in the list
                    // builders leaves that edit button doing nothing.
                    when (t?.name){
                        "我的生意"->{
                            val bundle= Bundle()
                            bundle.putString("type",userExtInfo?.projectType ?: "")
                            bundle.putString("info",userExtInfo?.projectIntro ?: "")
                            // Request code 1; onActivityResult treats any code from 1 to 5 the
                            // same way.
                            mystartActivityForResult(MyTradeActivity::class.java,bundle,1)
                        }
                        "地址"->{
                            val bundle=Bundle()
                            // Ids are joined with commas and names with slashes, keeping empty
                            // slots: country id 1 and province id 2 with no city or area give
                            // "1,2,,", and names A and B give "A/B//".
                            bundle.putString("ids",listOf(
                                userExtInfo?.countryId ?: "",
                                userExtInfo?.provinceId ?: "",
                                userExtInfo?.cityId ?: "",
                                userExtInfo?.areaId ?: ""
                            ).joinToString(","))
                            bundle.putString("names",listOf(
                                userExtInfo?.countryName ?: "",
                                userExtInfo?.provinceName ?: "",
                                userExtInfo?.cityName ?: "",
                                userExtInfo?.areaName ?: ""
                            ).joinToString("/"))
                            bundle.putString("address",userExtInfo?.address ?: "")
                            bundle.putString("roomNo",userExtInfo?.roomNum ?: "")
                            bundle.putString("postNum",userExtInfo?.zipCode ?: "")
                            // Request code 2; the remaining sections use 3, 4 and 5 in order.
                            mystartActivityForResult(AddressAddActivity::class.java,bundle,2)
                        }
                        "电话簿"->{
                            val bundle=Bundle()
                            bundle.putString("tel",userExtInfo?.commonPhone ?: "")
                            bundle.putString("tel2",userExtInfo?.remarkPhone ?: "")
                            bundle.putString("email",userExtInfo?.mail ?: "")
                            bundle.putString("website",userExtInfo?.companyWebsite ?: "")
                            mystartActivityForResult(PhonebookActivity::class.java,bundle,3)
                        }
                        "信息档案"->{
                            val bundle=Bundle()
                            bundle.putString("archivesTarget",userExtInfo?.archivesTarget ?: "")
                            bundle.putString("archivesSuccess",userExtInfo?.archivesSuccess ?: "")
                            bundle.putString("archivesInterest",userExtInfo?.archivesInterest ?: "")
                            bundle.putString("archivesConnections",userExtInfo?.archivesConnections ?: "")
                            bundle.putString("archivesSkill",userExtInfo?.archivesSkill ?: "")
                            mystartActivityForResult(InformationArchivesActivity::class.java,bundle,4)
                        }
                        "引荐关键信息"->{
                            val bundle=Bundle()
                            bundle.putString("recommendDream",userExtInfo?.recommendDream ?: "")
                            bundle.putString("recommendProduct",userExtInfo?.recommendProduct ?: "")
                            bundle.putString("recommendProblem",userExtInfo?.recommendProblem ?: "")
                            bundle.putString("recommendStory",userExtInfo?.recommendStory ?: "")
                            bundle.putString("recommendPartner",userExtInfo?.recommendPartner ?: "")
                            mystartActivityForResult(InformationKeyActivity::class.java,bundle,5)
                        }
                    }
                }

            })
        }

    }

    /**
     * A null argument is passed to the profile call. The response carries two independent parts,
     * each handled only when present, so a reply with one part updates just that part of the
     * screen.
     */
    private fun getUserInformation() {
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().getUserInformation(null),
            object : MyObserver<ObjBean>(){
                override fun onSuccess(data: ObjBean?) {
                    if (data?.userHomePersonInfoVO!=null){
                        val detail=data.userHomePersonInfoVO
                        // Cached for the QR dialog opened from btnQR.
                        userInfo=detail
                        getViewBinding()?.tvNickname?.setText(detail?.nickname ?: "")
                        // The nickname view is made focusable and given focus once data arrives.
                        getViewBinding()?.tvNickname?.isFocusable=true
                        getViewBinding()?.tvNickname?.isFocusableInTouchMode=true
                        getViewBinding()?.tvNickname?.requestFocus()
                        getViewBinding()?.tvTag?.setText(detail?.companyIndustry ?: "")
                        if (!TextUtils.isEmpty(detail?.associationEndTime)){
                            getViewBinding()?.tvEndTime?.visibility=View.VISIBLE
                            // Dashes in the end time become slashes, so a yyyy-MM-dd value is
                            // shown as yyyy/MM/dd after the label.
                            getViewBinding()?.tvEndTime?.text = String.format("会籍到期：%s", detail?.associationEndTime?.replace("-","/") ?: "")
                        }else{
                            getViewBinding()?.tvEndTime?.visibility=View.GONE
                        }
                        // Company name and branch name go on two lines; a missing one leaves that
                        // line empty.
                        getViewBinding()?.tvBranch?.text = String.format("%s\n%s", detail?.companyName ?: "",detail?.associationName ?: "")
                        getViewBinding()?.tvIntro?.setText(detail?.position ?: "")
                        ImageLoadUtils.showImageView(this@MyInformationActivity,detail?.headImg,getViewBinding()?.imgHead)
                        // Small QR code linking to the user's share page
                        val size = SizeUtils.dp2px(25f)
                        // The user id fills the query; a null id leaves it empty.
                        val url = String.format("http://share.app.example?userId=%s", detail?.id ?: "")
                        val bitmap: Bitmap = QRCodeUtils.createQRCodeBitmap(url,size,size,
                            "utf-8", "M", "1",
                            Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), null, 0.1f, null)
                        // The bitmap is built even when the binding is gone; only the load into
                        // the view is skipped.
                        getViewBinding()?.imgQR?.let { Glide.with(this@MyInformationActivity).asBitmap().load(bitmap).into(it) }
                    }
                    if (data?.userInfoAppVO != null) {
                        // Non-null here because the check above reads the same property.
                        val detail = data.userInfoAppVO!!
                        // Stored before the list is rebuilt, so an edit tapped afterwards is
                        // seeded with these values.
                        userExtInfo=detail
                        val list= arrayListOf(
                            ObjBean("我的生意",
                                arrayListOf(
                                    TypeBean("生意类别",detail.projectType ?: ""),
                                    TypeBean("生意简介",detail.projectIntro ?: "")
                                )
                            ),
                            ObjBean("地址",
                                arrayListOf(
                                    TypeBean("分会地址",String.format("%s/%s/%s/%s",detail.countryName ?: "",detail.provinceName ?: "",detail.cityName ?: "",detail.areaName ?: "")),
                                    TypeBean("公司地址",detail.address ?: ""),
                                    TypeBean("房间号",detail.roomNum ?: ""),
                                    TypeBean("邮编",detail.zipCode ?: ""))
                            ),
                            ObjBean("电话簿",
                                arrayListOf(
                                    TypeBean("常用号码",detail.commonPhone ?: ""),
                                    TypeBean("备用号码",detail.remarkPhone ?: ""),
                                    TypeBean("邮箱",detail.mail ?: ""),
                                    TypeBean("公司网址",detail.companyWebsite ?: ""))
                            ),
                            ObjBean("信息档案",
                                arrayListOf(
                                    TypeBean("目标",detail.archivesTarget ?: ""),
                                    TypeBean("成就",detail.archivesSuccess ?: ""),
                                    TypeBean("兴趣",detail.archivesInterest ?: ""),
                                    TypeBean("人脉",detail.archivesConnections ?: ""),
                                    TypeBean("技能",detail.archivesSkill ?: ""))
                            ),
                            ObjBean("引荐关键信息",
                                arrayListOf(
                                    TypeBean("理想的引荐",detail.recommendDream ?: ""),
                                    TypeBean("主营产品",detail.recommendProduct ?: ""),
                                    TypeBean("解决的首要问题",detail.recommendProblem ?: ""),
                                    TypeBean("最喜爱的故事",detail.recommendStory ?: ""),
                                    TypeBean("理想的引荐伙伴",detail.recommendPartner ?: ""))
                            ),
                        )
                        // Replaces all five sections at once with the loaded values.
                        informationAdapter?.setData(list)
                    }

                }

                // Only a toast; the header and sections keep whatever they showed before.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }

            }
        )
    }
    /**
     * Sends the uploaded file's URL as the new avatar. On success the header shows that URL
     * directly without fetching the profile again, and RESULT_OK tells the calling screen the
     * avatar changed.
     */
    private fun changeHead(url: String) {
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().changeHeadImg(url),
            object : MyObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    // Ends the indicator started in uploadFile; the failure branch does the same.
                    stopLoading()
                    ImageLoadUtils.showImageViewNomer(this@MyInformationActivity,url,getViewBinding()?.imgHead)
                    IToastUtils.showToast("修改成功")
                    setResult(RESULT_OK)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }

            })
    }

    /**
     * Starts the loading indicator for the whole upload-and-save chain. An empty or null result
     * from the upload stops it without any message, while a URL hands it on to changeHead, which
     * stops it when the request ends.
     */
    fun uploadFile(file: String) {
        startLoading()
        OosUtils.get()
            .uploadFile(this, file, object : OnCallback<String?> {
                override fun callback(t: String?) {
                    if (!TextUtils.isEmpty(t)) {
                        changeHead(t?:"")
                    } else {
                        stopLoading()
                    }
                }
            })
    }

    override fun onClickView(view: View?) {
        when(view?.id){
            R.id.btnChangeHead->{
                // When any of the permissions is missing, the explanation dialog is shown
                // before the system request. Denial does nothing, so the tap has no further
                // effect.
                if (!PermissionUtils.isGranted(*headPermissions)){
                    // The explanation dialog stays open during the system request and is dismissed
                    // in both callbacks.
                    val desc = MyDialog.showPermissionDesc(this@MyInformationActivity, "获取文件读写、相机权限说明","当前需获取文件读写、相机权限用于读取相册或拍照上传图片")
                    PermissionUtils.permission(*headPermissions).callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(granted: MutableList<String>) {
                            desc.dismiss()
                            // Only the first picked item's cutPath is uploaded; an empty result or
                            // cancel does nothing.
                            SelectPicUtils.getInstance(this@MyInformationActivity).openSinglePictureSelector(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: MutableList<LocalMedia>?) {
                                    if (result != null && result.size > 0) {
                                        LogUtils.e("===当前路径===" + result[0].cutPath)
                                        uploadFile(result[0].cutPath)
                                    }
                                }

                                override fun onCancel() {
                                }

                            })
                        }

                        override fun onDenied(
                            deniedForever: MutableList<String>,
                            denied: MutableList<String>,
                        ) {
                            desc.dismiss()
                        }

                    }).request()
                }else{
                    // With every permission already held, the picker opens at once with the same
                    // single-image handling as the granted callback.
                    SelectPicUtils.getInstance(this).openSinglePictureSelector(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: MutableList<LocalMedia>?) {
                            if (result != null && result.size > 0) {
                                LogUtils.e("===当前路径===" + result[0].cutPath)
                                uploadFile(result[0].cutPath)
                            }
                        }

                        override fun onCancel() {
                        }

                    })
                }

            }
            R.id.btnQR->{
                // Passes userInfo as it stands, which is null until a profile load has returned
                // the header part.
                CusDialog.showMyQRCode(this@MyInformationActivity,userInfo)
            }
        }
    }

    /**
     * Codes 1 to 5 are those given by the five edit buttons. The profile is fetched again whatever
     * resultCode the editor returns, including when the user backs out without saving, so the list
     * always reflects the server.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            in 1..5 -> {
                getUserInformation()
            }
        }
    }
}
