/*
 * Checks that MyRecyclerView builds its own LayoutManager from its attributes. With no attributes
 * it is a vertical linear list with nested scrolling on. gridColums gives a grid with that many
 * spans, isNest true turns nested scrolling off, and direction 1 gives a horizontal list.
 */
package com.zennedor.library.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennedor.library.BaseApplication;
import com.zennedor.library.R;
import com.zennedor.library.databinding.LayoutListviewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** No caller sets a LayoutManager: MyRecyclerView makes its own from its attributes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyRecyclerViewTest {

    @Test
    public void layoutManagerFollowsAttributes() {
        Activity activity = Robolectric.setupActivity(Activity.class);

        MyRecyclerView list = LayoutListviewBinding.inflate(LayoutInflater.from(activity)).list;
        LinearLayoutManager linear = (LinearLayoutManager) list.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so the cast alone would accept a grid;
        // this assertion rules one out.
        assertFalse(linear instanceof GridLayoutManager);
        assertEquals(RecyclerView.VERTICAL, linear.getOrientation());
        assertTrue(list.isNestedScrollingEnabled());

        MyRecyclerView grid = new MyRecyclerView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.gridColums, "3").addAttribute(R.attr.isNest, "true").build());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertFalse(grid.isNestedScrollingEnabled());

        MyRecyclerView row = new MyRecyclerView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.direction, "1").build());
        // RecyclerView.HORIZONTAL is 0 and VERTICAL is 1, so direction 1 is mapped to an
        // orientation rather than used as one.
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) row.getLayoutManager()).getOrientation());
    }
}
