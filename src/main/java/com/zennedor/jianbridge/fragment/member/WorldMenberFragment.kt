/*
 * Searches for members by company name, person name, industry and a chosen region, and shows the
 * paged results in a list with pull-to-refresh and load-more. All filters gather in paramMap: the
 * search button writes the text fields, and onActivityResult writes the four region ids returned
 * by the region picker. getUserList adds offset and limit to the same map and sends it. It then
 * replaces or appends adapter rows and switches between the list and an empty-result hint. The
 * header stays fixed until a result with a non-zero total arrives.
 */
package com.zennedor.jianbridge.fragment.member

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewOutlineProvider
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.mine.RegionChoiceActivity
import com.zennedor.jianbridge.adapter.MemberAdapter
import com.zennedor.jianbridge.bean.PageBean
import com.zennedor.jianbridge.bean.UserBean
import com.zennedor.jianbridge.databinding.FragmentQueryWorldmemberBinding
import com.zennedor.jianbridge.fragment.BasicFragment
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 寻找世界会员
 */
class WorldMenberFragment : BasicFragment<FragmentQueryWorldmemberBinding>(),
    IClickListener {
    private var datas = java.util.ArrayList<UserBean?>()
    lateinit var adapter: MemberAdapter
    lateinit var layoutParams: AppBarLayout.LayoutParams
    /**
     * Shared by search, region selection and paging; after the first getUserList call it always
     * also holds offset and limit.
     */
    private val paramMap = HashMap<String, String>()

    override fun initView() {
        // The cast requires collLayout's parent to be an AppBarLayout; this same params object is
        // kept so getUserList can change its scroll flags later.
        layoutParams = viewBinding!!.collLayout.layoutParams as AppBarLayout.LayoutParams
        layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewBinding!!.appbar.outlineProvider = null
            viewBinding!!.collLayout.outlineProvider = ViewOutlineProvider.BOUNDS
        }
    }

    override fun initData() {
        adapter = MemberAdapter(requireActivity())
        viewBinding!!.rcList.setAdapter(adapter)
        // A refresh reloads from offset 0 only when the map holds something; an empty map just
        // stops the animation. After any search the paging keys stay in the map, so later
        // refreshes always send a request.
        viewBinding?.refreshLayout?.setOnRefreshListener { refreshLayout: RefreshLayout? ->
            if( paramMap.isEmpty()) {
                closeRefresh(viewBinding?.refreshLayout)
                return@setOnRefreshListener
            }
            getUserList(false)
            }
        // Load-more uses the current row count as offset, so it continues after whatever the
        // adapter already shows.
        viewBinding?.refreshLayout?.setOnLoadMoreListener { refreshLayout: RefreshLayout? ->
            getUserList(
                true
            )
        }
    }

    override fun addListener() {
        viewBinding!!.btnSearch.setOnClickListener(this)
        viewBinding!!.tvRegion.setOnClickListener(this)
    }

    private fun getUserList(isLoad: Boolean) {
        // For example, with 40 rows shown a load-more sends offset "40", while a search or refresh
        // always sends "0".
        paramMap["offset"] = (if (isLoad) adapter.data!!.size else 0).toString()
        paramMap["limit"] = PageBean.PAGE_SIZE.toString()
        HttpRequest.send(requireContext(),
            RetrofitUtils.getApiServer().getUserList(paramMap),
            object : MyObserver<PageBean<UserBean>>() {
                override fun onSuccess(data: PageBean<UserBean>?) {
                    // A fresh query clears old rows first, so a response with a null list leaves
                    // the list empty rather than stale.
                    if (!isLoad) {
                        adapter.clearData()
                    }
                    if( data?.list != null ) {
                        if (isLoad) {
                            adapter.addData(data.list!!)
                        } else {
                            adapter.setData(data.list!!)
                        }
                    }
                    // Only an explicit total of 0 shows the hint; a null response falls into the
                    // else branch and shows the list.
                    if( data != null && data.total == 0 ){
                        viewBinding!!.tvHintContent.visibility = View.VISIBLE
                        viewBinding!!.layoutContent.visibility = View.GONE
                        viewBinding!!.tvHintContent.text = "暂未查询到相关用户"
                    }else{
                        viewBinding!!.tvHintContent.visibility = View.GONE
                        viewBinding!!.layoutContent.visibility = View.VISIBLE
                        // The header scrolls away only once results are shown; initView sets
                        // SCROLL_FLAG_NO_SCROLL to keep it fixed until then.
                        layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        viewBinding!!.collLayout.setLayoutParams(
                        layoutParams
                        )
                    }
                    closeRefresh(viewBinding?.refreshLayout)
                    // Paging ends when the loaded row count equals the server total, e.g. pages of
                    // 20, 20 and 5 against a total of 45; a null response never ends it.
                    viewBinding?.refreshLayout?.setNoMoreData(data != null && adapter.data!!.size == data.total)
                }


                // Failure keeps existing rows and paging state; only the refresh indicator stops.
                override fun onFailure(e: Throwable, errorMsg: String) {
                    closeRefresh(viewBinding?.refreshLayout)
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnSearch -> {
                // Every space is removed, not just those at the ends; a blank field removes its
                // key, so a value from an earlier search is not reused.
                val companyName = viewBinding?.etInputCompName?.text?.toString()?.replace(" ", "") ?: ""
                val userName = viewBinding?.etInputName?.text?.toString()?.replace(" ", "") ?: ""
                val companyIndustry = viewBinding?.etInputJob?.text?.toString()?.replace(" ", "") ?: ""
                if (companyName.isNotEmpty()) {
                    paramMap["companyName"] = companyName
                } else {
                    paramMap.remove("companyName")
                }
                if (userName.isNotEmpty()) {
                    paramMap["name"] = userName
                } else {
                    paramMap.remove("name")
                }
                if (companyIndustry.isNotEmpty()) {
                    paramMap["companyIndustry"] = companyIndustry
                } else {
                    paramMap.remove("companyIndustry")
                }
                // A map holding only paging keys, or nothing, counts as having no filter; region
                // ids count as filters, so a region alone is enough to search.
                if (paramMap.keys.all { it == "offset" || it == "limit" }) {
                    IToastUtils.showToast("至少添加一项查询条件")
                    return
                }
                getUserList(false)
            }
            R.id.tvRegion ->{
                // Request code 10 is matched in onActivityResult.
                mystartActivityForResult(RegionChoiceActivity::class.java, 10)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            when(requestCode){
                10->{
                    // The picker returns display text under "content" and comma-separated ids
                    // under "ids".
                    val resStr = data?.getExtras()?.getString("content")
                    val ids = data?.getExtras()?.getString("ids")
                    viewBinding?.tvRegion?.text = resStr ?: ""
                    if (!TextUtils.isEmpty(ids)) {
                        val addressIds = ids?.split(",")
                        // Four or more ids fill country, province, city and area in that order,
                        // and any extra ids are ignored. Fewer ids clear the whole map, including
                        // text filters and paging keys. Empty ids leave the map untouched.
                        if (addressIds!=null && addressIds.size>=4) {
                            paramMap["countryId"] = addressIds[0]
                            paramMap["provinceId"] = addressIds[1]
                            paramMap["cityId"] = addressIds[2]
                            paramMap["areaId"] = addressIds[3]
                        } else {
                            paramMap.clear()
                        }
                    }

                }
            }
        }

    }
}
