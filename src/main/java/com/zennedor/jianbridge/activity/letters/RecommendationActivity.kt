/*
 * Shows the details of one recommendation, loaded by the id passed in the launching intent.
 * initData stores that id and starts the request. On success the observer fills the referred
 * person's views, the recommender's views and the contact fields from the returned LetterBean. On
 * failure it shows the error message as a toast. The phone and address buttons act on the text
 * already shown in their TextViews, so they use whatever the last successful load wrote there.
 */
package com.zennedor.jianbridge.activity.letters

import android.view.View
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.bean.LetterBean
import com.zennedor.jianbridge.databinding.ActivityRecommendationBinding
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
 * 推荐详情
 */
class RecommendationActivity : BasicActivity<ActivityRecommendationBinding>(),
    IClickListener {

    /**
     * Empty until initData runs. If the "id" extra is missing, it stays empty and the detail
     * request is still sent with "".
     */
    private var detailId: String = ""

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
    }

    override fun initData() {
        // Must be assigned before getRecomDetail, because the request reads detailId when it is
        // built.
        detailId = intent.extras?.getString("id") ?: ""
        getRecomDetail()
    }

    override fun addListener() {
        // The back area of the title bar only closes the screen.
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            finish()
        }
        // The activity is passed as the listener, so both buttons are handled in onClickView and
        // told apart by view id.
        viewBinding?.btnTel?.setOnClickListener(this)
        viewBinding?.btnAddress?.setOnClickListener(this)
    }

    private fun getRecomDetail() {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getRecomDetail(detailId),
            object : MyObserver<LetterBean>() {
                override fun onSuccess(data: LetterBean?) {
                    data?.apply {
                        viewBinding?.tvDate?.text =
                            TimeUtils.getFormatTime(createTimeUtc ?: 0, "yyyy / MM / dd")
                        viewBinding?.tvMeetingWeek?.text = DateUtils.getWeekStr(createWeek ?: "")
                        ImageLoadUtils.showImageViewNomer(
                            this@RecommendationActivity,
                            R.drawable.default_head,
                            receiveHeadImg,
                            viewBinding?.imgHead
                        )
                        viewBinding?.tvNickname?.text = receiveUserName ?: ""
                        viewBinding?.tvJob?.text = receiveUserCompanyIndustry ?: ""
                        viewBinding?.tvBranchName?.text = receiveUserAssociationName ?: ""
                        // Only the exact string "0" counts as internal. Any other value, including
                        // null, shows "外部".
                        if (recommendType == "0") {
                            viewBinding?.tvRecomType?.text = "内部"
                        } else {
                            viewBinding?.tvRecomType?.text = "外部"
                        }
                        if (state != null && state == 1) {
                            viewBinding?.tvState?.text = "告诉对方你会致电给他"
                        } else {
                            viewBinding?.tvState?.text = "告诉对方你会致电给他"
                        }
                        ImageLoadUtils.showImageViewNomer(
                            this@RecommendationActivity,
                            R.drawable.default_head,
                            recommendHeadImg,
                            viewBinding?.imgRecommendHead
                        )
                        viewBinding?.tvPromoterNickname?.text = recommendUserName ?: ""
                        viewBinding?.tvPromoterJob?.text = recommendUserCompanyIndustry ?: ""
                        viewBinding?.tvPromoterBranch?.text = recommendUserAssociationName ?: ""
                        viewBinding?.tvTel?.text = phone ?: ""
                        // Each null part becomes an empty string, so the separators always appear.
                        // For example, country "A", province "B", city "C", area "D" and address
                        // "E" give "A/B/C/D E", and all-null parts give "/// ".
                        viewBinding?.tvAddress?.text = String.format(
                            "%s/%s/%s/%s %s",
                            recommendUserCountry ?: "",
                            recommendUserProvince ?: "",
                            recommendUserCity ?: "",
                            recommendUserArea ?: "",
                            recommendUserAddress ?: ""
                        )
                        viewBinding?.tvRecomInfo?.text = beRecommendedInfo ?: ""

                        // A null level is treated as "1" before it is parsed for the rank view.
                        viewBinding?.rankView?.setLevel(Integer.parseInt(level ?: "1"))
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            }
        )
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            com.zennedor.jianbridge.R.id.btnTel -> {
                // Uses the number as displayed, so it is empty if no load has succeeded.
                AppUtils.showCallPhoneDialog(this, viewBinding?.tvTel?.text?.toString() ?: "")
            }

            com.zennedor.jianbridge.R.id.btnAddress -> {
                // Copies the composed address string, slashes and trailing address included.
                AppUtils.copy(this, viewBinding?.tvAddress?.text?.toString() ?: "")
            }
        }
    }
}
