/*
 * Binds the item_customer_list layout: a QMUILinearLayout root holding a MyRecyclerView and a name
 * TextView. inflate and bind follow the same path as the other bindings. bind looks up both
 * children in order and throws on the first one missing.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.zennedor.library.view.MyRecyclerView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemCustomerListBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * Found by id below the root, like tvName. The view with this id must be a MyRecyclerView, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyRecyclerView rvNext;

  @NonNull
  public final TextView tvName;

  private ItemCustomerListBinding(@NonNull QMUILinearLayout rootView,
      @NonNull MyRecyclerView rvNext, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rvNext = rvNext;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // rvNext is checked before tvName, so if both are absent the message names rvNext.
    missingId: {
      id = R.id.rvNext;
      MyRecyclerView rvNext = ViewBindings.findChildViewById(rootView, id);
      if (rvNext == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Cast to QMUILinearLayout. A different root class throws ClassCastException instead of the
      // missing-view error.
      return new ItemCustomerListBinding((QMUILinearLayout) rootView, rvNext, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
