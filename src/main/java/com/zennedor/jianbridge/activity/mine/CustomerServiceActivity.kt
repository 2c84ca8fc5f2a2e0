/*
 * Shows the customer-service contact screen, where each server-supplied group has a nested list of
 * entries that can be called or copied. initView builds an outer adapter over dataList. Each time
 * an outer row is bound, it creates an inner adapter over that group's customerServiceList.
 * getCustomerList refills dataList in place on success and notifies the outer adapter, or shows
 * the error text as a toast on failure. The title bar's left button closes the screen.
 */
package com.zennedor.jianbridge.activity.mine

import android.view.View

import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.bean.CustomerBean
import com.zennedor.jianbridge.bean.PageBean
import com.zennedor.jianbridge.databinding.ActivityCustomerServiceBinding
import com.zennedor.jianbridge.databinding.ItemCustomerListBinding
import com.zennedor.jianbridge.databinding.ItemCustomerNextListBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.jianbridge.utils.AppUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils

class CustomerServiceActivity : BasicActivity<ActivityCustomerServiceBinding>() {
    private var adapter: CommonRecyclerAdapter<CustomerBean, ItemCustomerListBinding>? = null
    /**
     * The outer adapter holds this same list object, so loads must change its contents rather than
     * replace it, or the adapter would keep showing the old items.
     */
    private val dataList = arrayListOf<CustomerBean>()
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        adapter = object :
            CommonRecyclerAdapter<CustomerBean, ItemCustomerListBinding>(
                this@CustomerServiceActivity, dataList, R.layout.item_customer_list
            ) {
            override fun convert(
                holder: CommonRecyclerHolder?,
                viewBinding: ItemCustomerListBinding?,
                t: CustomerBean?,
            ) {
                // The group's type code picks the heading: "0" to "3" map to fixed labels, while a
                // null bean, null type or any other code gives an empty heading.
                when (t?.type) {
                    "0" -> {
                        viewBinding?.tvName?.text = "客服电话"
                    }
                    "1" -> {
                        viewBinding?.tvName?.text = "微信号"
                    }
                    "2" -> {
                        viewBinding?.tvName?.text = "QQ号"
                    }
                    "3" -> {
                        viewBinding?.tvName?.text = "官方网站"
                    }
                    else -> {
                        viewBinding?.tvName?.text = ""
                    }
                }
                // A group with no customerServiceList gets an empty list, so its nested
                // RecyclerView still gets an adapter and shows no rows.
                val nextList = t?.customerServiceList ?: arrayListOf()
                // A fresh inner adapter is built on every bind of an outer row, so a recycled
                // outer view never keeps the entries of the group it showed before.
                val nextAdapter =
                    object :
                        CommonRecyclerAdapter<CustomerBean, ItemCustomerNextListBinding>(
                            this@CustomerServiceActivity, nextList, R.layout.item_customer_next_list
                        ) {
                        override fun convert(
                            holder: CommonRecyclerHolder?,
                            viewBinding: ItemCustomerNextListBinding?,
                            item: CustomerBean?,
                        ) {
                            viewBinding?.tvNumber?.text = item?.number ?: ""
                            viewBinding?.tvContent?.text = item?.description ?: ""
                            // The button mode comes from the enclosing group's type t, not from
                            // the entry itself, so all entries in one group share it: "0" shows a
                            // call button, "3" hides it, and any other type shows a copy button.
                            when (t?.type) {
                                "0" -> {
                                    viewBinding?.btnCopy?.visibility = View.VISIBLE
                                    viewBinding?.btnCopy?.text = "拨打"
                                }

                                "3" -> {
                                    viewBinding?.btnCopy?.visibility = View.GONE
                                }

                                else -> {
                                    viewBinding?.btnCopy?.visibility = View.VISIBLE
                                    viewBinding?.btnCopy?.text = "复制"
                                }

                            }
                            // The divider is hidden below the last entry
                            viewBinding?.vSplit?.visibility =
                                if (holder?.listPosition == nextList.size - 1) View.GONE else View.VISIBLE
                            viewBinding?.btnCopy?.setOnClickListener {
                                // The click action is read back from the button's label, so it
                                // only dials when the label equals the text set for type "0";
                                // changing that label in one place but not here turns calls into
                                // copies.
                                val isCall = viewBinding?.btnCopy?.text?.toString() == "拨打"
                                val number = item?.number ?: ""
                                // A missing number is passed on as an empty string to both the
                                // call dialog and the copy helper.
                                if(isCall){
                                    AppUtils.showCallPhoneDialog(this@CustomerServiceActivity,number)
                                }else{
                                    AppUtils.copy(this@CustomerServiceActivity, number)
                                }

                            }
                        }
                    }
                viewBinding?.rvNext?.adapter = nextAdapter
                viewBinding?.rvNext?.isFocusable = false
            }
        }
        viewBinding?.rvList?.adapter = adapter
    }

    override fun initData() {
        getCustomerList()
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            finish()
        }
    }

    private fun getCustomerList() {
        HttpRequest.send(this, RetrofitUtils.getApiServer().getCustomerList(), object : MyObserver<PageBean<CustomerBean>>() {
            override fun onSuccess(data: PageBean<CustomerBean>?) {
                // Clearing first keeps repeated loads from duplicating rows; if the response or
                // its list is null, the screen is left empty rather than keeping stale data.
                dataList.clear()
                data?.list?.let { dataList.addAll(it) }
                adapter?.notifyDataSetChanged()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                // On failure dataList is left unchanged, so any rows from an earlier load stay on
                // screen.
                IToastUtils.showToast(errorMsg)
            }
        })
    }
}
