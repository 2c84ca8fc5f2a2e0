/*
 * Shows the signed-in user's meeting records as a paged list with pull-to-refresh and load-more,
 * plus a total score in the header. initData binds an adapter to meetList, attaches it to the
 * RecyclerView and loads the first page. It then wires refresh to reload from offset zero and
 * load-more to continue from the current row count. getMeetingRecord sends offset and page size,
 * then either replaces or appends rows. It marks the end of data when the shown row count equals
 * the server's total.
 */
package com.zennedor.jianbridge.activity.mine

import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.bean.MeetingRecordBean
import com.zennedor.jianbridge.bean.ObjBean
import com.zennedor.jianbridge.bean.PageBean
import com.zennedor.jianbridge.databinding.ActivityMeetingRecordBinding
import com.zennedor.jianbridge.databinding.ItemMeetingRecordListBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils

/**
 * 会议记录
 */
class MeetingRecordActivity : BasicActivity<ActivityMeetingRecordBinding>() {
    /**
     * Stays null until initData builds it, so every use goes through a safe call.
     */
    private var meetAdapter: CommonRecyclerAdapter<MeetingRecordBean, ItemMeetingRecordListBinding>? =
        null
    private val paramMap: HashMap<String, String> = HashMap()
    /**
     * Backing list handed to the adapter; its size is the offset for the next load-more request.
     */
    private var meetList: ArrayList<MeetingRecordBean> = ArrayList()
    override fun initView() {
        setImmerseLayout(getViewBinding()?.titleBar?.layoutRoot, true)
    }

    override fun initData() {
        meetAdapter =
            object :
                CommonRecyclerAdapter<MeetingRecordBean, ItemMeetingRecordListBinding>(
                    this, meetList, R.layout.item_meeting_record_list
                ) {
                // Fills one row, with missing fields falling back to "0" for scores and counts and
                // to empty text for date, weekday and name. For example, a meetingTime with a null
                // meetingWeek shows as the time followed by "/". isLate and isLeave show 是 only
                // when equal to 1; any other value, including null, shows 否.
                override fun convert(
                    holder: CommonRecyclerHolder?,
                    viewBinding: ItemMeetingRecordListBinding?,
                    t: MeetingRecordBean?
                ) {
                    t?.let {
                        viewBinding?.tvDate?.text =
                            String.format("%s/%s", t.meetingTime ?: "", t.meetingWeek ?: "")
                        viewBinding?.tvScore?.text =
                            String.format("每个课程可获分数：%s", t.canScore ?: "0")
                        viewBinding?.tvContent?.text = t.name ?: ""
                        viewBinding?.tvTrainNum?.text = String.format("%s", t.score ?: "0")
                        viewBinding?.tvLate?.text =
                            String.format("迟到：%s", if (t.isLate == 1) "是" else "否")
                        viewBinding?.tvLeave?.text =
                            String.format("早退：%s", if (t.isLeave == 1) "是" else "否")
                        viewBinding?.tvInvite?.text =
                            String.format("邀请嘉宾数量：%s", t.inviteNum ?: "0")
                    }
                }
            }
        getViewBinding()?.rvList?.adapter = meetAdapter
        // The first load is a refresh (isLoad false), so it starts at offset 0 and replaces any
        // rows.
        getMeetingRecord(false)
        getViewBinding()?.refreshLayout?.setOnRefreshListener {
            getMeetingRecord(false)
        }
        getViewBinding()?.refreshLayout?.setOnLoadMoreListener {
            getMeetingRecord(true)
        }
    }

    override fun addListener() {
        getViewBinding()?.titleBar?.setLeftLayoutClickListener {
            finish()
        }
    }

    /**
     * 获取会议列表
     */
    private fun getMeetingRecord(isLoad: Boolean) {
        var offset = 0
        // Load-more continues after the rows already held. For example, with 20 rows shown the
        // request carries offset 20 and limit PAGE_SIZE.
        if (isLoad) {
            offset = meetList.size
        }
        paramMap.set("offset", offset.toString())
        paramMap.set("limit", PageBean.PAGE_SIZE.toString())
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().getMeetingRecord(
                offset.toString(), PageBean.PAGE_SIZE.toString()
            ), object : MyObserver<ObjBean>() {
                override fun onSuccess(data: ObjBean?) {
                    closeRefresh(getViewBinding()?.refreshLayout)
                    // Clearing before the set on refresh means a response with a null list leaves
                    // the screen empty rather than stale.
                    if (!isLoad) {
                        meetAdapter?.clearData()
                    }
                    // On load-more, a null list leaves the existing rows untouched.
                    if (data?.pageInfo?.list != null) {
                        if (isLoad) {
                            meetAdapter?.addData(data.pageInfo?.list!!)
                        } else {
                            meetAdapter?.setData(data.pageInfo?.list!!)
                        }
                    }
                    // Stops further load-more once all rows are fetched; for example, with total
                    // 45 and 45 rows shown the footer stops loading.
                    getViewBinding()?.refreshLayout?.setNoMoreData(
                        meetAdapter?.data?.size == data?.pageInfo?.total
                    )
                    getViewBinding()?.tvNum?.text = data?.totalGetScore ?: "0"
                }

                // On failure the rows stay as they were, and only the spinner is closed so the
                // user can retry.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(getViewBinding()?.refreshLayout)
                }
            })
    }
}
