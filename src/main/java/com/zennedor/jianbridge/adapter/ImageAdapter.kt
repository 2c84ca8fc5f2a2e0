/*
 * Lays out image thumbnails for a list of image strings and opens a preview of the whole list when
 * one is tapped. Each cell's square size is computed in convert from gridCount and mWid, which
 * start as 3 and the screen width. The setters change them, but sizes are only applied when a row
 * binds, so rows already on screen keep their old size until rebound. The tap passes the full
 * dataList and the tapped position to AppUtils.perviewImg.
 */
package com.zennedor.jianbridge.adapter

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.databinding.ViewImageAdapterListBinding
import com.zennedor.jianbridge.utils.AppUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.imageload.ImageLoadUtils

class ImageAdapter(c: Context, list: ArrayList<String>) :
    CommonRecyclerAdapter<String, ViewImageAdapterListBinding>(
        c,
        list, R.layout.view_image_adapter_list
    ) {
    lateinit var context: Context
    private var dataList: ArrayList<String> = ArrayList()

    /**
     * Columns the cell size is divided for: 1 and 2 have their own branches, and any other value
     * uses the general formula.
     */
    private var gridCount = 3

    /**
     * Pixel width that cell sizes are derived from, defaulting to the full screen width.
     */
    private var mWid = 0
    private var mMargin = 0
    private var screenMargin = 0

    init {
        run {
            context = c
            dataList = list
            mWid = ScreenUtils.getScreenWidth()
            mMargin = SizeUtils.dp2px(10F)
            screenMargin = SizeUtils.dp2px(15F)
        }
    }


    fun setGridCount(count: Int) {
        gridCount = count
    }

    fun setScreenWid(wid: Int) {
        mWid = wid
    }

    override fun convert(holder: CommonRecyclerHolder?, viewBinding: ViewImageAdapterListBinding?, t: String) {
        var layoutParams: ConstraintLayout.LayoutParams? = null
        when (gridCount) {
            // A single column ignores mWid and uses a fixed 80 dp square with the layout's own
            // constraints.
            1 -> {
                layoutParams =
                    ConstraintLayout.LayoutParams(
                        SizeUtils.dp2px(80F),
                        SizeUtils.dp2px(80F)
                    )
                viewBinding?.linImg?.layoutParams = layoutParams
            }

            2 -> {
                // Half the width minus both margins: with mWid 1080 on a density-3 screen, 540 -
                // 45 - 30 gives 465 px per side.
                layoutParams =
                    ConstraintLayout.LayoutParams(
                        (mWid / 2 - screenMargin - mMargin),
                        ((mWid / 2) - screenMargin - mMargin)
                    )
                layoutParams.setMargins(0, 0, 0, 0)
                layoutParams.startToStart = R.id.clImg
                layoutParams.endToEnd = R.id.clImg
                layoutParams.topToTop = R.id.clImg
                layoutParams.bottomToBottom = R.id.clImg
                viewBinding?.linImg?.layoutParams = layoutParams
            }

            else -> {
                // Width minus four item margins and one screen margin, shared by gridCount: with
                // 1080 px, density 3 and 3 columns, (1080 - 120 - 45) / 3 gives 305 px.
                layoutParams =
                    ConstraintLayout.LayoutParams(
                        ((mWid - (mMargin * 4) - screenMargin) / gridCount),
                        ((mWid - (mMargin * 4) - screenMargin) / gridCount)
                    )
                // Half a margin on each side plus a full margin below spaces neighbouring cells by
                // one margin.
                layoutParams.setMargins(
                    (mMargin / 2),
                    0,
                    (mMargin / 2),
                    mMargin
                )
                layoutParams.startToStart = R.id.clImg
                layoutParams.endToEnd = R.id.clImg
                layoutParams.topToTop = R.id.clImg
                layoutParams.bottomToBottom = R.id.clImg
                viewBinding?.linImg?.layoutParams = layoutParams
            }
        }
        ImageLoadUtils.showImageViewNomer(context, t, viewBinding?.imgCover)
        viewBinding?.clImg?.setOnClickListener {
            // Falls back to position 0 when the holder is null.
            AppUtils.perviewImg(context, holder?.listPosition ?: 0, dataList)
        }
    }

}
