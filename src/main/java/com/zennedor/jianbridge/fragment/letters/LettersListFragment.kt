/*
 * Shows a paged, pull-to-refresh list of letters in three kinds, each with its own icon, row text
 * and detail screen. initView registers for EventBus and builds the adapter that renders each
 * LetterBean by its objType. initData adds the letter-type filter to paramMap, wires refresh and
 * load-more to getLetterList, and requests the first page. getLetterList reuses the shared
 * paramMap and the adapter's current size, so the adapter from initView must exist before any
 * request. A matching EventBus string reloads the list from the start.
 */
package com.zennedor.jianbridge.fragment.letters

import android.os.Bundle
import android.view.View

import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.letters.RecommendationActivity
import com.zennedor.jianbridge.activity.letters.ThankLettersActivity
import com.zennedor.jianbridge.activity.letters.VisitRecordActivity
import com.zennedor.jianbridge.bean.LetterBean
import com.zennedor.jianbridge.bean.PageBean
import com.zennedor.jianbridge.databinding.FragmentLettersListBinding
import com.zennedor.jianbridge.databinding.ItemLettersListBinding
import com.zennedor.jianbridge.fragment.BasicFragment
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.jianbridge.utils.CMD
import com.zennedor.jianbridge.utils.DateUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IToastUtils
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bundle keys for newInstance and onCreate: the title is stored under ARG_PARAM1 and operType
 * under ARG_PARAM2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class LettersListFragment : BasicFragment<FragmentLettersListBinding>() {
    private var lettersAdapter: CommonRecyclerAdapter<LetterBean, ItemLettersListBinding>? = null

    private var title: String? = null
    private var operType: String? = null

    private var lettersList: ArrayList<LetterBean> = ArrayList()
    /**
     * Request parameters kept across calls, so the objType set once in initData stays in every
     * later page request, while offset, limit and operType are overwritten on each call.
     */
    private val paramMap: MutableMap<String, String> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(ARG_PARAM1)
            operType = it.getString(ARG_PARAM2)
        }
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // initView runs again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        lettersAdapter = object : CommonRecyclerAdapter<LetterBean, ItemLettersListBinding>(
            requireContext(),
            lettersList,
            R.layout.item_letters_list
        ) {
            override fun convert(
                holder: CommonRecyclerHolder?,
                viewBinding: ItemLettersListBinding?,
                t: LetterBean?
            ) {
                if (t != null) {
                    // objType picks the icon and row text: "0" shows only the user name, "1" adds
                    // an amount and "2" adds a visit time and weekday; any other value sets
                    // nothing on the row.
                    when (t.objType) {
                        "0" -> {
                            ImageLoadUtils.showImageViewNomer(requireContext(), R.drawable.icon_gxh_msg,viewBinding?.imgType)
                            // Every dash in createTime becomes a slash, and the weekday string
                            // from DateUtils follows after a space.
                            viewBinding?.tvDate?.text = String.format("%s %s",t.createTime?.replace("-","/"),DateUtils.getWeekStr(t.createWeek?:""))
                            viewBinding?.tvName?.text = String.format("%s",t.objUserName?:"")
                        }

                        "1" -> {
                            ImageLoadUtils.showImageViewNomer(requireContext(), R.drawable.icon_yjd_msg,viewBinding?.imgType)
                            viewBinding?.tvDate?.text = String.format("%s %s",t.createTime?.replace("-","/")?:"",DateUtils.getWeekStr(t.createWeek?:""))
                            // The amount is cut to two decimals, not rounded, so 12.345 shows as
                            // 12.34, and a null money shows 0.
                            viewBinding?.tvName?.text = String.format("%s——￥%s",t.objUserName?:"",t.money?.setScale(2, BigDecimal.ROUND_DOWN)?:0)
                        }

                        "2" -> {
                            ImageLoadUtils.showImageViewNomer(requireContext(), R.drawable.icon_tfd_msg,viewBinding?.imgType)
                            viewBinding?.tvDate?.text = String.format("%s %s",t.createTime?.replace("-","/"),DateUtils.getWeekStr(t.createWeek?:""))
                            viewBinding?.tvName?.text = String.format("%s——%s %s",t.objUserName?:"",t.visitTime?:"",DateUtils.getWeekStr(t.visitWeek?:""))
                        }
                    }
                }
                // The listener is attached even when t is null; in that case, or for an unknown
                // objType, a click opens nothing.
                viewBinding?.btnContent?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        when(t?.objType){
                            "0" -> mystartActivity(RecommendationActivity::class.java, Bundle().apply {
                                // Each detail screen receives the letter's objId under the "id"
                                // key, or an empty string when it is null.
                                putString("id", t?.objId?:"")
                            })

                            "1" -> mystartActivity(ThankLettersActivity::class.java, Bundle().apply {
                                putString("id", t?.objId?:"")
                            })

                            "2" -> mystartActivity(VisitRecordActivity::class.java, Bundle().apply {
                                putString("id", t?.objId?:"")
                            })
                        }
                    }

                })
            }

        }
        viewBinding?.included?.list?.adapter = lettersAdapter
    }

    override fun initData() {
        // The tab title decides which letter type is requested; other titles request all types
        when(title){
            "一对一业务探访记录单" -> paramMap["objType"] = "2"
            "引荐单" -> paramMap["objType"] = "0"
            "感谢函" -> paramMap["objType"] = "1"
            else -> paramMap.remove("objType")
        }

        viewBinding?.included?.refreshLayout?.setOnRefreshListener {
            getLetterList(false)
        }

        viewBinding?.included?.refreshLayout?.setOnLoadMoreListener {
            getLetterList(true)
        }

        getLetterList(false)
    }


    private fun getLetterList(isLoad: Boolean) {
        // A refresh starts at offset 0, while load-more starts after the rows already shown, so
        // with 20 rows loaded the next request uses offset 20.
        paramMap["offset"] = (if (isLoad) lettersAdapter?.data?.size else 0).toString()
        paramMap["limit"] = PageBean.PAGE_SIZE.toString()
        paramMap["operType"] = operType ?: ""
        HttpRequest.send(requireContext(),
            RetrofitUtils.getApiServer().getLetterList(paramMap),
            object : MyObserver<PageBean<LetterBean>>() {
                override fun onSuccess(bean: PageBean<LetterBean>?) {
                    closeRefresh(viewBinding?.included?.refreshLayout)
                    // The success state is shown first and replaced by the empty state below when
                    // no rows remain.
                    viewBinding?.included?.multiStateContainer?.show<SuccessState>(true){

                    }
                    if (!isLoad) {
                        // On refresh the old rows are cleared first, so a response without a list
                        // leaves the adapter empty and leads to the empty state.
                        lettersAdapter?.clearData()
                    }
                    bean?.list?.let {
                        if (isLoad) {
                            lettersAdapter?.addData(it)
                        } else {
                            lettersAdapter?.setData(it)
                        }
                    }
                    // Everything on the server has been loaded once the list holds the total count
                    viewBinding?.included?.refreshLayout?.setNoMoreData(lettersAdapter?.data?.size == bean?.total)
                    if (lettersAdapter?.data.isNullOrEmpty()) {
                        viewBinding?.included?.multiStateContainer?.show<EmptyState>(true){

                        }
                    }
                }

                // A failed request shows the error message, ends any refresh or load-more
                // animation and switches the container to the error state.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding?.included?.refreshLayout)
                    viewBinding?.included?.multiStateContainer?.show<ErrorState>(true){

                    }
                }
            })
    }

    /**
     * Delivered on the main thread because the reload calls requireContext and later updates
     * views; any other posted String is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(cmd: String) {
        when (cmd) {
            CMD.ACTION_UPDATE_LETTER_LIST -> {
                // A reload from offset 0 replaces all rows, so pages loaded earlier are dropped.
                getLetterList(false)
            }
        }
    }

    override fun addListener() {

    }

    override fun onDetach() {
        super.onDetach()
        // Matches the registration in initView, so no more events reach this fragment after it
        // leaves its activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * title picks the requested letter type in initData; operType is sent in every request.
     */
    companion object {
        /**
         * Both values go into the arguments Bundle, so onCreate reads them back each time the
         * fragment is created.
         */
        @JvmStatic
        fun newInstance(title: String, operType: String) =
            LettersListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, title)
                    putString(ARG_PARAM2, operType)
                }
            }
    }
}
