/*
 * Lets the user search for a user in a paged list and returns the tapped user to the caller. The
 * initial load, pull-to-refresh, the keyboard search action and emptying the text field all reload
 * the list from offset zero. Load-more appends to the list, starting at the current adapter size.
 * paramMap is reused by every request, so a keyword set by a search stays in effect for later
 * refreshes and pages until the field is emptied. Each response, whether it succeeds or fails,
 * ends whichever refresh or load-more spinner is active.
 */
package com.zennedor.jianbridge.activity.letters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.adapter.MemberAdapter
import com.zennedor.jianbridge.bean.PageBean
import com.zennedor.jianbridge.bean.UserBean
import com.zennedor.jianbridge.databinding.ActivitySearchUserBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils

class SearchUserActivity : BasicActivity<ActivitySearchUserBinding>() {
    //请求参数
    private val paramMap = HashMap<String,String>()
    private lateinit var adapter:MemberAdapter
    private var datas = arrayListOf<UserBean>()
    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot,true)

        adapter = MemberAdapter(this,"1")
        viewBinding!!.list.adapter = adapter
        // Tapping a row ends the screen with RESULT_OK and the chosen user as a parcelable under
        // the "user" key. A null item is ignored.
        adapter.onCallback = (object : OnCallback<UserBean> {
            override fun callback(t: UserBean?) {
                t?.let {
                    val bundle = Bundle().apply {
                        putParcelable("user",t)
                    }
                    LogUtils.e("===点击的===" + t.id)
                    setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
                    finish()
                }
            }
        })
    }

    override fun initData() {
        viewBinding?.refreshLayout?.setOnRefreshListener { getUserList(false) }
        viewBinding?.refreshLayout?.setOnLoadMoreListener { getUserList(true) }
        // At this point paramMap has no content key, so the first request is unfiltered.
        getUserList(false)


        viewBinding?.editContent?.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when(actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        //键盘搜索键触发回调
                        KeyboardUtils.hideSoftInput(this@SearchUserActivity)
                        // The keyword is used exactly as typed. Pressing search on an empty field
                        // sends an empty content value instead of removing the key.
                        val keyword = v?.text.toString()
                        paramMap["content"] = keyword
                        getUserList(false)
                        return true
                    }
                }
                return false
            }

        })
    }

    override fun addListener() {
        //关闭页面
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }

        //点击事件
        viewBinding?.btnDel?.setOnClickListener { viewBinding?.editContent?.setText("") }

        viewBinding?.editContent?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Both typing the field empty and pressing btnDel (which calls setText("")) reach
                // this branch. It drops the keyword and reloads the full list.
                if(s == null || s.isEmpty()) {
                    viewBinding?.btnDel?.visibility = View.INVISIBLE
                    paramMap.remove("content")
                    getUserList(false)
                } else {
                    viewBinding?.btnDel?.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    //获取成员数据
    private fun getUserList(isLoad:Boolean) {

        // Load-more uses the number of rows already shown as the offset. For example, with 20 rows
        // shown, the next request asks for PAGE_SIZE rows starting at 20.
        val offset = if (isLoad) {
            adapter.data?.size
        } else {
            0
        }
        paramMap["orderBy"] = "1"
        paramMap["offset"] = offset.toString()
        paramMap["limit"] = PageBean.PAGE_SIZE.toString()
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().getUserList(paramMap),
            object : MyObserver<PageBean<UserBean>>() {
                override fun onSuccess(bean: PageBean<UserBean>?) {
                    if (viewBinding?.refreshLayout?.isRefreshing == true) {
                        viewBinding?.refreshLayout?.finishRefresh()
                    }
                    if (viewBinding?.refreshLayout?.isLoading == true) {
                        viewBinding?.refreshLayout?.finishLoadMore()
                    }

                    // A refresh clears the list first, so a response with a null list leaves the
                    // screen empty.
                    if(!isLoad) adapter.clearData()
                    bean?.list?.let {
                        if(isLoad) {
                            adapter.addData(it)
                        } else {
                            adapter.setData(it)
                        }
                    }
                    //true没有内容了，false还有更多
                    viewBinding?.refreshLayout?.setNoMoreData(bean != null && adapter.data.size == bean.total)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    if (viewBinding?.refreshLayout?.isRefreshing == true) {
                        viewBinding?.refreshLayout?.finishRefresh()
                    }
                    if (viewBinding?.refreshLayout?.isLoading == true) {
                        viewBinding?.refreshLayout?.finishLoadMore()
                    }
                    // On failure the adapter keeps the rows it already had.
                    IToastUtils.showToast(errorMsg)
                }
            }
        )
    }
}
