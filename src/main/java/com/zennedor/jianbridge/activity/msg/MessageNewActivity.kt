/*
 * Shows the current user's notices as a paged, pull-to-refresh list and lets them be marked as
 * read. initData wires refresh and load-more to getMsgList, which replaces or appends the adapter
 * data and switches the container between success, empty and error states. Tapping a row opens a
 * detail screen chosen by the notice type, passing the notice's fkId, and then calls readMsg,
 * which flips that row's isRead flag once the server accepts it. The title bar's right action asks
 * for confirmation, calls readMsgAll and then reloads the first page.
 */
package com.zennedor.jianbridge.activity.msg

import android.os.Bundle
import android.view.View

import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.activity.letters.RecommendationActivity
import com.zennedor.jianbridge.activity.letters.ThankLettersActivity
import com.zennedor.jianbridge.activity.letters.VisitRecordActivity
import com.zennedor.jianbridge.bean.NoticeBean
import com.zennedor.jianbridge.bean.PageBean
import com.zennedor.jianbridge.databinding.ActivityMessageNewBinding
import com.zennedor.jianbridge.databinding.ItemMessageListBinding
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
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

/**
 * 消息列表
 */
class MessageNewActivity : BasicActivity<ActivityMessageNewBinding>() {
    private var msgAdapter: CommonRecyclerAdapter<NoticeBean, ItemMessageListBinding>? = null
    /**
     * Passed to the adapter when it is built; the code below reads and changes the rows only
     * through msgAdapter's data methods.
     */
    private var msgList: ArrayList<NoticeBean> = ArrayList()


    private var isReadAll = false

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)

        // Binds each NoticeBean to an item_message_list row: the unread dot, title, time, content
        // and a type icon.
        msgAdapter = object : CommonRecyclerAdapter<NoticeBean, ItemMessageListBinding>(this, msgList, R.layout.item_message_list) {
            override fun convert(
                holder: CommonRecyclerHolder?,
                viewBinding: ItemMessageListBinding?,
                t: NoticeBean?
            ) {


                t?.also {
                    // Only isRead == 1 hides the unread dot, so 0, null or any other value shows
                    // it.
                    if(it.isRead == 1) {
                        viewBinding?.imgUnRead?.visibility = View.GONE
                    }else {
                        viewBinding?.imgUnRead?.visibility = View.VISIBLE
                    }
                    viewBinding?.tvTitle?.setText(it.title?:"")
                    // A missing createTimeUtc is formatted as 0L, and the pattern uses full-width
                    // colons between hours, minutes and seconds.
                    viewBinding?.tvTime?.setText(TimeUtils.getFormatTime(it.createTimeUtc?:0L, "yyyy-MM-dd HH：mm：ss"))
                    viewBinding?.tvContent?.setText(it.content?:"")

                    // Only types "0", "1" and "2" set an icon; for any other type this call sets
                    // none.
                    when(it.type) {
                        "0" -> ImageLoadUtils.showImageViewNomer(this@MessageNewActivity, R.drawable.icon_yjd_msg, viewBinding?.imgType)
                        "1" -> ImageLoadUtils.showImageViewNomer(this@MessageNewActivity, R.drawable.icon_gxh_msg, viewBinding?.imgType)
                        "2" -> ImageLoadUtils.showImageViewNomer(this@MessageNewActivity, R.drawable.icon_tfd_msg, viewBinding?.imgType)
                    }
                }


                // Opens the detail page for the notice type, then marks the notice as read
                viewBinding?.btnContent?.setOnClickListener(object : IClickListener{
                    override fun onClickView(view: View?) {
                        // A type outside "0" to "2" opens no screen, but the notice is still
                        // reported as read below.
                        when(t?.type) {
                            "0" -> {
                                val bundle = Bundle()
                                bundle.putString("id", t?.fkId?:"")
                                mystartActivity(ThankLettersActivity::class.java, bundle)
                            }
                            "1" -> {
                                val bundle = Bundle()
                                bundle.putString("id", t?.fkId?:"")
                                mystartActivity(RecommendationActivity::class.java, bundle)
                            }
                            "2" -> {
                                val bundle = Bundle()
                                bundle.putString("id", t?.fkId?:"")
                                mystartActivity(VisitRecordActivity::class.java, bundle)
                            }
                        }
                        val id = t?.id?:""
                        // Falls back to 0 when the holder is null; readMsg uses this index to find
                        // the row to update.
                        val pos = holder?.listPosition?:0
                        readMsg(id, pos)
                    }
                })

            }
        }
        viewBinding?.included?.list?.setAdapter(msgAdapter)

    }

    override fun initData() {
        // A refresh reloads from offset 0, while load-more asks for the rows after those already
        // shown.
        viewBinding?.included?.refreshLayout?.setOnRefreshListener { getMsgList(false) }
        viewBinding?.included?.refreshLayout?.setOnLoadMoreListener { getMsgList(true) }

        getMsgList(false)
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
        viewBinding?.titleBar?.setRightLayoutClickListener2 {
            // The dialog's callback runs readMsgAll only when it passes "1"; any other value
            // leaves the list unchanged.
            CommonDialogUtils.showDialog(this, "确定设置全部已读?", object : OnCallback<String> {
                override fun callback(t: String) {
                    if(t == "1") {
                        readMsgAll()
                    }
                }
            })
        }
    }

    private fun getMsgList(isLoad:Boolean) {
        // Offset is the number of items already loaded
        val offset = if (isLoad) msgAdapter?.data?.size else 0
        // For example, with 20 rows loaded, a load-more sends offset "20" and PAGE_SIZE as the
        // limit.
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().getMsgList(
                offset.toString(),
                PageBean.PAGE_SIZE.toString()
            ), object : MyObserver<PageBean<NoticeBean>>() {
                override fun onSuccess(bean: PageBean<NoticeBean>?) {
                    closeRefresh(viewBinding?.included?.refreshLayout)
                    viewBinding?.included?.multiStateContainer?.show(SuccessState::class.java, true) {}
                    // A refresh clears the old rows before the new page is set.
                    if (!isLoad) {
                        msgAdapter?.clearData()
                    }
                    bean?.also {
                        it.list?.also {
                            if (isLoad) {
                                msgAdapter?.addData(it)
                            } else {
                                msgAdapter?.setData(it)
                            }
                        }
                    }
                    // Stops further loading once the row count equals the server total. For
                    // example, with a total of 25, pages of 20 and then 5 rows bring the size to
                    // 25. A null bean compares the size with null, so this check stays false.
                    viewBinding?.included?.refreshLayout?.setNoMoreData(msgAdapter?.data?.size == bean?.total)
                    // Because of the != false check, a null adapter or null data counts as empty,
                    // and the empty state replaces the success state shown above.
                    if (msgAdapter?.data?.isEmpty() != false) {
                        viewBinding?.included?.multiStateContainer?.show(EmptyState::class.java, true) {}
                    }
                }

                // Rows already in the adapter are kept, but the container switches to the error
                // state.
                override fun onFailure(e: Throwable, errorMsg: String) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding?.included?.refreshLayout)
                    viewBinding?.included?.multiStateContainer?.show(ErrorState::class.java, true) {}
                }
            })
    }

    private fun readMsgAll() {
        HttpRequest.send(this, RetrofitUtils.getApiServer().readMsgAll(), object : MyObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    // Reloads the first page so that every row shows the read state returned by
                    // the server.
                    getMsgList(false)
                }
                override fun onFailure(e: Throwable, errorMsg: String) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    private fun readMsg(id:String, pos:Int) {
        HttpRequest.send(this, RetrofitUtils.getApiServer().readMsg(id), object : MyObserver<Any>() {
            override fun onSuccess(data: Any?) {

                // Updates only the tapped row in place and redraws just that item, instead of
                // reloading the list.
                if(!msgAdapter?.data.isNullOrEmpty()) {
                    val bean = msgAdapter?.data?.get(pos)
                    bean?.isRead = 1
                    msgAdapter?.notifyItemChanged(pos)
                }
            }
            override fun onFailure(e: Throwable, errorMsg: String) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

}
