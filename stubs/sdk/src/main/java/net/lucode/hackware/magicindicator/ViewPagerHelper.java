// Stand-in for MagicIndicator's ViewPagerHelper: makes an indicator's tab strip follow a ViewPager.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class ViewPagerHelper {
    private ViewPagerHelper() {}

    public static void bind(MagicIndicator indicator, ViewPager pager) {
        CommonNavigator navigator = indicator.getNavigator();
        pager.addOnPageChangeListener(navigator);
        navigator.onPageSelected(pager.getCurrentItem());
        navigator.onPageScrolled(pager.getCurrentItem(), 0, 0);
    }
}
