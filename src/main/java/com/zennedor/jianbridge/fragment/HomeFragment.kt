/*
 * Shows the member's home screen: a profile header, scrolling notice titles, next meeting details,
 * personal record counts and a list of statistics for a chosen period. getHomeData fills
 * everything except the statistics list from one request. getStatisticsNum stores its result in
 * statisticsData and redraws the list, whose rows pick their value by matching the row label. The
 * three period radio buttons go through onCheckedChanged to checkTimeData, which fixes the check
 * states and asks for statistics with null, "2" or "1". initData and pull-to-refresh load both
 * requests, a RESULT_OK return under request code 11 reloads only the home data, and the unread
 * message count in the title bar is reloaded on resume and whenever the fragment is shown again.
 */
package com.zennedor.jianbridge.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import cn.jpush.android.api.JPushInterface
import com.zennedor.jianbridge.MainActivity
import com.zennedor.jianbridge.MyApp
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.letters.AddRecommendationActivity
import com.zennedor.jianbridge.activity.letters.AddThankLettersActivity
import com.zennedor.jianbridge.activity.letters.AddVisitRecordActivity
import com.zennedor.jianbridge.activity.mine.MyInformationActivity
import com.zennedor.jianbridge.activity.msg.SysNoticeActivity
import com.zennedor.jianbridge.bean.ObjBean
import com.zennedor.jianbridge.bean.StatisticsBean
import com.zennedor.jianbridge.databinding.FragmentHomeBinding
import com.zennedor.jianbridge.databinding.ItemHomeRecordListBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.jianbridge.utils.DateUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IToastUtils
import java.math.BigDecimal

/**
 * 主页
 */
class HomeFragment : BasicFragment<FragmentHomeBinding>(), IClickListener, CompoundButton.OnCheckedChangeListener {

    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the two strings that newInstance packs into the arguments; without arguments
        // both stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    companion object {

        /**
         * JvmStatic lets Java callers write HomeFragment.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HomeFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * Built in initView; until then the notifyDataSetChanged call in getStatisticsNum does nothing
     * because of the safe call.
     */
    private var dataAdapter : CommonRecyclerAdapter<String, ItemHomeRecordListBinding>?=null
    /**
     * Row labels in display order; each must equal a branch label in convert exactly, or that row
     * gets no value set.
     */
    private val dataList =arrayListOf("一对一","给出引荐","收到引荐","给出生意成交金额","收到生意成交金额","分会培训记录","嘉宾")
    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot,false)
        dataAdapter = object : CommonRecyclerAdapter<String, ItemHomeRecordListBinding>(requireContext(),dataList,R.layout.item_home_record_list){
            override fun convert(holder:CommonRecyclerHolder, binding: ItemHomeRecordListBinding?, bean: String?) {
                binding?.tvName?.text = bean ?: ""
                // Values come from statisticsData, which is null until the first statistics
                // response, so every row shows 0 at first. Money is cut to two decimals with
                // ROUND_DOWN, so 12.349 shows as 12.34 and -1.239 as -1.23.
                when(bean){
                    "一对一" -> binding?.tvContent?.text = String.format("%s",statisticsData?.visitLogNum ?: 0)
                    "给出引荐" -> binding?.tvContent?.text = String.format("%s",statisticsData?.giveRecommendNum ?: 0)
                    "收到引荐" -> binding?.tvContent?.text = String.format("%s",statisticsData?.receiveRecommendNum ?: 0)
                    "给出生意成交金额" -> binding?.tvContent?.text = String.format("%s",statisticsData?.giveThanksLogMoney?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
                    "收到生意成交金额" -> binding?.tvContent?.text = String.format("%s",statisticsData?.receiveThanksLogMoney?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
                    "分会培训记录" -> binding?.tvContent?.text = String.format("%s",statisticsData?.meetingLogNum ?: 0)
                    "嘉宾" -> binding?.tvContent?.text = String.format("%s",statisticsData?.inviteNum ?: 0)
                    else -> {}
                }
            }
        }
        viewBinding?.rvList?.adapter = dataAdapter
        // Keeps the list itself from taking focus.
        viewBinding?.rvList?.isFocusable = false
    }

    override fun initData() {
        // Only pull-to-refresh is used; loading more is turned off.
        viewBinding?.refreshLayout?.setEnableLoadMore(false)
        getHomeData()
        // null asks for the whole period, the same as rbAll in checkTimeData.
        getStatisticsNum(null)
        // A pull refresh reloads both requests, the statistics for the period still checked.
        viewBinding?.refreshLayout?.setOnRefreshListener {
            getHomeData()
            // rbTwelve maps to "2", rbSix to "1" and anything else to null, the same codes
            // checkTimeData sends.
            getStatisticsNum(if (viewBinding?.rbTwelve?.isChecked == true) "2" else if (viewBinding?.rbSix?.isChecked == true) "1" else null)
        }
    }

    /**
     * Lets the push alias be set only on the first successful home response of this fragment
     * instance; later reloads skip it.
     */
    var isRegisterJPush = false

    /**
     * When the fragment is shown again after being hidden, it reapplies the immersive title
     * layout, puts focus back on the nickname and reloads the unread count in the title bar.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            setImmerseLayout(false)
            viewBinding?.tvNickname?.requestFocus()
            getMsgCount(viewBinding?.titleBar,null)
        }
    }

    override fun onResume() {
        super.onResume()
        // onHiddenChanged is not called on resume, so the count is reloaded here as well.
        getMsgCount(viewBinding?.titleBar,null)
    }

    override fun addListener() {
        viewBinding?.rbAll?.setOnCheckedChangeListener(this)
        viewBinding?.rbTwelve?.setOnCheckedChangeListener(this)
        viewBinding?.rbSix?.setOnCheckedChangeListener(this)

        viewBinding?.clUser?.setOnClickListener(this)
        viewBinding?.tsView?.setOnClickListener(this)

        viewBinding?.btnRecommend?.setOnClickListener(this)
        viewBinding?.btnThank?.setOnClickListener(this)
        viewBinding?.btnRecord?.setOnClickListener(this)

        // The left area of the title bar opens the drawer of the host MainActivity; with no host
        // activity the cast gives null and the click does nothing.
        viewBinding?.titleBar?.setLeftLayoutClickListener { (activity as MainActivity?)?.drawerOpen() }
    }

    /**
     * Checks exactly one button and loads its statistics: 1 checks rbTwelve and sends "2", 2
     * checks rbSix and sends "1", any other value checks rbAll and sends null. Unchecking the
     * other buttons fires onCheckedChanged with isChecked false, which is ignored. Setting the
     * already checked button to true fires nothing, because its state does not change, so no loop
     * arises.
     */
    private fun checkTimeData(position:Int){
        when(position){
            1 ->{
                viewBinding?.rbAll?.isChecked =false
                viewBinding?.rbTwelve?.isChecked =true
                viewBinding?.rbSix?.isChecked =false
                getStatisticsNum("2")
            }
            2 ->{
                viewBinding?.rbAll?.isChecked =false
                viewBinding?.rbTwelve?.isChecked =false
                viewBinding?.rbSix?.isChecked =true
                getStatisticsNum("1")
            }
            else ->{
                viewBinding?.rbAll?.isChecked =true
                viewBinding?.rbTwelve?.isChecked =false
                viewBinding?.rbSix?.isChecked =false
                getStatisticsNum(null)
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only the newly checked button acts, so each tap leads to one statistics request.
        if (isChecked) {
            when (buttonView?.id) {
                R.id.rbAll -> {
                    checkTimeData(0)
                }
                R.id.rbTwelve -> {
                    checkTimeData(1)
                }
                R.id.rbSix -> {
                    checkTimeData(2)
                }
            }
        }
    }

    private fun getHomeData(){
        HttpRequest.send(requireContext(), RetrofitUtils.getApiServer().getHomeInfo(),object : MyObserver<ObjBean>(requireActivity()){
            override fun onSuccess(data: ObjBean?) {
                // The refresh indicator is closed before any data is applied, so it closes even
                // when the response body is null.
                closeRefresh(viewBinding?.refreshLayout)
                data?.userHomePersonInfoVO?.let { user->
                    if (!isRegisterJPush){
                        JPushInterface.setAlias(requireContext(),1,user.id ?: "")
                        isRegisterJPush = true
                    }
                    // Stores the profile app-wide through MyApp before the header is filled.
                    MyApp.setUserData(user)
                    viewBinding?.tvNickname?.text = user.nickname ?: ""
                    // The nickname is made focusable here so that this requestFocus call, and the
                    // one in onHiddenChanged, can take effect.
                    viewBinding?.tvNickname?.isFocusable = true
                    viewBinding?.tvNickname?.isFocusableInTouchMode = true
                    viewBinding?.tvNickname?.requestFocus()
                    // Dashes in the end date become slashes, so yyyy-MM-dd shows as yyyy/MM/dd.
                    viewBinding?.tvEndTime?.text = String.format("会籍到期：%s",user.associationEndTime?.replace("-","/") ?: "")
                    viewBinding?.tvBranch?.text = user.associationName ?: ""
                    viewBinding?.tvIntro?.text = user.position ?: ""
                    // Industry is hidden with GONE, taking no space, when it is null or empty.
                    if (user.companyIndustry.isNullOrEmpty()){
                        viewBinding?.tvIndustry?.visibility = View.GONE
                    }else{
                        viewBinding?.tvIndustry?.visibility = View.VISIBLE
                        viewBinding?.tvIndustry?.text = user.companyIndustry ?: ""
                    }
                    ImageLoadUtils.showImageView(requireContext(),user.headImg,viewBinding?.imgHead)
                }
                val contentList = arrayListOf<String>()
                data?.noticeAppVO?.forEach { bean ->
                    contentList.add(bean.title ?: "")
                }
                // With no titles the switcher keeps whatever it showed before; setTextStillTime
                // gets 5000.
                if (contentList.isNotEmpty()){
                    viewBinding?.tsView?.setResources(contentList)
                    viewBinding?.tsView?.setTextStillTime(5000)
                }
                val unReadNum = data?.unReadNum ?: 0
                // The badge shows only for a positive count; INVISIBLE, not GONE, keeps its space
                // in the layout.
                if (unReadNum > 0){
                    viewBinding?.tvContent?.visibility = View.VISIBLE
                    viewBinding?.tvContent?.text = String.format("%s",unReadNum)
                }else{
                    viewBinding?.tvContent?.visibility = View.INVISIBLE
                }
                data?.userAssociationAppVO?.let { meeting ->
                    viewBinding?.tvMeetingDate?.text = meeting.nextMeetingDate?.replace("-","/") ?: ""
                    viewBinding?.tvMeetingWeek?.text = DateUtils.getWeekStr(meeting.meetingTime ?: "")
                    // Only non-empty parts are joined with "/", so a country and a city with no
                    // province or area give country/city.
                    val addressList = arrayListOf<String>()
                    if (!TextUtils.isEmpty(meeting.countryName)){
                        addressList.add(meeting.countryName ?: "")
                    }
                    if (!TextUtils.isEmpty(meeting.provinceName)){
                        addressList.add(meeting.provinceName ?: "")
                    }
                    if (!TextUtils.isEmpty(meeting.cityName)){
                        addressList.add(meeting.cityName ?: "")
                    }
                    if (!TextUtils.isEmpty(meeting.areaName)){
                        addressList.add(meeting.areaName ?: "")
                    }
                    viewBinding?.tvMeetingAddress?.text = addressList.joinToString("/")
                }
                // These are the personal record totals, separate from the period statistics in the
                // list.
                data?.userTotalCreateCountAppVO?.let { count->
                    viewBinding?.tvRecomNum?.text = String.format("%s",count.recommendLogNum ?: 0)
                    viewBinding?.tvThankNum?.text = String.format("%s",count.thanksLogNum ?: 0)
                    viewBinding?.tvVisitNum?.text = String.format("%s",count.visitLogNum ?: 0)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                // The refresh indicator is closed on failure too, so a failed pull does not leave
                // it open.
                closeRefresh(viewBinding?.refreshLayout)
            }
        })
    }

    var statisticsData :StatisticsBean?=null
    /**
     * Does not close the refresh layout; only getHomeData does. On failure statisticsData keeps
     * its previous value and the rows are not redrawn.
     */
    private fun getStatisticsNum(timeStatus:String?){//不传是全部
        HttpRequest.send(requireContext(), RetrofitUtils.getApiServer().getStatisticsNum(timeStatus,null),object : MyObserver<StatisticsBean>(){
            override fun onSuccess(data: StatisticsBean?) {
                statisticsData = data
                dataAdapter?.notifyDataSetChanged()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }




    override fun onClickView(view: View?) {
        when (view?.id) {
            // Both screens share request code 11, so a RESULT_OK return from either one reloads
            // the home data.
            R.id.clUser -> mystartActivityForResult(MyInformationActivity::class.java,11)
            R.id.tsView -> mystartActivityForResult(SysNoticeActivity::class.java,11)

            // These three screens open without a result, so returning from them reloads nothing.
            R.id.btnRecommend -> mystartActivity(AddRecommendationActivity::class.java)
            R.id.btnThank -> mystartActivity(AddThankLettersActivity::class.java)
            R.id.btnRecord -> mystartActivity(AddVisitRecordActivity::class.java)
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                // Only the home data is reloaded; the statistics list keeps its current values.
                11 -> getHomeData()
                else -> {}
            }
        }
    }
}
