package com.zennedor.jianbridge.fragment

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zennedor.jianbridge.MainActivity
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.msg.MessageNewActivity
import com.zennedor.jianbridge.adapter.MyFragmentPagerAdapter
import com.zennedor.jianbridge.custom.TabTransitionPagerTitleView
import com.zennedor.jianbridge.databinding.FragmentLettersBinding
import com.zennedor.jianbridge.fragment.letters.LettersListFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 记录：发出 / 收到的引荐单、感谢函和一对一业务探访记录单
 */
class LettersFragment : BasicFragment<FragmentLettersBinding>() {

    private val titles = arrayListOf("引荐单", "感谢函", "一对一业务探访记录单")

    /**
     * One set of list pages per operType ("1" sent, "2" received), created once and kept.
     */
    private val adapters = HashMap<String, MyFragmentPagerAdapter>()

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = LettersFragment()
    }

    override fun initView() {
        setImmerseLayout(viewBinding?.rlTitle, true)
        initCommonNavigator()
        showPages("1")
    }

    override fun initData() {

    }

    override fun addListener() {
        viewBinding?.apply {
            btnMenu.setOnClickListener { (activity as MainActivity?)?.drawerOpen() }
            btnMsg.setOnClickListener { mystartActivity(MessageNewActivity::class.java) }
            rGroup.setOnCheckedChangeListener { _, checkedId ->
                showPages(if (checkedId == R.id.rbReceive) "2" else "1")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getMsgCount(null, viewBinding?.btnMsg)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) getMsgCount(null, viewBinding?.btnMsg)
    }

    private fun showPages(operType: String) {
        val pager = viewBinding?.vPager ?: return
        val page = pager.currentItem
        pager.adapter = adapters.getOrPut(operType) {
            val fragments: List<Fragment> = titles.map { LettersListFragment.newInstance(it, operType) }
            MyFragmentPagerAdapter(childFragmentManager, fragments)
        }
        pager.currentItem = page
    }

    private fun initCommonNavigator() {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                TabTransitionPagerTitleView(context).apply {
                    setNormalColor(ContextCompat.getColor(context, R.color.black))
                    setSelectedColor(ContextCompat.getColor(context, R.color.theme))
                    text = titles[index]
                    setOnClickListener { viewBinding?.vPager?.currentItem = index }
                }

            override fun getIndicator(context: Context): IPagerIndicator =
                LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    setColors(ContextCompat.getColor(context, R.color.theme))
                }
        }
        commonNavigator.isAdjustMode = true
        viewBinding?.magicView?.navigator = commonNavigator
        ViewPagerHelper.bind(viewBinding?.magicView, viewBinding?.vPager)
    }
}
