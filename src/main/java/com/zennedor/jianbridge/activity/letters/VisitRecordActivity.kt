/*
 * Shows the details of one visit record fetched from the server by the id passed in the launching
 * intent. initView prepares a two-column image list, then initData reads the id and starts the
 * request. On success, the response fills the sender and receiver profiles, the dates, the
 * address, the theme and at most one picture. A failure only shows a toast. Tapping btnAddress
 * passes the address text currently shown to AppUtils.copy.
 */
package com.zennedor.jianbridge.activity.letters

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.adapter.ImageAdapter
import com.zennedor.jianbridge.bean.LetterBean
import com.zennedor.jianbridge.databinding.ActivityVisitRecordBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.jianbridge.utils.AppUtils
import com.zennedor.jianbridge.utils.DateUtils
import com.zennedor.library.R
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils

/**
 * 拜访记录
 */
class VisitRecordActivity :
    BasicActivity<ActivityVisitRecordBinding>(),
    IClickListener {

    /**详情id*/
    private var detailId: String = ""

    /**图片*/
    private var picAdapter: ImageAdapter? = null

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot,true)

        // The adapter starts empty and gets its data only in the response callback, so it must be
        // created here before the request starts.
        picAdapter = ImageAdapter(this, arrayListOf())
        picAdapter?.setGridCount(2)
        picAdapter?.setScreenWid(SizeUtils.dp2px(230f))
        viewBinding?.rvPics?.adapter = picAdapter
        viewBinding?.rvPics?.isFocusable = false
    }

    override fun initData() {
        // A missing extra leaves the id empty, and the request is still sent with it.
        detailId = intent.extras?.getString("id") ?: ""
        getVisitLogDetail()
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            finish()
        }
        viewBinding?.btnAddress?.setOnClickListener(this)
    }

    /**
     * 获取拜访详情
     */
    private fun getVisitLogDetail() {
        HttpRequest.send(this, RetrofitUtils.getApiServer().getVisitLogDetail(detailId), object : MyObserver<LetterBean>() {
            override fun onSuccess(data: LetterBean?) {
                data?.let {
                    // A null timestamp falls back to 0 rather than leaving the field blank.
                    viewBinding?.tvDate?.text = TimeUtils.getFormatTime(it.createTimeUtc ?: 0, "yyyy / MM / dd")
                    viewBinding?.tvMeetingWeek?.text = DateUtils.getWeekStr(it.createWeek ?: "")
                    //发送方
                    ImageLoadUtils.showImageViewNomer(this@VisitRecordActivity, R.drawable.default_head, it.realSendUserHeadImg, viewBinding?.imgHead)
                    viewBinding?.tvNickname?.text = it.realSendUserName ?: ""
                    viewBinding?.tvJob?.text = it.realSendUserCompanyIndustry ?: ""
                    viewBinding?.tvBranchName?.text = it.realSendUserAssociationName ?: ""

                    ImageLoadUtils.showImageViewNomer(this@VisitRecordActivity, R.drawable.default_head, it.receiveUserHeadImg, viewBinding?.imgHeadVisited)
                    viewBinding?.tvNicknameVisited?.text = it.receiveUserName ?: ""
                    viewBinding?.tvJobVisited?.text = it.receiveUserCompanyIndustry ?: ""
                    viewBinding?.tvBranchVisited?.text = it.receiveUserAssociationName ?: ""
                    // Dashes in visitTime become slashes and the week string is appended after a
                    // slash, so "yyyy-MM-dd" shows as "yyyy/MM/dd/" plus the week.
                    viewBinding?.tvDateVisit?.text = String.format("%s/%s", (it.visitTime ?: "").replace("-", "/"), DateUtils.getWeekStr(it.visitWeek ?: ""))
                    viewBinding?.tvAddress?.text = it.address ?: ""
                    viewBinding?.tvTheme?.text = it.theme ?: ""
                    // The record carries a single image string, so the list holds one item or is
                    // cleared to empty. Clearing it stops an older picture from staying on screen.
                    if (!TextUtils.isEmpty(it.img)){
                        picAdapter?.setData(arrayListOf(it.img ?: ""))
                    }else{
                        picAdapter?.setData(arrayListOf())
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            // Uses the app's R, because the imported R is the library's and only supplies the
            // default avatar.
            com.zennedor.jianbridge.R.id.btnAddress -> {
                AppUtils.copy(this, viewBinding?.tvAddress?.text?.toString() ?: "")
            }
        }
    }
}
