package com.zennedor.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager that does not steal horizontal drags from horizontally scrolling children. */
public class ViewPagerCompat extends ViewPager {

    public ViewPagerCompat(Context context) {
        super(context);
    }

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return (checkV && v != this && v.canScrollHorizontally(-dx)) || super.canScroll(v, checkV, dx, x, y);
    }
}
