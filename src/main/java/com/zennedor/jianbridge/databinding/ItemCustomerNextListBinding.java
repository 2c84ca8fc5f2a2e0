/*
 * Holds typed references to the views of one item_customer_next_list row and builds them from a
 * layout. inflate passes the new root to bind, which looks up each required child by id, one after
 * another. The first id that is not found stops the lookup and is reported by its resource name in
 * a NullPointerException. A layout that drops or renames one of these ids therefore fails as soon
 * as it is bound.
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

/**
 * Holds the views of R.layout.item_customer_next_list.
 */
public final class ItemCustomerNextListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View vSplit;

  private ItemCustomerNextListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy, @NonNull TextView tvContent, @NonNull TextView tvNumber, @NonNull View vSplit) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.tvContent = tvContent;
    this.tvNumber = tvNumber;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerNextListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerNextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customer_next_list, parent, false);
    // attachToParent set to true requires a non-null parent, since parent is used here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerNextListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so after a break id names exactly the view that was
    // missing.
    missingId: {
      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.vSplit;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ItemCustomerNextListBinding((LinearLayout) rootView, btnCopy, tvContent, tvNumber, vSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
