/*
 * Pages a fixed list of fragments through a ViewPager, using each fragment's root view as the page
 * object. The first time a page is needed, its fragment is added without a container. The pending
 * transaction is then run at once so the view exists before it is attached.
 */
package com.zennedor.jianbridge.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter

class MyFragmentPagerAdapter(val fm: FragmentManager, val fragments: List<Fragment>) :
    PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = fragments[position]
        if (!fragment.isAdded) {
            val ft = fm.beginTransaction()
            ft.add(fragment, fragment.javaClass.name)
            ft.commitAllowingStateLoss()
            fm.executePendingTransactions()
        }
        // A view still inside a parent cannot be added again, so the add happens only when it is
        // detached.
        if (fragment.view?.parent == null) {
            container.addView(fragment.view)
        }
        return fragment.requireView()
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Only the view is detached; the fragment stays added and is reused when the page returns.
        container.removeView(fragments[position].view)
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
