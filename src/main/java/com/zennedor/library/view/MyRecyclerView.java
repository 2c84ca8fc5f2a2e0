package com.zennedor.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennedor.library.R;

/**
 * A RecyclerView that sets its own LayoutManager from its attributes: a grid of gridColums
 * columns when gridColums > 1, else a list; direction 0 (default) is vertical, 1 horizontal;
 * isNest turns nested scrolling off (for a list inside a scrolling parent).
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyRecyclerView);
        int orientation = ta.getInt(R.styleable.MyRecyclerView_direction, 0) == 1 ? HORIZONTAL : VERTICAL;
        int columns = ta.getInt(R.styleable.MyRecyclerView_gridColums, 1);
        boolean nested = ta.getBoolean(R.styleable.MyRecyclerView_isNest, false);
        ta.recycle();
        setLayoutManager(columns > 1 ? new GridLayoutManager(context, columns, orientation, false)
                : new LinearLayoutManager(context, orientation, false));
        if (nested) setNestedScrollingEnabled(false);
    }
}
