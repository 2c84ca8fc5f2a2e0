/*
 * Gives typed access to the title bar layout: the root frame, the left image, three right-side
 * controls, the right-hand row and the title text. The one-argument inflate passes a null parent
 * and no attachment; the three-argument form inflates unattached and adds the root to parent only
 * on request. bind then checks each child id in turn, btnTitleLeft first and titleText last. It
 * throws NullPointerException naming the first missing id, so a layout that drops or renames an id
 * fails here instead of later.
 */
package com.zennedor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class LayoutBaseTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnTitleLeft;

  @NonNull
  public final QMUIRadiusImageView2 btnTitleRight;

  @NonNull
  public final TextView btnTitleRight2;

  @NonNull
  public final ImageView btnTitleRight3;

  @NonNull
  public final FrameLayout layoutRootTitle;

  @NonNull
  public final LinearLayout linRight;

  @NonNull
  public final TextView titleText;

  private LayoutBaseTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnTitleLeft,
      @NonNull QMUIRadiusImageView2 btnTitleRight, @NonNull TextView btnTitleRight2,
      @NonNull ImageView btnTitleRight3, @NonNull FrameLayout layoutRootTitle,
      @NonNull LinearLayout linRight, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.btnTitleRight2 = btnTitleRight2;
    this.btnTitleRight3 = btnTitleRight3;
    this.layoutRootTitle = layoutRootTitle;
    this.linRight = linRight;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_base_title, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // break leaves the labeled block with id set to the lookup that failed.
    missingId: {
      id = R.id.btnTitleLeft;
      ImageView btnTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.btnTitleRight;
      QMUIRadiusImageView2 btnTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.btnTitleRight2;
      TextView btnTitleRight2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight2 == null) {
        break missingId;
      }

      id = R.id.btnTitleRight3;
      ImageView btnTitleRight3 = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight3 == null) {
        break missingId;
      }

      // layoutRootTitle is not searched for; it is the root view cast, so it and getRoot return
      // the same object, and the root must be a FrameLayout.
      FrameLayout layoutRootTitle = (FrameLayout) rootView;

      id = R.id.linRight;
      LinearLayout linRight = ViewBindings.findChildViewById(rootView, id);
      if (linRight == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutBaseTitleBinding((FrameLayout) rootView, btnTitleLeft, btnTitleRight,
          btnTitleRight2, btnTitleRight3, layoutRootTitle, linRight, titleText);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
