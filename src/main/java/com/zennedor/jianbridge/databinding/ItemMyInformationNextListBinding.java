/*
 * Binds one item_my_information_next_list row: a picture list with a name and a content text.
 * inflate always inflates without attaching and adds the root only on request. bind then checks
 * rvPics, tvTypeContent and tvTypeName in turn. The first one that is absent, or of the wrong
 * class, ends binding with an exception.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennedor.jianbridge.R;
import com.zennedor.library.view.MyRecyclerView;

/**
 * Holds the views of R.layout.item_my_information_next_list.
 */
public final class ItemMyInformationNextListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView rvPics;

  @NonNull
  public final TextView tvTypeContent;

  @NonNull
  public final TextView tvTypeName;

  private ItemMyInformationNextListBinding(@NonNull LinearLayout rootView, @NonNull MyRecyclerView rvPics, @NonNull TextView tvTypeContent, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.rvPics = rvPics;
    this.tvTypeContent = tvTypeContent;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyInformationNextListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInformationNextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but unattached gives the root layout params that fit the parent.
    View root = inflater.inflate(R.layout.item_my_information_next_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInformationNextListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If every view is missing, the error names rvPics, because it is checked first.
      id = R.id.rvPics;
      MyRecyclerView rvPics = ViewBindings.findChildViewById(rootView, id);
      if (rvPics == null) {
        break missingId;
      }

      id = R.id.tvTypeContent;
      TextView tvTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeContent == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemMyInformationNextListBinding((LinearLayout) rootView, rvPics, tvTypeContent, tvTypeName);
    }
    // getResourceName turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
