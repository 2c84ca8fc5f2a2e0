/*
 * Draws a page indicator for a banner: the current page is a filled rounded bar and every other
 * page is a filled circle, placed left to right. onMeasure sizes the view to the same widths that
 * onDraw steps through. Both keep the base class result when there is one page or none. Colors,
 * sizes and spacing come from the inherited config, but the circle radius is read once in the
 * constructor.
 */
package com.zennedor.jianbridge.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class CustomCircleIndicator extends BaseIndicator {

    /**
     * Set only in the constructor, so a later change to the normal width in config does not reach
     * it. Integer division means a normal width of 10 or 11 both give 5.
     */
    private int mNormalRadius; //小圆点Normal半径;

    public CustomCircleIndicator(Context context) {
        this(context, null);
    }

    public CustomCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FILL makes both the circles and the selected bar solid rather than outlined.
        mPaint.setStyle(Paint.Style.FILL);
        mNormalRadius = config.getNormalWidth() / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int pageSize = config.getIndicatorSize();
        // With one page or none, the size measured by the base class stays in place.
        if (pageSize <= 1) {
            return;
        }
        // The width is what onDraw advances: the selected width plus height and space for each
        // other page, e.g. 20 + 2 × (10 + 5) = 50.
        setMeasuredDimension(config.getSelectedWidth() + (pageSize - 1) * (config.getHeight() + config.getIndicatorSpace()), config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }

        // Running left edge of the current slot, advanced after each page is drawn.
        float sumWidth = 0;
        int currentPosition = config.getCurrentPosition();

        for (int i = 0; i < count; i++) {
            int itemWidth;
            if (currentPosition == i) {
                itemWidth = config.getSelectedWidth();
                mPaint.setColor(config.getSelectedColor());
                // The bar starts one normal radius into its slot and ends at the slot's selected
                // width; both corners use the config radius.
                canvas.drawRoundRect(sumWidth + mNormalRadius, 0, sumWidth + config.getSelectedWidth(), config.getHeight(), config.getRadius(), config.getRadius(), mPaint);
            } else {
                // Unselected slots advance by the height, not the normal width, to match the width
                // onMeasure reserves.
                itemWidth = config.getHeight();
                mPaint.setColor(config.getNormalColor());
                // The center's y equals the radius, so the circle touches the top edge: radius 5
                // gives a center at (sumWidth + 5, 5).
                canvas.drawCircle(sumWidth + mNormalRadius, mNormalRadius, mNormalRadius, mPaint);
            }
            // With selected width 20, height 10, space 5 and page 0 current, the slots start at 0,
            // 25 and 40.
            sumWidth = sumWidth + itemWidth + config.getIndicatorSpace();
        }
    }

}
