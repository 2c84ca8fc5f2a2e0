/*
 * Binds one item_letters_list row. The root doubles as btnContent, the row's clickable area.
 * imgType, tvDate and tvName are looked up in that order, and bind stops at the first one missing.
 * That id's resource name is then put into a NullPointerException, so a layout edit that drops one
 * of them fails when the row is bound.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennedor.jianbridge.R;

/**
 * Holds the views of R.layout.item_letters_list.
 */
public final class ItemLettersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnContent;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private ItemLettersListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnContent, @NonNull ImageView imgType, @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnContent = btnContent;
    this.imgType = imgType;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLettersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLettersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that fit the
    // parent. The add below is done only on request.
    View root = inflater.inflate(R.layout.item_letters_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLettersListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnContent needs no lookup because it is the root view itself.
      LinearLayout btnContent = (LinearLayout) rootView;

      id = R.id.imgType;
      // If the view under this id is not an ImageView, the assignment throws ClassCastException
      // rather than returning null.
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLettersListBinding((LinearLayout) rootView, btnContent, imgType, tvDate, tvName);
    }
    // id still holds the value from the failed step, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
