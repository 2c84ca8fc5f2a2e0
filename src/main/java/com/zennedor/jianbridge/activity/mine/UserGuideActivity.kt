/*
 * Runs a paged guide. initData requests the guide list with "0". On success the result replaces
 * bannerList, and initBan configures and starts the banner from it. Auto-loop and swiping are off,
 * so pages change only through the next button. That button advances one page until onPageSelected
 * relabels it "完成" on the last page, and it then finishes the screen. The skip button finishes at
 * any time, and the back key is consumed, so these two buttons are the only ways out.
 */
package com.zennedor.jianbridge.activity.mine

import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.adapter.BanAdapter
import com.zennedor.jianbridge.bean.ConstanceBean
import com.zennedor.jianbridge.bean.PageBean
import com.zennedor.jianbridge.databinding.ActivityUserGuideBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener

class UserGuideActivity : BasicActivity<ActivityUserGuideBinding>() {

    /**
     * Shared by the adapter and the page listener, which compares positions against its size to
     * find the last page.
     */
    private var bannerList: ArrayList<Any> = arrayListOf()

    override fun initView() {
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun initData() {
        getConstanceList()
    }

    override fun addListener() {
        viewBinding?.btnNow?.setOnClickListener(object: IClickListener {
            override fun onClickView(v: View) {
                // The label decides the action. It reads "完成" only after the last index was
                // selected; otherwise the banner moves one page forward.
                if (viewBinding?.btnNow?.text?.toString() == "完成") {
                    finish()
                } else {
                    viewBinding?.banGuide?.run {
                      setCurrentItem(currentItem + 1)
                    }
                }
            }
        })
        viewBinding?.btnJump?.setOnClickListener(object: IClickListener {
            override fun onClickView(v: View) {
                finish()
            }
        })
    }

    private fun initBan() {
        viewBinding?.banGuide
            ?.addBannerLifecycleObserver(this)
            ?.setAdapter(BanAdapter(bannerList), false)
            ?.setIntercept(false)
            ?.isAutoLoop(false)
            ?.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
                override fun onPageSelected(position: Int) {
                    // With 3 items, selecting position 2 sets "完成" and positions 0 and 1 set "继续".
                    // With an empty list the last index is -1, which no position matches.
                    if (position == bannerList.size - 1) {
                        viewBinding?.btnNow?.text = "完成"
                    } else {
                        viewBinding?.btnNow?.text = "继续"
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            ?.setOnBannerListener(object : OnBannerListener<Any> {
                override fun OnBannerClick(data: Any?, position: Int) {
                }
            })
            ?.start()
        // Turning off swipe on the inner ViewPager2 leaves the next button as the only way to
        // change page.
        viewBinding?.banGuide?.getViewPager2()?.setUserInputEnabled(false)

    }

    // 获取引导图列表
    private fun getConstanceList() {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getConstanceList("0"),
            object : MyObserver<PageBean<ConstanceBean>>() {
                override fun onSuccess(beans: PageBean<ConstanceBean>?) {
                    // Clearing first keeps a repeated success from appending duplicates. A null
                    // list leaves bannerList empty, and initBan still runs.
                    bannerList.clear()
                    beans?.list?.let { bannerList.addAll(it) }
                    initBan()
                }

                override fun onFailure(throwable: Throwable, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            }
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true swallows the back key so the guide cannot be dismissed that way. Other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //这里重写返回键
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
