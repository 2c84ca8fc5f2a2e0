/*
 * Inflates or binds the activity_user_guide layout, whose root must be a FrameLayout, and keeps
 * typed references to a banner view and two buttons. Both inflate overloads end in bind, which
 * looks up banGuide, btnJump and btnNow in that order. bind either returns a fully populated
 * object or throws naming the first id it could not find.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.youth.banner.Banner;

public final class ActivityUserGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banGuide;

  @NonNull
  public final QMUIButton btnJump;

  @NonNull
  public final QMUIButton btnNow;

  private ActivityUserGuideBinding(@NonNull FrameLayout rootView, @NonNull Banner banGuide,
      @NonNull QMUIButton btnJump, @NonNull QMUIButton btnNow) {
    this.rootView = rootView;
    this.banGuide = banGuide;
    this.btnJump = btnJump;
    this.btnNow = btnNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the inflater no container to build the root's layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_guide, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent. If bind then
      // throws, the root stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banGuide;
      Banner banGuide = ViewBindings.findChildViewById(rootView, id);
      if (banGuide == null) {
        break missingId;
      }

      id = R.id.btnJump;
      QMUIButton btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.btnNow;
      QMUIButton btnNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNow == null) {
        break missingId;
      }

      // The cast to FrameLayout comes after all three lookups, so a root of another type throws
      // ClassCastException only when every id was found.
      return new ActivityUserGuideBinding((FrameLayout) rootView, banGuide, btnJump, btnNow);
    }
    // Example: a layout lacking btnNow passes the first two checks and leaves id at R.id.btnNow,
    // so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
