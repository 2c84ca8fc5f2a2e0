/*
 * Binds the thank-letter form layout, whose root is a RelativeLayout, to eleven typed child views,
 * among them a RadioGroup and five radio buttons that are each bound on their own. inflate creates
 * the layout without attaching and then calls bind. bind finds every child by ID and either builds
 * the binding or throws, naming the first ID it could not find.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityAddThankLettersBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; the other fields are children found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReceive;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final RadioButton rbExternal;

  /**
   * The group is bound separately from its buttons, so code can read the checked ID from the group
   * and still reach each button directly.
   */
  @NonNull
  public final RadioGroup rbGroupRecom;

  @NonNull
  public final RadioButton rbInternal;

  @NonNull
  public final RadioButton rbNew;

  @NonNull
  public final RadioButton rbRepeat;

  @NonNull
  public final RadioButton rbThirdLayers;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private ActivityAddThankLettersBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnReceive, @NonNull QMUIButton btnSubmit, @NonNull EditText editComment,
      @NonNull EditText editPrice, @NonNull RadioButton rbExternal,
      @NonNull RadioGroup rbGroupRecom, @NonNull RadioButton rbInternal,
      @NonNull RadioButton rbNew, @NonNull RadioButton rbRepeat,
      @NonNull RadioButton rbThirdLayers, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnReceive = btnReceive;
    this.btnSubmit = btnSubmit;
    this.editComment = editComment;
    this.editPrice = editPrice;
    this.rbExternal = rbExternal;
    this.rbGroupRecom = rbGroupRecom;
    this.rbInternal = rbInternal;
    this.rbNew = rbNew;
    this.rbRepeat = rbRepeat;
    this.rbThirdLayers = rbThirdLayers;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddThankLettersBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the returned root has no
    // LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddThankLettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the call returns the layout root; bind needs that root, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_add_thank_letters, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddThankLettersBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the error code, with id naming the view that was
    // not found.
    missingId: {
      id = R.id.btnReceive;
      // findChildViewById searches the root's descendants but not the root itself, so a root that
      // carries one of these IDs does not count.
      TextView btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editComment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.editPrice;
      EditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.rbExternal;
      RadioButton rbExternal = ViewBindings.findChildViewById(rootView, id);
      if (rbExternal == null) {
        break missingId;
      }

      // The RadioGroup is looked up from the root like any other view, not through the radio
      // buttons.
      id = R.id.rbGroupRecom;
      RadioGroup rbGroupRecom = ViewBindings.findChildViewById(rootView, id);
      if (rbGroupRecom == null) {
        break missingId;
      }

      id = R.id.rbInternal;
      RadioButton rbInternal = ViewBindings.findChildViewById(rootView, id);
      if (rbInternal == null) {
        break missingId;
      }

      id = R.id.rbNew;
      RadioButton rbNew = ViewBindings.findChildViewById(rootView, id);
      if (rbNew == null) {
        break missingId;
      }

      id = R.id.rbRepeat;
      RadioButton rbRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rbRepeat == null) {
        break missingId;
      }

      id = R.id.rbThirdLayers;
      RadioButton rbThirdLayers = ViewBindings.findChildViewById(rootView, id);
      if (rbThirdLayers == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityAddThankLettersBinding((RelativeLayout) rootView, btnReceive, btnSubmit,
          editComment, editPrice, rbExternal, rbGroupRecom, rbInternal, rbNew, rbRepeat,
          rbThirdLayers, titleBar);
    }
    // If several views are missing, only the first in lookup order, here btnReceive before
    // titleBar, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
