/*
 * Badge drawn as a rounded TextView over another view. bindTarget puts the badge in a FrameLayout
 * beside the target, wrapping the target in a new Container the first time. The setters store
 * gravity and offsets, and applyGravity writes them into the badge's FrameLayout params once it
 * has them. setBadgeNumber drives both the text and the visibility.
 */
package com.zennedor.library.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The unread-number badge. bindTarget wraps the target in a frame that also holds the badge; a
 * later badge bound to the same target replaces the earlier one. Number 0 hides it; above 99
 * shows "99+".
 */
public class QBadgeView extends TextView implements Badge {
    private final GradientDrawable background = new GradientDrawable();
    private int number;
    private int gravity = Gravity.END | Gravity.TOP;
    private int offsetX, offsetY;

    public QBadgeView(Context context) {
        super(context);
        // GradientDrawable clamps a radius this large to half the shorter side, so the ends are
        // fully round.
        background.setCornerRadius(Float.MAX_VALUE);
        background.setColor(Color.RED);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setVisibility(GONE);
    }

    /**
     * The target must already have a ViewGroup parent.
     */
    public Badge bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof Container) {
            // Removes every badge in the existing frame, this one included, so rebinding the same
            // badge or binding a new one leaves a single badge.
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                if (parent.getChildAt(i) instanceof QBadgeView) parent.removeViewAt(i);
            }
        } else {
            Container container = new Container(getContext());
            int index = parent.indexOfChild(target);
            parent.removeViewAt(index);
            // The frame takes the target's place and its layout params, so the parent lays the
            // frame out as it did the target.
            parent.addView(container, index, target.getLayoutParams());
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            parent = container;
        }
        parent.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyGravity();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        // 150 shows "99+"; zero or a negative number such as -3 sets the text but leaves the badge
        // GONE.
        setText(number > 99 ? "99+" : String.valueOf(number));
        setVisibility(number > 0 ? VISIBLE : GONE);
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return number;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        applyGravity();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        setElevation(showShadow ? px(2, true) : 0);
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = px(offsetX, isDpValue);
        this.offsetY = px(offsetY, isDpValue);
        applyGravity();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        int p = px(padding, isDpValue);
        setPadding(p, p, p, p);
        // Keeps a single digit at least as wide as it is tall: a 30px line height and 6px padding
        // give a 42px minimum width beside a 42px height.
        setMinWidth(getLineHeight() + 2 * p);
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isDpValue) {
        setTextSize(isDpValue ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    private void applyGravity() {
        // Before bindTarget the params are not FrameLayout ones, so values set earlier take effect
        // on binding.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.gravity = gravity;
        // Margins on all four sides let the same offset push inward from whichever corner the
        // gravity picks.
        lp.setMargins(offsetX, offsetY, offsetX, offsetY);
        setLayoutParams(lp);
    }

    private int px(float value, boolean isDpValue) {
        // Truncates: 1.5dp at density 2.75 is 4.125px, which gives 4.
        return (int) (isDpValue ? value * getResources().getDisplayMetrics().density : value);
    }

    /** The frame that holds a target and its badge. */
    private static class Container extends FrameLayout {
        Container(Context context) {
            super(context);
            // Lets the badge and its shadow draw past the frame's bounds.
            setClipChildren(false);
        }
    }
}
