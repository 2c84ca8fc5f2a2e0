/*
 * Binds the item_choice_region_list layout. Its root LinearLayout doubles as the btnContent field,
 * and an image and a text view are found by id. bind throws naming the first of those two ids that
 * is not found.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;

public final class ItemChoiceRegionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot, exposed under its own name.
   */
  @NonNull
  public final LinearLayout btnContent;

  @NonNull
  public final ImageView imgChoice;

  @NonNull
  public final TextView tvName;

  private ItemChoiceRegionListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnContent, @NonNull ImageView imgChoice, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnContent = btnContent;
    this.imgChoice = imgChoice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceRegionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceRegionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choice_region_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceRegionListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only below the
      // given view and would never return the root itself. This runs before any id is set, so a
      // wrong root class fails with ClassCastException, not the missing-view error.
      LinearLayout btnContent = (LinearLayout) rootView;

      id = R.id.imgChoice;
      ImageView imgChoice = ViewBindings.findChildViewById(rootView, id);
      if (imgChoice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast a second time. Both casts yield the same object, so rootView and
      // btnContent always refer to one view.
      return new ItemChoiceRegionListBinding((LinearLayout) rootView, btnContent, imgChoice,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
