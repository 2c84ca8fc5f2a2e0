/*
 * Tab title view whose text color blends between the normal and selected colors while a page is
 * swiped in or out. When the tab is selected the text turns bold, and when deselected it returns
 * to normal weight.
 */
package com.zennedor.jianbridge.custom;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 带颜色渐变效果的指示器标题
 *
 */

public class TabTransitionPagerTitleView extends SimplePagerTitleView {

    public TabTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // An enterPercent of 0 gives the normal color and 1 the selected color, so 0.5 is the
        // midway blend.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Runs the blend the other way, from selected back to normal, as the tab is left.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The size is the same 15 sp in both states, so only the weight changes on selection and
        // no width shift comes from size.
        setTextSize(15);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(15);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
