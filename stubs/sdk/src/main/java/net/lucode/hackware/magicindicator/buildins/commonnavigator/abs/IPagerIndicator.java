// Stand-in for MagicIndicator's IPagerIndicator: a view drawn behind the titles that follows the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

public interface IPagerIndicator {
    /** titles: the row of title views; position and positionOffset as ViewPager reports them. */
    void onPageScrolled(ViewGroup titles, int position, float positionOffset);
}
