/*
 * Keeps mData as the picture list with one add-cell placeholder that must stay last. Every insert
 * goes just before it and images() cuts it off. localPaths marks which entries were picked on the
 * device, so getLocalImageData and getHttpImageData split the same list by membership.
 * getItemCount caps the rows at maxCount, which hides the add cell once the images fill every
 * slot. After each pick or delete, the rows are redrawn and reportCount reports the new image
 * count.
 */
package com.zennedor.library.selectimage;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zennedor.library.R;
import com.zennedor.library.adapter.CommonRecyclerAdapter;
import com.zennedor.library.adapter.CommonRecyclerHolder;
import com.zennedor.library.callback.OnCallback;
import com.zennedor.library.databinding.LayoutItemSelectedImgBinding;
import com.zennedor.library.imageload.ImageLoadUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Images to upload: ones already on the server (setData) and ones picked here, at most maxCount,
 * each with a delete button, followed by an add cell while there is room. getData() ends with the
 * add cell, so its size minus one is the image count, which the callback also reports.
 */
public class SelectedImgAdapter extends CommonRecyclerAdapter<String, LayoutItemSelectedImgBinding> {
    private static final String ADD_CELL = "";
    private final int maxCount;
    /**
     * Membership is by path string: if the same path is picked twice and one copy is deleted, the
     * path leaves the set and the remaining copy is reported as a server image.
     */
    private final Set<String> localPaths = new HashSet<>();
    private OnCallback<String> onCallback;

    public SelectedImgAdapter(Context context, RecyclerView recyclerView, int maxCount) {
        super(context, R.layout.layout_item_selected_img);
        this.maxCount = maxCount;
        // Seeding the add cell here keeps the last-element invariant from the start, so images()
        // and the last-position test in convert hold before any data arrives.
        mData.add(ADD_CELL);
        if (recyclerView != null) recyclerView.setAdapter(this);
    }

    public void setOnCallback(OnCallback<String> onCallback) {
        this.onCallback = onCallback;
    }

    @Override
    public void setData(List<String> newData) {
        super.setData(newData);
        // Appended after the server list so the add cell stays last; localPaths is not cleared, so
        // earlier picks keep their local mark.
        mData.add(ADD_CELL);
        notifyDataSetChanged();
    }

    /** Paths picked on this device, not yet uploaded. */
    public List<String> getLocalImageData() {
        List<String> list = new ArrayList<>();
        for (String s : images()) if (localPaths.contains(s)) list.add(s);
        return list;
    }

    /** Images that came from the server. */
    public List<String> getHttpImageData() {
        List<String> list = new ArrayList<>();
        for (String s : images()) if (!localPaths.contains(s)) list.add(s);
        return list;
    }

    /** mData without the add cell, which is always last. */
    private List<String> images() {
        // Returns a view of mData, not a copy, which is why both getters copy into new lists.
        return mData.subList(0, mData.size() - 1);
    }

    @Override
    public int getItemCount() {
        // With maxCount 3 and two images, mData has 3 entries and all 3 rows show, including the
        // add cell; with three images, mData has 4, min(4, 3) is 3, and the add cell is not shown.
        return Math.min(mData.size(), maxCount);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, LayoutItemSelectedImgBinding binding, String item) {
        // Only the last position of mData is the add cell; its value is never compared.
        if (holder.getListPosition() == mData.size() - 1) {
            ImageLoadUtils.showImageViewNomer(mContext, R.drawable.img_upload, binding.ivImg);
            binding.btnDel.setVisibility(View.GONE);
            binding.ivImg.setOnClickListener(v -> pick());
        } else {
            ImageLoadUtils.showImageView(mContext, item, binding.ivImg);
            binding.btnDel.setVisibility(View.VISIBLE);
            // Holders are recycled between the add cell and image rows, so the add cell's pick
            // listener is cleared here.
            binding.ivImg.setOnClickListener(null);
            binding.btnDel.setOnClickListener(v -> {
                // The position is read at click time, and the path that remove returns is what
                // gets unmarked in localPaths.
                localPaths.remove(mData.remove(holder.getListPosition()));
                notifyDataSetChanged();
                reportCount();
            });
        }
    }

    private void pick() {
        SelectPicUtils.getInstance((Activity) mContext).openSinglePictureSelector(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (result == null || result.isEmpty()) return;
                LocalMedia media = result.get(0);
                // Prefers the cropped file, then the real path, then the plain path, skipping null
                // or empty ones.
                String path = !TextUtils.isEmpty(media.getCutPath()) ? media.getCutPath()
                        : !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
                localPaths.add(path);
                // Inserted at size minus one, just ahead of the add cell.
                mData.add(mData.size() - 1, path);
                notifyDataSetChanged();
                reportCount();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void reportCount() {
        // mData minus the add cell, sent as a string: two images report "2".
        if (onCallback != null) onCallback.callback(String.valueOf(mData.size() - 1));
    }
}
