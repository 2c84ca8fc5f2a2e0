// Stand-in for cc.shinichi's ImagePreview (BigImageViewer, not served by any registry): start()
// shows the given images full screen in a ViewPager from the given index; a tap closes it, and so
// does a vertical drag when enabled. This stand-in has no zoom and no download button, so
// setShowDownButton and setEnableDragCloseIgnoreScale change nothing.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private List<String> images = new ArrayList<>();
    private int index;
    private boolean upDragClose, downDragClose;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        images = Collections.singletonList(image);
        return this;
    }

    public ImagePreview setImageList(List<String> images) {
        this.images = new ArrayList<>(images);
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setEnableUpDragClose(boolean enable) {
        upDragClose = enable;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enable) {
        downDragClose = enable;
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        return this;
    }

    public ImagePreview setEnableDragCloseIgnoreScale(boolean ignore) {
        return this;
    }

    /** Shows the preview, then clears the settings for the next one. */
    public void start() {
        // This stub shows the preview as a full-screen Dialog over the given context, whereas the
        // library starts its own preview activity. It therefore appears among shown dialogs, not
        // started activities.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        List<String> shown = images;
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setOnClickListener(v -> dialog.dismiss());
                Glide.with(image).load(shown.get(position)).fitCenter().into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(index);
        boolean up = upDragClose, down = downDragClose;
        float closeDistance = 120 * context.getResources().getDisplayMetrics().density;
        float[] downY = new float[1];
        pager.setOnTouchListener((v, ev) -> {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY[0] = ev.getY();
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                float dy = ev.getY() - downY[0];
                if ((down && dy > closeDistance) || (up && -dy > closeDistance)) dialog.dismiss();
            }
            return false;
        });
        dialog.setContentView(pager);
        dialog.show();
        context = null;
        images = new ArrayList<>();
        index = 0;
        upDragClose = downDragClose = false;
    }
}
