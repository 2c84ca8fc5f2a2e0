package com.zennedor.jianbridge.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zennedor.jianbridge.MainActivity
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.msg.MessageNewActivity
import com.zennedor.jianbridge.databinding.FragmentQueryBinding
import com.zennedor.jianbridge.fragment.member.BranchMenberFragment
import com.zennedor.jianbridge.fragment.member.WorldMenberFragment
import com.zennedor.library.adapter.CommonViewPagerAdapter

/**
 * 查询：本分会会员 / 全球会员
 */
class QueryFragment : BasicFragment<FragmentQueryBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = QueryFragment()
    }

    override fun initView() {
        setImmerseLayout(viewBinding?.layoutRootTitle, true)
        val fragments: List<Fragment> = listOf(BranchMenberFragment(), WorldMenberFragment())
        viewBinding?.viewPager?.adapter = CommonViewPagerAdapter(childFragmentManager, fragments)
    }

    override fun initData() {

    }

    override fun addListener() {
        viewBinding?.apply {
            btnMenu.setOnClickListener { (activity as MainActivity?)?.drawerOpen() }
            btnMsg.setOnClickListener { mystartActivity(MessageNewActivity::class.java) }
            rGroup.setOnCheckedChangeListener { _, checkedId ->
                viewPager.currentItem = if (checkedId == R.id.rbWorldAll) 1 else 0
            }
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    (if (position == 1) rbWorldAll else rbBranch).isChecked = true
                }
            })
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
}
