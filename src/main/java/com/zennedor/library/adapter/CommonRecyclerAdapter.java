/*
 * A generic RecyclerView adapter over a list of T. It builds each row from the ViewBinding
 * subclass found among the concrete adapter's type arguments, calling that class's static
 * inflate(LayoutInflater, ViewGroup, boolean) by reflection, with a layout id as the fallback.
 * Each bind stores the row position on the holder and passes the holder, binding and item to the
 * subclass's convert. The mutators below change mData and send the matching change notice.
 */
package com.zennedor.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.zennedor.library.utils.ReflectUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecyclerAdapter<T, V extends ViewBinding>
        extends RecyclerView.Adapter {

    protected Context mContext;
    protected List<T> mData;
    private int layoutId;
    private V viewBinding;

    public CommonRecyclerAdapter(Context context, int layoutId) {
        this(context, null, layoutId);
    }

    public void addData(List<T> newData) {
        if (newData == null) return;
        mData.addAll(newData);
        // Equal sizes mean the list was empty before addAll, so a full refresh is sent; otherwise
        // only the new tail is announced, e.g. 3 items plus 2 gives 5 and an insert of 2 at
        // position 3.
        if (mData.size() == newData.size()) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(mData.size() - newData.size(), newData.size());
        }
    }

    public void setData(List<T> newData) {
        mData.clear();
        // addData ignores null, so the emptied list is notified here.
        if (newData == null) notifyDataSetChanged();
        addData(newData);
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void refreshData(List<T> newData) {
        if (newData != null) {
            // Keeps the caller's list itself, so later changes to that list reach the adapter
            // without a notice; null keeps the old list but still refreshes.
            mData = newData;
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void removeData(int position) {
        getData().remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up and are rebound to pick up their new positions; with
        // 5 items and position 1 removed, 3 rows from position 1 are refreshed.
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        // A null list becomes an empty ArrayList so the mutators never see null; a non-null list
        // is kept as given.
        mData = data == null ? new ArrayList<>() : data;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;

        try {
            // viewBinding is overwritten on each holder creation and the new instance goes into
            // the holder, so the field tracks only the most recent row.
            Class<?> layoutClass = ReflectUtils.findParameterizedClass(getClass(), ViewBinding.class);
            Method m = layoutClass.
                    getMethod("inflate", LayoutInflater.class, ViewGroup.class, Boolean.TYPE);
            viewBinding = (V) m.invoke(null, inflater, parent, false);
            view = viewBinding.getRoot();
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException |
                 ClassCastException e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }

        // Falls back to plain inflation when reflection produced no view and a layout id was
        // given.
        if (view == null && layoutId != 0)
            view = inflater.inflate(layoutId, parent, false);
        return new CommonRecyclerHolder(mContext, view,viewBinding);
    }

    @SuppressWarnings("unchecked")
    @Override

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommonRecyclerHolder) {
            CommonRecyclerHolder commonHolder = (CommonRecyclerHolder) holder;
            // The position is stored before convert so that convert can read it from the holder.
            commonHolder.setListPosition(position);
            convert(commonHolder, (V) commonHolder.getViewBinding(), mData.size() > 0 ? mData.get(position) : null);
        }
    }

    public abstract void convert(CommonRecyclerHolder holder, V viewBinding, T item);

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

}
