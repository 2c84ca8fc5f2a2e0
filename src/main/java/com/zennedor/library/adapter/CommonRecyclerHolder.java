/*
 * View holder carrying the row's ViewBinding plus a list position that is only ever set from
 * outside.
 */
package com.zennedor.library.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** A row of CommonRecyclerAdapter: its binding and the list position it was last bound to. */
public class CommonRecyclerHolder extends RecyclerView.ViewHolder {
    private final ViewBinding viewBinding;
    /**
     * Stays 0 until setListPosition is called; nothing here updates it when rows move.
     */
    private int listPosition;

    public CommonRecyclerHolder(Context context, View itemView, ViewBinding viewBinding) {
        super(itemView);
        this.viewBinding = viewBinding;
    }

    public ViewBinding getViewBinding() {
        return viewBinding;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }
}
