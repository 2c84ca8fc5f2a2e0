/*
 * Walks the user through a four-level region tree and returns the chosen path to the caller. The
 * whole tree is fetched once during view setup. level records the depth on screen, and each tap
 * stores the tapped item in selectRegion under its level and loads that item's children into the
 * next level's list. The title's right button becomes a finish action only at level 3, returning
 * the names and ids of every stored pick in level order. The title back button and the hardware
 * back key both drop the current pick and step up one level, closing the screen after level 0.
 */
package com.zennedor.jianbridge.activity.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.bean.RegionBean
import com.zennedor.jianbridge.databinding.ActivityRegionChoiceBinding
import com.zennedor.jianbridge.databinding.ItemChoiceRegionListBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.qmuiteam.qmui.arch.SwipeBackLayout
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class RegionChoiceActivity : BasicActivity<ActivityRegionChoiceBinding>() {

    /**
     * Named by the level they feed: provinceList holds the children of the level-0 pick and is
     * shown at level 1, cityList at level 2 and areaList at level 3. selectRegion is keyed by the
     * level as a string, "0" to "3".
     */
    private var regionAdapter:RegionAdapter?=null

    /**层级 */
    private var level = 0
    /**区域列表*/
    private var regionList = arrayListOf<RegionBean>()
    /**选择的区域*/
    private val selectRegion = TreeMap<String,RegionBean?>()
    /**省级列表*/
    private var provinceList = arrayListOf<RegionBean>()
    /**市级列表*/
    private var cityList = arrayListOf<RegionBean>()
    /**区级列表*/
    private var areaList = arrayListOf<RegionBean>()

    private lateinit var ioScope:CoroutineScope

    /**
     * Disabling the swipe gesture leaves the level-aware back handlers as the only way out, so
     * each back step climbs one level instead of closing the screen.
     */
    override fun getDragDirection(
        swipeBackLayout: SwipeBackLayout,
        viewMoveAction: SwipeBackLayout.ViewMoveAction,
        downX: Float,
        downY: Float,
        dx: Float,
        dy: Float,
        slopTouch: Float
    ): Int {
        return SwipeBackLayout.DRAG_DIRECTION_NONE
    }

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
        viewBinding?.titleBar?.textView?.setText("")

        ioScope =  CoroutineScope(Dispatchers.IO)

        regionAdapter = RegionAdapter()
        viewBinding?.rvList?.adapter = regionAdapter

        // Level starts at 0, so the fetched top-level list is shown directly.
        getRegionData()
    }

    override fun initData() {

    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            // At level 0 this removes "0", level becomes -1, choiceLevelData(-1) matches no branch
            // and the screen finishes. From level 3 it removes "3" and shows cityList again,
            // keeping the "2" pick until it is overwritten.
            selectRegion.remove(level.toString())
            if (level >= 0) level--
            choiceLevelData(level)
            if (level<0) finish()
        }
        viewBinding?.titleBar?.setRightLayoutClickListener2 {
            val rightStr = viewBinding?.titleBar?.rightTxt
            // Right text is only non-empty after choiceLevelData(3), so the button does nothing at
            // higher levels.
            if (TextUtils.isEmpty(rightStr)) return@setRightLayoutClickListener2

            // A level-3 pick is required. Reaching level 3 alone is not enough.
            val areaRegion =selectRegion["3"]
            if (areaRegion == null){
                IToastUtils.showToast("请选择区域")
                return@setRightLayoutClickListener2
            }

            val names = arrayListOf<String>()
            val ids = arrayListOf<String>()
            // TreeMap iterates keys in string order, which matches level order because every key
            // is a single digit. For picks A, B, C and D the result is "A/B/C/D", with ids joined
            // by commas. A null pick contributes "".
            for(mutableEntry in selectRegion.entries){
                val bean = mutableEntry.value
                names.add(bean?.areaName ?:"")
                ids.add(bean?.id ?:"")
            }
            val intent = Intent()
            intent.putExtra("content",names.joinToString("/"))
            intent.putExtra("ids",ids.joinToString(","))
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }

    /* --------------------------请求数据------------------------*/
    //获取地区数据
    private fun getRegionData(){
        HttpRequest.send(this,RetrofitUtils.getApiServer().getRegionList(),object :MyObserver<ArrayList<RegionBean>>(){
            override fun onSuccess(data: ArrayList<RegionBean>?) {
                if (data != null) {
                    // A null list leaves the adapter empty. A failure only shows a toast and never
                    // retries.
                    regionList = data
                    regionAdapter?.data = regionList
                }
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    /**区域列表*/
    private inner class RegionAdapter:CommonRecyclerAdapter<RegionBean,ItemChoiceRegionListBinding>(this@RegionChoiceActivity,R.layout.item_choice_region_list){
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemChoiceRegionListBinding?,
            t: RegionBean?
        ) {
            t?.run {
                viewBinding?.tvName?.text = areaName ?:""
                // The check mark shows only at level 3, and it is matched by area name rather
                // than id.
                if (level == 3){
                    val choiceRegion = selectRegion[level.toString()]
                    if (choiceRegion?.areaName == t.areaName){
                        viewBinding?.imgChoice?.visibility = View.VISIBLE
                    } else {
                        viewBinding?.imgChoice?.visibility = View.INVISIBLE
                    }
                } else {
                    viewBinding?.imgChoice?.visibility = View.INVISIBLE
                }
            }
            viewBinding?.btnContent?.setOnClickListener {
                // A new pick at the same level overwrites the old one. Level 3 has no branch
                // below, so a tap there only records the pick.
                selectRegion[level.toString()] = t
                when(level){
                    0->{
                        // An item with a null sonList opens an empty next level.
                        provinceList = t?.sonList ?: arrayListOf()
                        choiceLevelData(1)
                    }
                    1->{
                        cityList = t?.sonList ?: arrayListOf()
                        choiceLevelData(2)
                    }
                    2->{
                        areaList = t?.sonList ?: arrayListOf()
                        choiceLevelData(3)
                    }
                }
                // Redraws the rows so that at level 3 the check mark moves to the newly picked
                // area.
                notifyDataSetChanged()
            }
        }
    }
    /**设置地区层级数据*/
    private fun choiceLevelData(level:Int){
        // Updating the field keeps the adapter's level checks and the back handlers in step with
        // the list on screen.
        this.level = level
        when(level){
            0->{
                regionAdapter?.data = regionList
                viewBinding?.titleBar?.setRightTxt("")
            }
            1->{
                regionAdapter?.data = provinceList
                viewBinding?.titleBar?.setRightTxt("")
            }
            2->{
                regionAdapter?.data = cityList
                viewBinding?.titleBar?.setRightTxt("")
            }
            3->{
                regionAdapter?.data = areaList
                viewBinding?.titleBar?.setRightTxt("完成")
                viewBinding?.titleBar?.textView?.setTextColor(Color.parseColor("#FFD02F35"))
            }
        }
    }

    /**------------------返回键监听-------------------*/
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Mirrors the title back button. Returning true consumes the key, so the activity closes
        // only through finish at level -1.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            selectRegion.remove(level.toString())
            if (level >= 0) level--
            choiceLevelData(level)
            if (level<0) finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
