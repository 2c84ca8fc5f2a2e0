/*
 * Supplies the pages of a banner carousel, each an image view that fills its parent and crops its
 * picture to the center. Corner rounding is fixed once per view holder from type and radius.
 * Binding picks a loader by the item's runtime type.
 */
package com.zennedor.jianbridge.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.zennedor.jianbridge.bean.ConstanceBean
import com.zennedor.library.imageload.ImageLoadUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.youth.banner.adapter.BannerAdapter

class BanAdapter(datas: ArrayList<Any>) :
    BannerAdapter<Any, BanAdapter.BannerViewHolder>(datas) {
    private var dataList: ArrayList<Any> = datas
    /**
     * Stays 0 with the one-argument constructor, so that path always gets square corners.
     */
    private var type = 0
    private var radius = 0

    /**
     * A type of 1 rounds the corners by radius dp; any other value keeps square corners.
     */
    constructor(type: Int, radius: Int, datas: ArrayList<Any>) : this(datas) {
        this.radius = radius
        this.type = type
    }

    inner class BannerViewHolder(item: ImageView) :
        RecyclerView.ViewHolder(item) {
        val imgView = item
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val mQMUIRadiusImageView = QMUIRadiusImageView2(parent?.context)
        mQMUIRadiusImageView.borderWidth = 0
        mQMUIRadiusImageView.borderColor = 0
        mQMUIRadiusImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        mQMUIRadiusImageView.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        if (type == 1) {
            // radius is in dp and converted to pixels, so a radius of 8 on a density-3 screen
            // gives about 24 px.
            mQMUIRadiusImageView.setCornerRadius(SizeUtils.dp2px(radius.toFloat()))
        } else {
            mQMUIRadiusImageView.setCornerRadius(0)
        }
        return BannerViewHolder(mQMUIRadiusImageView)
    }

    override fun onBindView(holder: BannerViewHolder?, data: Any?, position: Int, size: Int) {
        // A ConstanceBean goes through ImageLoadUtils with its name, or an empty string when name
        // is null. A String is loaded by Glide, and items of any other type leave the view as it
        // was.
        if (data is ConstanceBean) {
            ImageLoadUtils.showImageView(holder?.imgView?.context, data.name ?: "", holder?.imgView)
        } else if (data is String) {
            // let skips the load when the holder or its view is null.
            holder?.imgView?.let { Glide.with(it.context).load(data).into(it) }
        }
    }
}
