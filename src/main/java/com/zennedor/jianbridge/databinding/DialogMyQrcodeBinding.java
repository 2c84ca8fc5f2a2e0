/*
 * Binds the views of the dialog_my_qrcode layout to typed fields: a close icon, a save text, a
 * rounded head image, a QR image view and a nickname text. inflate builds the tree from the layout
 * resource and passes its root to bind. bind searches for the five children in a fixed order and
 * returns the binding only when every one is present; otherwise it throws an exception naming the
 * first one that is missing.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class DialogMyQrcodeBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final QMUIRadiusImageView2 imgHead;

  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final TextView tvNickname;

  private DialogMyQrcodeBinding(@NonNull QMUILinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnSave, @NonNull QMUIRadiusImageView2 imgHead, @NonNull ImageView imgQR,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.imgHead = imgHead;
    this.imgQR = imgQR;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to resolve against, so the
    // caller must give the root layout params if it needs them, for example when placing it in a
    // dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is applied by hand after inflating, so a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_my_qrcode, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyQrcodeBinding bind(@NonNull View rootView) {
    // Records which id is being checked, so the message after the block names the view that
    // stopped the search; if imgHead is absent, btnClose and btnSave have already passed and the
    // exception names imgHead.
    int id;
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches the subtrees of rootView's children, so an id given to the root
      // itself would not match here.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imgHead;
      QMUIRadiusImageView2 imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgQR;
      ImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Casting the root to QMUILinearLayout fails with ClassCastException if the layout's top
      // element is a different type.
      return new DialogMyQrcodeBinding((QMUILinearLayout) rootView, btnClose, btnSave, imgHead,
          imgQR, tvNickname);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
