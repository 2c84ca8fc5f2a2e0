/*
 * Shows a paged list of system notices with pull-to-refresh and load-more, and opens the detail
 * screen when a row is tapped. noticeList is the one list that paging and the adapter share. A
 * refresh replaces its contents, a load-more appends to it, and its current size is the offset for
 * the next page. Tapping a row marks it read only on the client. A confirmed "read all" marks
 * every notice read on the server and then reloads the first page.
 */
package com.zennedor.jianbridge.activity.msg

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.bean.NoticeBean
import com.zennedor.jianbridge.bean.PageBean
import com.zennedor.jianbridge.databinding.ActivitySysNoticeBinding
import com.zennedor.jianbridge.databinding.ItemSysNoticeMsgListBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils

class SysNoticeActivity : BasicActivity<ActivitySysNoticeBinding>() {

    /**
     * Backing data for noticeAdapter. Only getNoticeList changes its contents, and
     * notifyDataSetChanged follows each change.
     */
    private val noticeList: ArrayList<NoticeBean> = ArrayList()
    private var noticeAdapter: CommonRecyclerAdapter<NoticeBean, ItemSysNoticeMsgListBinding>? = null

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
        noticeAdapter = object : CommonRecyclerAdapter<NoticeBean, ItemSysNoticeMsgListBinding>(this, noticeList, R.layout.item_sys_notice_msg_list) {
            override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemSysNoticeMsgListBinding?, t: NoticeBean?) {
                t?.let {
                    viewBinding?.tvDate?.text = TimeUtils.getFormatTime(t.createTimeUtc ?: 0L, "yyyy年MM月dd日HH:mm")
                    ImageLoadUtils.showImageViewNomer(this@SysNoticeActivity, t.img, viewBinding?.imgCover)
                    // Visibility is set in both branches because recycled rows may carry the badge
                    // state of an earlier item. Only isRead == 0 shows the badge.
                    if (t.isRead == 0) {
                        viewBinding?.tvUnRead?.visibility = View.VISIBLE
                    } else {
                        viewBinding?.tvUnRead?.visibility = View.GONE
                    }
                    viewBinding?.tvContent?.text = t.title ?: ""
                }


                viewBinding?.btnContent?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        // The row's read flag changes only in memory; no request is sent here. The
                        // redraw then hides the badge at once.
                        t?.isRead = 1
                        // Falls back to position 0 when the holder is null.
                        notifyItemChanged(holder?.listPosition ?: 0)
                        val bundle = Bundle()
                        bundle.putString("id", t?.id ?: "")
                        mystartActivity(NoticeDetailActivity::class.java, bundle)
                        // Any tap sets RESULT_OK, so the caller learns on return that a notice may
                        // have been read.
                        setResult(Activity.RESULT_OK)
                    }
                })
            }
        }
        viewBinding?.rvList?.adapter = noticeAdapter
    }

    override fun initData() {
        // Refresh passes false, which restarts from offset 0; load-more passes true, which
        // continues from the list's current size.
        viewBinding?.refreshLayout?.setOnRefreshListener { getNoticeList(false) }
        viewBinding?.refreshLayout?.setOnLoadMoreListener { getNoticeList(true) }
        getNoticeList(false)
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }

        viewBinding?.titleBar?.setRightLayoutClickListener2 {
            CommonDialogUtils.showDialog(this, "确定设置全部已读?", object :
                    OnCallback<String> {
                override fun callback(t: String?) {
                    // The dialog reports confirmation as "1". Any other value, including null,
                    // does nothing.
                    if ("1" == t) readAllNotice()
                }
            })
        }
    }

    private fun getNoticeList(isLoad: Boolean) {
        // For example, with 20 notices loaded, load-more asks for offset 20 with a count of
        // PAGE_SIZE, while a refresh always asks for offset 0.
        val offset = if (isLoad) noticeList.size else 0
        HttpRequest.send(this, RetrofitUtils.getApiServer().getNoticeList(offset.toString(), PageBean.PAGE_SIZE.toString()),
                object : MyObserver<PageBean<NoticeBean>>() {
                    override fun onSuccess(data: PageBean<NoticeBean>?) {
                        closeRefresh(viewBinding?.refreshLayout)
                        // The list is cleared only once the response arrives, so old rows stay on
                        // screen during a refresh.
                        if (!isLoad) noticeList.clear()
                        data?.list?.let { noticeList.addAll(it) }
                        noticeAdapter?.notifyDataSetChanged()
                        // Paging stops when the loaded count equals the server total. For example,
                        // with a total of 25, a page of 20 followed by a page of 5 ends paging. A
                        // null response never sets no-more-data.
                        viewBinding?.refreshLayout?.setNoMoreData(data != null && noticeList.size == data.total)
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        IToastUtils.showToast(errorMsg)
                        // On failure the existing rows are kept, and only the refresh or load
                        // animation is closed.
                        closeRefresh(viewBinding?.refreshLayout)
                    }
                })
    }

    //阅读公告
    fun readAllNotice() {
        HttpRequest.send(this, RetrofitUtils.getApiServer().readAllNotice(), object : MyObserver<Any>() {
            override fun onSuccess(data: Any?) {
                // After the server marks all notices read, the first page is reloaded so that the
                // badges match server state.
                getNoticeList(false)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

}
