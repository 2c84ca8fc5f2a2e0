/*
 * Shows a branch's members in a paged, searchable list. initData creates the adapter and requests
 * the first page. Pull-to-refresh, the search key and emptying the input all reload from offset 0,
 * while load-more appends from the current item count. Every request goes through getUserList,
 * which writes into the shared paramMap, so a search term stays in force across refreshes and
 * load-more until the input is emptied.
 */
package com.zennedor.jianbridge.fragment.member

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.zennedor.jianbridge.adapter.MemberAdapter
import com.zennedor.jianbridge.bean.PageBean
import com.zennedor.jianbridge.bean.UserBean
import com.zennedor.jianbridge.databinding.FragmentQueryBranchmemberBinding
import com.zennedor.jianbridge.fragment.BasicFragment
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState

/**
 * 查询网点内人员
 */
class BranchMenberFragment : BasicFragment<FragmentQueryBranchmemberBinding>() {

    /**
     * Created in initData before the first request, because load-more reads its item count and
     * every response writes into it.
     */
    private lateinit var adapter: MemberAdapter
    /**
     * Offset, limit and type are rewritten on every request. Content is set only by the search
     * action and removed only when the input becomes empty.
     */
    private val paramMap = HashMap<String, String>()
    private var datas: ArrayList<UserBean> = arrayListOf()

    override fun initView() {
        // Emptying the input also fires the text watcher below, which hides this button, drops the
        // search term and reloads the first page.
        getViewBinding()?.btnDel?.setOnClickListener {
            getViewBinding()?.etInput?.setText("")
        }
    }

    override fun initData() {
        adapter = MemberAdapter(requireActivity())
        getViewBinding().included.list.adapter = adapter

        getUserList(false)

        getViewBinding()?.included?.refreshLayout?.setOnRefreshListener {
            getUserList(false)
        }
        getViewBinding()?.included?.refreshLayout?.setOnLoadMoreListener {
            getUserList(true)
        }
    }

    override fun addListener() {
        getViewBinding()?.etInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the emptied state sends a request. Typing just shows the clear button, and
                // the term is sent only when the search action is pressed.
                if (s.isNullOrEmpty()) {
                    getViewBinding()?.btnDel?.visibility = View.GONE
                    paramMap.remove("content")
                    getUserList(false)
                } else {
                    getViewBinding()?.btnDel?.visibility = View.VISIBLE
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        getViewBinding()?.etInput?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(requireActivity())
                    val text = v?.text.toString()
                    paramMap["content"] = text
                    getUserList(false)
                    return true
                }
                return false
            }
        })

    }


    private fun getUserList(isLoad: Boolean) {
        // When loading more, the offset is the number of rows already shown, so 40 loaded rows
        // send offset 40. A refresh or search always sends 0.
        paramMap["offset"] = (if (isLoad) {
            adapter.data?.size ?: 0
        } else {
            0
        }).toString()
        paramMap["limit"] = PageBean.PAGE_SIZE.toString()
        paramMap["type"] = "1"

        HttpRequest.send(
            requireContext(),
            RetrofitUtils.getApiServer().getUserList(paramMap),
            object : MyObserver<PageBean<UserBean>>() {
                override fun onSuccess(bean: PageBean<UserBean>?) {
                    closeRefresh(getViewBinding()?.included?.refreshLayout)
                    getViewBinding()?.included?.multiStateContainer?.show(
                        SuccessState::class.java,
                        true
                    ) { }
                    // A fresh query replaces the list, dropping rows from an earlier search.
                    // Load-more keeps them.
                    if (!isLoad) {
                        adapter.clearData()
                    }
                    bean?.list?.let {
                        if (isLoad) {
                            adapter.addData(it)
                        } else {
                            adapter.setData(it)
                        }
                    }
                    // The empty state replaces the success state just shown. This covers both a
                    // null list and an empty one.
                    if (adapter.data.isNullOrEmpty()) {
                        getViewBinding()?.included?.multiStateContainer?.show(
                            EmptyState::class.java,
                            true
                        ) { }
                    }
                    // Load-more ends once the shown count equals the server's total, for example
                    // 55 of a total of 55. A null body leaves load-more enabled.
                    getViewBinding()?.included?.refreshLayout?.setNoMoreData(
                        (bean != null) && adapter.data.size == bean.total
                    )

                }

                // The list and the shown state stay as they were. Only the refresh indicator is
                // stopped.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(getViewBinding()?.included?.refreshLayout)
                }
            })
    }
}
