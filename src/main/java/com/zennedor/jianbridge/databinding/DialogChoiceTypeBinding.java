/*
 * Binds the views of the dialog_choice_type layout to typed fields, so callers reach the OK button
 * and two text views without their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required child by id, stops at the first one absent
 * and throws an exception naming it; otherwise it returns the finished binding.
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

public final class DialogChoiceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnOk;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvMySelf;

  @NonNull
  public final TextView tvOther;

  private DialogChoiceTypeBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton btnOk,
      @NonNull LinearLayout layout, @NonNull TextView tvMySelf, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.layout = layout;
    this.tvMySelf = tvMySelf;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params while attaching stays off; the addView below
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choice_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceTypeBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so after a break it names the first missing view;
    // with btnOk found but tvMySelf absent, the exception carries the resource name of tvMySelf.
    int id;
    missingId: {
      id = R.id.btnOk;
      QMUIButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tvMySelf;
      TextView tvMySelf = ViewBindings.findChildViewById(rootView, id);
      if (tvMySelf == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogChoiceTypeBinding((LinearLayout) rootView, btnOk, layout, tvMySelf, tvOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
