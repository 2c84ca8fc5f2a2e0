/*
 * Shows one titled section of a member's profile as groups, each a heading over key/value rows.
 * The title comes from the fragment arguments and the profile from the companion value stored by
 * newInstance. initView turns them into ObjBean groups of TypeBean rows for InformationAdapter,
 * whose nested per-group adapter lays out each row. For the 我的见证 section the rows first show
 * zeros, then getStatisticsNum fetches the member's numbers and replaces the whole list. Row
 * widths, and the image grid for the 技能 row, also depend on the title.
 */
package com.zennedor.jianbridge.fragment.member

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.adapter.ImageAdapter
import com.zennedor.jianbridge.bean.InformationBean
import com.zennedor.jianbridge.bean.ObjBean
import com.zennedor.jianbridge.bean.StatisticsBean
import com.zennedor.jianbridge.bean.TypeBean
import com.zennedor.jianbridge.databinding.FragmentQueryMemberUserinfoBinding
import com.zennedor.jianbridge.databinding.ItemMyInformationListBinding
import com.zennedor.jianbridge.databinding.ItemMyInformationNextListBinding
import com.zennedor.jianbridge.fragment.BasicFragment
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.jianbridge.utils.AppUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import java.math.RoundingMode

class MenberUserInfoFragment : BasicFragment<FragmentQueryMemberUserinfoBinding>() {

    /**
     * Picks both the rows built in initInformationData and the label and value widths used when
     * binding each row.
     */
    private var title: String = ""

    private var param2: String = ""

    /**
     * Built in initInformationData and reused by getStatisticsNum to swap in the fetched rows.
     */
    private var informationAdapter: InformationAdapter? = null

    /**
     * Null until getStatisticsNum succeeds. While it is null, every count and amount reads 0.
     */
    private var statisticsData: StatisticsBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only title is read. A missing argument leaves "", which matches no section and gives an
        // empty list.
        arguments?.let {
            title = it.getString(ARG_PARAM1) ?: ""
        }
    }

    override fun initView() {
        initInformationData()
    }

    /**
     * Builds the rows for the current title from informationData and statisticsData, showing each
     * missing value as an empty string or 0, then attaches a new adapter to rvList. Only the 我的见证
     * title goes on to request statistics, so the other sections are shown once and never
     * refreshed.
     */
    private fun initInformationData() {
        // title must equal one of these four titles exactly. Any other value shows nothing.
        val dataList: MutableList<ObjBean> =
            when (title) {
                "基本信息" -> { // 基本信息
                    // The 分会地址 row joins four names with slashes and keeps empty slots. With only
                    // the country A and city C known, it reads A//C/.
                    mutableListOf(
                        ObjBean(
                            "用户生意", mutableListOf(
                                TypeBean("生意类别", informationData?.projectType ?: ""),
                                TypeBean("生意简介", informationData?.projectIntro ?: ""),
                            )
                        ),
                        ObjBean(
                            "地址", mutableListOf(
                                TypeBean(
                                    "分会地址",
                                    String.format(
                                        "%s/%s/%s/%s",
                                        informationData?.countryName ?: "",
                                        informationData?.provinceName ?: "",
                                        informationData?.cityName ?: "",
                                        informationData?.areaName ?: "",
                                    )
                                ),
                                TypeBean("公司地址", informationData?.address ?: ""),
                                TypeBean("房间号", informationData?.roomNum ?: ""),
                                TypeBean("邮编", informationData?.zipCode ?: ""),
                            )
                        ),
                    )
                }

                "信息档案" -> { // 信息档案
                    mutableListOf(
                        ObjBean(
                            "个人档案", mutableListOf(
                                TypeBean("目标", informationData?.archivesTarget ?: ""),
                                TypeBean("成就", informationData?.archivesSuccess ?: ""),
                                TypeBean("兴趣", informationData?.archivesInterest ?: ""),
                                TypeBean("人脉", informationData?.archivesConnections ?: ""),
                                TypeBean("技能", informationData?.archivesSkill ?: ""),
                            )
                        ),
                    )
                }

                "引荐关键信息" -> { // 引荐关键信息
                    mutableListOf(
                        ObjBean(
                            "关键信息", mutableListOf(
                                TypeBean("理想的引荐", informationData?.recommendDream ?: ""),
                                TypeBean("主营产品", informationData?.recommendProduct ?: ""),
                                TypeBean("解决的首要问题", informationData?.recommendProblem ?: ""),
                                TypeBean("最喜爱的故事", informationData?.recommendStory ?: ""),
                                TypeBean("理想的引荐伙伴", informationData?.recommendPartner ?: ""),
                            )
                        ),
                    )
                }

                "我的见证" -> { // 我的见证
                    // On a fresh fragment statisticsData is still null here, so every row shows 0.
                    // Amounts are cut, not rounded, to two decimals, so 12.349 shows as 12.34.
                    mutableListOf(
                        ObjBean(
                            "我的见证", mutableListOf(
                                TypeBean(
                                    "一对一",
                                    String.format("%s", statisticsData?.visitLogNum ?: 0)
                                ),
                                TypeBean(
                                    "给出引荐",
                                    String.format("%s", statisticsData?.giveRecommendNum ?: 0)
                                ),
                                TypeBean(
                                    "收到引荐",
                                    String.format("%s", statisticsData?.receiveRecommendNum ?: 0)
                                ),
                                TypeBean(
                                    "给出生意成交金额",
                                    String.format(
                                        "%s",
                                        statisticsData?.giveThanksLogMoney?.setScale(
                                            2, RoundingMode.DOWN
                                        ) ?: 0
                                    )
                                ),
                                TypeBean(
                                    "收到生意成交金额",
                                    String.format(
                                        "%s",
                                        statisticsData?.receiveThanksLogMoney?.setScale(
                                            2, RoundingMode.DOWN
                                        ) ?: 0
                                    )
                                ),
                                TypeBean(
                                    "分会培训记录",
                                    String.format("%s", statisticsData?.meetingLogNum ?: 0)
                                ),
                                TypeBean("嘉宾", String.format("%s", statisticsData?.inviteNum ?: 0)),
                            )
                        ),
                    )
                }

                else -> arrayListOf()
            }
        // A new adapter is created on each run, so a repeated initView replaces whatever rows
        // rvList showed before.
        informationAdapter = InformationAdapter()
        viewBinding?.rvList?.adapter = informationAdapter
        informationAdapter?.setData(dataList)

        // The request is sent after the adapter is attached so the response has an adapter to
        // fill. The response replaces the zero rows rather than adding to them.
        if (title == "我的见证") {
            getStatisticsNum()
        }
    }

    /**
     * Requests the member's counts, passing null as the first argument and the profile's userId,
     * or an empty string when no profile was stored.
     */
    private fun getStatisticsNum() {
        HttpRequest.send(
            requireContext(),
            RetrofitUtils.getApiServer().getStatisticsNum(null, informationData?.userId ?: ""),
            object : MyObserver<StatisticsBean>() {
                override fun onSuccess(data: StatisticsBean?) {
                    // Kept on the fragment, so a later initInformationData on this instance starts
                    // from these values instead of zeros.
                    statisticsData = data
                    // Replaces the whole list with a single 我的见证 group. Its rows and formatting
                    // must stay in step with the same branch in initInformationData.
                    informationAdapter?.setData(
                        mutableListOf(
                            ObjBean(
                                "我的见证", mutableListOf(
                                    TypeBean(
                                        "一对一",
                                        String.format("%s", statisticsData?.visitLogNum ?: 0)
                                    ),
                                    TypeBean(
                                        "给出引荐",
                                        String.format("%s", statisticsData?.giveRecommendNum ?: 0)
                                    ),
                                    TypeBean(
                                        "收到引荐",
                                        String.format("%s", statisticsData?.receiveRecommendNum ?: 0)
                                    ),
                                    TypeBean(
                                        "给出生意成交金额",
                                        String.format(
                                            "%s",
                                            statisticsData?.giveThanksLogMoney?.setScale(
                                                2, RoundingMode.DOWN
                                            ) ?: 0
                                        )
                                    ),
                                    TypeBean(
                                        "收到生意成交金额",
                                        String.format(
                                            "%s",
                                            statisticsData?.receiveThanksLogMoney?.setScale(
                                                2, RoundingMode.DOWN
                                            ) ?: 0
                                        )
                                    ),
                                    TypeBean(
                                        "分会培训记录",
                                        String.format("%s", statisticsData?.meetingLogNum ?: 0)
                                    ),
                                    TypeBean(
                                        "嘉宾",
                                        String.format("%s", statisticsData?.inviteNum ?: 0)
                                    ),
                                )
                            ),
                        )
                    )
                }

                // The zero rows stay in place; only a toast is shown.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    override fun addListener() {
    }

    override fun initData() {
    }

    companion object {
        /**
         * Key under which the title is stored in the arguments Bundle.
         */
        private const val ARG_PARAM1 = "param1"

        /**
         * The title travels in the arguments Bundle, but the profile is written to the companion's
         * informationData, not the Bundle.
         */
        @JvmStatic
        fun newInstance(title: String, informationBean: InformationBean?) =
            MenberUserInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, title)
                }
                informationData = informationBean
            }

        /**
         * Held in the companion, so there is one value for the whole class. Every instance reads
         * whatever the latest newInstance call stored, at the moment it builds rows or requests
         * statistics.
         */
        private var informationData: InformationBean? = null
    }

    /**
     * 信息适配器
     */
    inner class InformationAdapter :
        CommonRecyclerAdapter<ObjBean, ItemMyInformationListBinding>(
            requireActivity(),
            R.layout.item_my_information_list
        ) {
        /**
         * Binds one group: its heading, plus a fresh nested adapter over the group's rows, or an
         * empty list when infoList is null. Because InformationAdapter is an inner class, the row
         * code can read the fragment's title.
         */
        override fun convert(
            holder: CommonRecyclerHolder,
            viewBinding: ItemMyInformationListBinding?,
            t: ObjBean?
        ) {
            viewBinding?.tvTitle?.text = t?.name ?: ""
            viewBinding?.tvTitle?.setTextColor(Color.parseColor("#333333"))

            viewBinding?.rvNext?.adapter =
                object : CommonRecyclerAdapter<TypeBean, ItemMyInformationNextListBinding>(
                    requireActivity(),
                    t?.infoList ?: arrayListOf(),
                    R.layout.item_my_information_next_list
                ) {
                    override fun convert(
                        holder: CommonRecyclerHolder,
                        viewBinding: ItemMyInformationNextListBinding?,
                        t: TypeBean?
                    ) {
                        // Layout params are set on every bind. 引荐关键信息 gets a 125dp label column.
                        // 我的见证 gives the label width MATCH_PARENT with weight 1 and lets the value
                        // wrap. Every other title gets an 80dp label with the value filling the
                        // row.
                        if (title == "引荐关键信息") {
                            viewBinding?.tvTypeName?.layoutParams = LinearLayout.LayoutParams(
                                SizeUtils.dp2px(125f), LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            viewBinding?.tvTypeContent?.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        } else if (title == "我的见证") {
                            viewBinding?.tvTypeName?.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                weight = 1f
                            }
                            viewBinding?.tvTypeContent?.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        } else {
                            viewBinding?.tvTypeName?.layoutParams = LinearLayout.LayoutParams(
                                SizeUtils.dp2px(80f), LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            viewBinding?.tvTypeContent?.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        }
                        viewBinding?.tvTypeName?.setTextColor(Color.parseColor("#333333"))
                        viewBinding?.tvTypeName?.text = t?.key ?: ""
                        viewBinding?.tvTypeContent?.text = t?.value ?: ""
                        viewBinding?.tvTypeContent?.setTextColor(Color.parseColor("#666666"))


                        // The 技能 row's value goes through AppUtils.str2List. When that yields
                        // entries, they are shown as a two-column image grid sized for 230dp in
                        // place of the text; otherwise the text is shown.
                        if (t?.key == "技能") {
                            val picList: ArrayList<String> = AppUtils.str2List(t?.value ?: "")
                            if (picList.isNotEmpty()) {
                                // Both views' visibility is set in every branch, since a recycled
                                // row view may still carry the state of an earlier row.
                                viewBinding?.rvPics?.visibility = View.VISIBLE
                                viewBinding?.tvTypeContent?.visibility = View.GONE
                                val imageAdapter = ImageAdapter(
                                    requireActivity(), picList
                                )
                                imageAdapter.setGridCount(2)
                                imageAdapter.setScreenWid(SizeUtils.dp2px(230f))
                                viewBinding?.rvPics?.adapter = imageAdapter
                                viewBinding?.rvPics?.isFocusable = false
                            } else {
                                viewBinding?.rvPics?.visibility = View.GONE
                                viewBinding?.tvTypeContent?.visibility = View.VISIBLE
                            }
                        } else {
                            viewBinding?.rvPics?.visibility = View.GONE
                            viewBinding?.tvTypeContent?.visibility = View.VISIBLE
                        }
                    }

                }
            // The edit button is hidden for every group shown here.
            viewBinding?.rvNext?.isFocusable = false
            viewBinding?.btnEdit?.visibility = View.GONE
        }

    }
}
