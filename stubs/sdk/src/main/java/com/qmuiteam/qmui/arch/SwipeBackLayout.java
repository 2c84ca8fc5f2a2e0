// Stand-in for QMUI arch's SwipeBackLayout (not served by any registry): the frame around a
// QMUIActivity's content that lets a rightward drag the activity allows close the screen (the one
// direction QMUIActivity asks for).
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int DRAG_DIRECTION_NONE = 0;
    /**
     * Only the left-to-right direction exists in this stub. QMUI's SwipeBackLayout also defines
     * right-to-left, top-to-bottom and bottom-to-top drags.
     */
    public static final int DRAG_DIRECTION_LEFT_TO_RIGHT = 1;

    /** Moves the content by distance (>= 0) along direction while it is dragged. */
    public interface ViewMoveAction {
        void move(View content, int direction, float distance);
    }

    public static final ViewMoveAction MOVE_VIEW_AUTO = (content, direction, distance) -> content.setTranslationX(distance);

    interface Callback {
        int getDragDirection(SwipeBackLayout layout, float downX, float downY, float dx, float dy, float slop);

        void onSwipeBack();
    }

    private final float slop;
    private Callback callback;
    private float downX, downY, distance;
    private int direction;

    public SwipeBackLayout(Context context) {
        super(context);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            direction = DRAG_DIRECTION_NONE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && direction == DRAG_DIRECTION_NONE && callback != null) {
            direction = callback.getDragDirection(this, downX, downY, ev.getX() - downX, ev.getY() - downY, slop);
        }
        return direction != DRAG_DIRECTION_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (direction == DRAG_DIRECTION_NONE || getChildCount() == 0) return super.onTouchEvent(ev);
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                distance = Math.max(0, ev.getX() - downX);
                MOVE_VIEW_AUTO.move(content, direction, distance);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Whether the screen closes depends only on the drag passing a third of the width.
                // QMUI's SwipeBackLayout also closes on a fast fling and slides the content off
                // the screen before finishing.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance > getWidth() / 3f) {
                    callback.onSwipeBack();
                } else {
                    MOVE_VIEW_AUTO.move(content, direction, 0);
                }
                direction = DRAG_DIRECTION_NONE;
                distance = 0;
                break;
        }
        return true;
    }
}
