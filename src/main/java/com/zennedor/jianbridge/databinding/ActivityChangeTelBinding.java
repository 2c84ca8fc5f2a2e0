/*
 * Holds typed references to the nine required views of the activity_change_tel layout, including
 * two QMUIButton fields and three EditText fields. The inflate overloads inflate the layout and
 * pass its root to bind. bind can also be used on a tree inflated elsewhere. It resolves each id
 * below the root in a fixed order and returns a binding only when every one is found; otherwise it
 * throws with the name of the first missing id.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityChangeTelBinding implements ViewBinding {
  /**
   * Kept private so that the root is read only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton btnGetCode;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editTel;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCurEmail;

  @NonNull
  public final TextView tvCurTel;

  /**
   * Takes the views in the same order as the fields. Swapping two arguments of the same type, such
   * as editEmail and editTel, would still compile but would bind the wrong views.
   */
  private ActivityChangeTelBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIButton btnGetCode, @NonNull QMUIButton btnSubmit, @NonNull EditText editCode,
      @NonNull EditText editEmail, @NonNull EditText editTel, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tv1, @NonNull TextView tvCurEmail, @NonNull TextView tvCurTel) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnSubmit = btnSubmit;
    this.editCode = editCode;
    this.editEmail = editEmail;
    this.editTel = editTel;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvCurEmail = tvCurEmail;
    this.tvCurTel = tvCurTel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivityChangeTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from returning the parent instead of the layout root.
    // addView below attaches only when asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_change_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeTelBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // findChildViewById searches the views under rootView, so an id that matches rootView itself
    // is not found. Each miss breaks out with id set to the id just tried.
    missingId: {
      id = R.id.btnGetCode;
      QMUIButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editTel;
      EditText editTel = ViewBindings.findChildViewById(rootView, id);
      if (editTel == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvCurEmail;
      TextView tvCurEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCurEmail == null) {
        break missingId;
      }

      id = R.id.tvCurTel;
      TextView tvCurTel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTel == null) {
        break missingId;
      }

      // Reached only when all nine views are found. The cast to RelativeLayout fails with
      // ClassCastException for any other root type.
      return new ActivityChangeTelBinding((RelativeLayout) rootView, btnGetCode, btnSubmit,
          editCode, editEmail, editTel, titleBar, tv1, tvCurEmail, tvCurTel);
    }
    // The name is looked up only on failure. For a missing tvCurTel, the message ends in
    // id/tvCurTel after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
