/*
 * Wraps the views of the activity_address_add layout in one object, with a typed field for each
 * required view. Callers get an instance from either inflate overload, which inflates the layout
 * and passes its root to bind. They can also call bind directly on a tree that is already
 * inflated. bind looks up each id under the root and builds the object only if all nine views are
 * found. getRoot hands back that root as a RelativeLayout.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityAddressAddBinding implements ViewBinding {
  /**
   * Root of the inflated tree, and the same view that bind received. It is private, so it is
   * reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout btnAddress;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editPostNum;

  @NonNull
  public final EditText editRoomNo;

  @NonNull
  public final ImageView imgR;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCity;

  /**
   * Private, so bind is the only way to build one. bind checks that every argument is non-null
   * before calling it.
   */
  private ActivityAddressAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout btnAddress, @NonNull QMUIButton btnSubmit,
      @NonNull EditText editAddress, @NonNull EditText editPostNum, @NonNull EditText editRoomNo,
      @NonNull ImageView imgR, @NonNull BaseTitleBar titleBar, @NonNull TextView tv1,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.btnAddress = btnAddress;
    this.btnSubmit = btnSubmit;
    this.editAddress = editAddress;
    this.editPostNum = editPostNum;
    this.editRoomNo = editRoomNo;
    this.imgR = imgR;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvCity = tvCity;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's own layout_ attributes therefore get no
   * LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, even when attachToParent is true, because attaching
    // through the inflater would return the parent instead of the layout root. Here parent only
    // supplies LayoutParams, and attaching happens below, so bind always gets the layout root. A
    // true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_address_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressAddBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labelled block lets each failed lookup break out past the return, leaving id at the
    // lookup that failed. For example, if btnAddress and btnSubmit are found but editAddress is
    // not, id is R.id.editAddress.
    missingId: {
      id = R.id.btnAddress;
      ConstraintLayout btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editAddress;
      EditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.editPostNum;
      EditText editPostNum = ViewBindings.findChildViewById(rootView, id);
      if (editPostNum == null) {
        break missingId;
      }

      id = R.id.editRoomNo;
      EditText editRoomNo = ViewBindings.findChildViewById(rootView, id);
      if (editRoomNo == null) {
        break missingId;
      }

      id = R.id.imgR;
      ImageView imgR = ViewBindings.findChildViewById(rootView, id);
      if (imgR == null) {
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

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast needs the passed view to be a
      // RelativeLayout; otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivityAddressAddBinding((RelativeLayout) rootView, btnAddress, btnSubmit,
          editAddress, editPostNum, editRoomNo, imgR, titleBar, tv1, tvCity);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in something
    // like id/editAddress after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
