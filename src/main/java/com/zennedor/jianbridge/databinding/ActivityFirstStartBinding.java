/*
 * Binds the activity_first_start layout, rooted at a LinearLayout, to four typed view fields: one
 * QMUIButton and three TextView fields. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up each id and builds the binding only when all four exist; otherwise
 * it throws, naming the first one absent.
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
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityFirstStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnAgree;

  /**
   * Declared as a TextView, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvInfo;

  /**
   * Private, and bind is its only caller.
   */
  private ActivityFirstStartBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnAgree, @NonNull TextView btnCancel, @NonNull TextView tv1,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.tv1 = tv1;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, because the root is added to it by
    // hand after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_first_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstStartBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Checks run in the order btnAgree, btnCancel, tv1, tvInfo. If btnCancel and tvInfo are both
    // absent, id is R.id.btnCancel when the block is left.
    missingId: {
      id = R.id.btnAgree;
      QMUIButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException for a root of any other type.
      return new ActivityFirstStartBinding((LinearLayout) rootView, btnAgree, btnCancel, tv1,
          tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
