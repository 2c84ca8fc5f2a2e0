/*
 * Binds the item_account_setting_list layout, whose root is a QMUILinearLayout holding a
 * RadioGroup, three RadioButtons, a name TextView and a plain view. bind checks the six children
 * by id in a fixed order and throws on the first absent one. The two inflate methods inflate the
 * layout and then call bind.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemAccountSettingListBinding implements ViewBinding {
  /**
   * A QMUILinearLayout rather than a LinearLayout, so getRoot returns that type and bind casts to
   * it.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * The RadioGroup and the RadioButtons are stored separately. bind finds each one by its own id
   * rather than through the group.
   */
  @NonNull
  public final RadioGroup rGroup;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbMyBranch;

  @NonNull
  public final RadioButton rbNone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vSplit;

  /**
   * Three RadioButton parameters sit in a row, so their order must stay in step with the call in
   * bind.
   */
  private ItemAccountSettingListBinding(@NonNull QMUILinearLayout rootView,
      @NonNull RadioGroup rGroup, @NonNull RadioButton rbAll, @NonNull RadioButton rbMyBranch,
      @NonNull RadioButton rbNone, @NonNull TextView tvName, @NonNull View vSplit) {
    this.rootView = rootView;
    this.rGroup = rGroup;
    this.rbAll = rbAll;
    this.rbMyBranch = rbMyBranch;
    this.rbNone = rbNone;
    this.tvName = tvName;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params. Attaching is done by hand afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_account_setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSettingListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The order of lookups decides which id is reported. If rbAll and tvName were both absent, the
    // message would name rbAll, because it is checked first.
    missingId: {
      id = R.id.rGroup;
      RadioGroup rGroup = ViewBindings.findChildViewById(rootView, id);
      if (rGroup == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbMyBranch;
      RadioButton rbMyBranch = ViewBindings.findChildViewById(rootView, id);
      if (rbMyBranch == null) {
        break missingId;
      }

      id = R.id.rbNone;
      RadioButton rbNone = ViewBindings.findChildViewById(rootView, id);
      if (rbNone == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vSplit;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      // A root that is a plain LinearLayout rather than a QMUILinearLayout throws
      // ClassCastException here.
      return new ItemAccountSettingListBinding((QMUILinearLayout) rootView, rGroup, rbAll,
          rbMyBranch, rbNone, tvName, vSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
