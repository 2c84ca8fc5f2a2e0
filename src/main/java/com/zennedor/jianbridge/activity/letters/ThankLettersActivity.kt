/*
 * Displays the details of one thank-you letter, fetched by id. initData reads the id from the
 * launching intent and then calls getThankDetail, so detailId must be set before the request is
 * built. The request goes through HttpRequest with a MyObserver callback. On success, the callback
 * fills the receiver's views, the sender's views, the fee, the type labels and the content. On
 * failure, it shows the error message as a toast.
 */
package com.zennedor.jianbridge.activity.letters

import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.bean.LetterBean
import com.zennedor.jianbridge.databinding.ActivityThankLettersBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.jianbridge.utils.DateUtils
import com.zennedor.library.R
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import java.math.BigDecimal

/**
 * 感谢信
 */
class ThankLettersActivity: BasicActivity<ActivityThankLettersBinding>() {

    /**
     * Letter id passed in the "id" extra; stays empty until initData runs.
     */
    private var detailId: String = ""

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot,true)
    }


    override fun initData() {
        // If the extras or the key are missing, the id is empty and the request is still sent with
        // "".
        detailId = intent.extras?.getString("id") ?: ""

        getThankDetail()
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { this.finish() }
    }

    /**
     * 感谢信接口
     */
    private fun getThankDetail(){
        HttpRequest.send(this, RetrofitUtils.getApiServer().getThankDetail(detailId), object : MyObserver<LetterBean>() {
            override fun onSuccess(data: LetterBean?) {
                // A null body leaves every view as laid out, with no message.
                if (data!=null){
                    // A missing timestamp is passed to the formatter as 0 rather than skipped.
                    viewBinding?.tvDate?.text = TimeUtils.getFormatTime(data.createTimeUtc ?: 0,"yyyy / MM / dd") //发件时间
                    viewBinding?.tvMeetingWeek?.text = DateUtils.getWeekStr(data.createWeek ?: "")

                    ImageLoadUtils.showImageViewNomer(this@ThankLettersActivity,
                        R.drawable.default_head,data.receiveHeadImg, viewBinding?.imgHead) //收件人头像
                    viewBinding?.tvNickname?.text = data.receiveUserName ?: "" //收件人名称
                    viewBinding?.tvJob?.text = data.receiveUserCompanyIndustry ?: ""
                    viewBinding?.tvBranchName?.text = data.receiveUserAssociationName ?: ""

                    ImageLoadUtils.showImageViewNomer(this@ThankLettersActivity,
                        R.drawable.default_head,data.sendUserHeadImg, viewBinding?.imgHeadPromoter) //发件人头像
                    viewBinding?.tvPromoterNickname?.text = data.sendUserName ?: ""
                    viewBinding?.tvPromoterJob?.text = data.sendUserCompanyIndustry ?: ""
                    viewBinding?.tvPromoterBranch?.text = data.sendUserAssociationName ?: ""

                    // ROUND_DOWN truncates instead of rounding, so 12.349 shows as "￥12.34". A
                    // null amount shows as "￥0".
                    viewBinding?.tvPrice?.text = String.format("￥%s", data.money?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0) //感谢费
                    // Any value other than "0", including null, is labelled as repeat business.
                    when(data.type){ //信件类型
                        "0" -> viewBinding?.tvType?.text = "新的生意"
                        else -> viewBinding?.tvType?.text = "重复的生意"
                    }

                    // An unknown or null code sets an empty label.
                    when(data.recommendType){ //引荐类型
                        "0" -> viewBinding?.tvRecomType?.text = "内部"
                        "1" -> viewBinding?.tvRecomType?.text = "外部"
                        "2" -> viewBinding?.tvRecomType?.text = "3层或以上"
                        else-> viewBinding?.tvRecomType?.text = ""
                    }
                    viewBinding?.tvContent?.text = data.content ?: ""

                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                // The message from the observer is shown as is, and nothing is retried.
                IToastUtils.showToast(errorMsg)
            }
        })
    }
}
