// Stand-in for QMUI arch's QMUIActivity (not served by any registry): an AppCompatActivity whose
// content sits in a SwipeBackLayout; getDragDirection decides which drags close the screen
// (by default a drag to the right that starts at the left edge; 0 allows none).
package com.qmuiteam.qmui.arch;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    protected int getDragDirection(SwipeBackLayout swipeBackLayout, SwipeBackLayout.ViewMoveAction viewMoveAction,
                                   float downX, float downY, float dx, float dy, float slopTouch) {
        float edge = 24 * getResources().getDisplayMetrics().density;
        return downX <= edge && dx > slopTouch && dx > Math.abs(dy)
                ? SwipeBackLayout.DRAG_DIRECTION_LEFT_TO_RIGHT : SwipeBackLayout.DRAG_DIRECTION_NONE;
    }

    @Override
    public void setContentView(int layoutResID) {
        SwipeBackLayout layout = newSwipeBackLayout();
        getLayoutInflater().inflate(layoutResID, layout, true);
        super.setContentView(layout);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        SwipeBackLayout layout = newSwipeBackLayout();
        layout.addView(view, params);
        super.setContentView(layout);
    }

    private SwipeBackLayout newSwipeBackLayout() {
        SwipeBackLayout layout = new SwipeBackLayout(this);
        layout.setCallback(new SwipeBackLayout.Callback() {
            @Override
            public int getDragDirection(SwipeBackLayout l, float downX, float downY, float dx, float dy, float slop) {
                return QMUIActivity.this.getDragDirection(l, SwipeBackLayout.MOVE_VIEW_AUTO, downX, downY, dx, dy, slop);
            }

            @Override
            public void onSwipeBack() {
                finish();
            }
        });
        return layout;
    }
}
