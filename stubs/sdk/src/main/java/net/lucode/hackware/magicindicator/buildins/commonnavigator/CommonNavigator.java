// Stand-in for MagicIndicator's CommonNavigator: a row of the adapter's titles over its indicator, following a
// ViewPager (ViewPagerHelper.bind); in adjust mode the titles share the width equally, otherwise the row scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout implements ViewPager.OnPageChangeListener {
    private final LinearLayout titleContainer;
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private IPagerIndicator indicator;
    private HorizontalScrollView scrollView;
    private float lastScroll;

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * Setting an adapter here does not rebuild the titles; only build() does. The library's
     * CommonNavigator rebuilds its titles when an adapter is set or when the adapter's data
     * changes.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    /** Called by MagicIndicator.setNavigator: lays out the adapter's titles and indicator. */
    public void build() {
        removeAllViews();
        titleContainer.removeAllViews();
        int width = adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titleContainer.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        FrameLayout row = new FrameLayout(getContext());
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) row.addView((View) indicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        row.addView(titleContainer, width, LayoutParams.MATCH_PARENT);
        scrollView = adjustMode ? null : new HorizontalScrollView(getContext());
        if (scrollView != null) {
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(row, width, LayoutParams.MATCH_PARENT);
        }
        addView(scrollView != null ? scrollView : row, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titleContainer.getChildCount();
        boolean leftToRight = position + positionOffset >= lastScroll;
        lastScroll = position + positionOffset;
        for (int i = 0; i < count; i++) {
            if (i == position) title(i).onLeave(i, count, positionOffset, leftToRight);
            else if (i == position + 1) title(i).onEnter(i, count, positionOffset, leftToRight);
            else title(i).onLeave(i, count, 1, leftToRight);
        }
        if (indicator != null) indicator.onPageScrolled(titleContainer, position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == position) title(i).onSelected(i, count);
            else title(i).onDeselected(i, count);
        }
        // The row scrolls only when a page is selected, and it centres that page's title. By
        // default the library's CommonNavigator also follows the scroll offset while the pager is
        // being dragged.
        if (scrollView != null && position < count) {
            View title = titleContainer.getChildAt(position);
            scrollView.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
