/*
 * Binds rows of user summaries showing avatar, name, industry and company name, with the tap
 * action chosen by fromType. With fromType "1" the imgRight view is hidden and a tap hands the
 * row's UserBean to onCallback. Otherwise imgRight shows and a tap opens MemberUserInfoActivity
 * with the user's userId as the "id" extra.
 */
package com.zennedor.jianbridge.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.query.MemberUserInfoActivity
import com.zennedor.jianbridge.bean.UserBean
import com.zennedor.jianbridge.databinding.ItemQueryMemberBinding
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.imageload.ImageLoadUtils

class MemberAdapter : CommonRecyclerAdapter<UserBean, ItemQueryMemberBinding> {
    /**
     * When null, taps in mode "1" do nothing.
     */
    var onCallback: OnCallback<UserBean>? = null

    private var fromType="";

    constructor(context: Context) : super(context, R.layout.item_query_member) {
        fromType = ""
    }
    constructor(context: Context,fromType: String) : super(context, R.layout.item_query_member) {
        this.fromType = fromType
    }

    override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemQueryMemberBinding?, user: UserBean?) {
        // Visibility is set in both branches because a recycled holder may carry the other state.
        if(fromType.equals("1")){
            viewBinding?.imgRight?.visibility=View.GONE
        }else{
            viewBinding?.imgRight?.visibility=View.VISIBLE
        }
        // A null user leaves the text and image from the holder's previous binding in place.
        user?.run {
            ImageLoadUtils.showImageViewNomer(mContext, headImg, viewBinding?.rivHead)
            // Null fields become empty text so a recycled row does not show an earlier user's
            // values.
            viewBinding?.tvName?.text = name ?: ""
            viewBinding?.tvIndustry?.text = companyIndustry ?: ""
            viewBinding?.tvCompName?.text = companyName ?: ""
        }
        viewBinding?.layout?.setOnClickListener(object : IClickListener {
            override fun onClickView(v: View) {
                if(fromType.equals("1")) {
                    onCallback?.callback(user)
                }else{
                    val intent = Intent(mContext, MemberUserInfoActivity::class.java)
                    intent.putExtra("id", user?.userId)
                    mContext.startActivity(intent)
                }
            }
        })
    }
}
