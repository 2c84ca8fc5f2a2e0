/*
 * Binds the activity_message_new layout: a LinearLayout root, a title bar and an included
 * sub-layout that is exposed as its own LayoutListviewBinding rather than as a bare view. inflate
 * builds the layout and calls bind, which finds the included view, wraps it, then finds the title
 * bar, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.databinding.LayoutListviewBinding;

public final class ActivityMessageNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included view, so its children are reached through this
   * object, for example included.getRoot().
   */
  @NonNull
  public final LayoutListviewBinding included;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityMessageNewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutListviewBinding included, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.included = included;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but addView does the attaching so the binding wraps
    // the layout root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // If included is absent, id stays R.id.included and titleBar is not searched.
    missingId: {
      id = R.id.included;
      // Found as a plain View and handed to LayoutListviewBinding.bind for typed access. The
      // nested binding is built before titleBar is checked, so it is created even when titleBar
      // turns out to be missing.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      LayoutListviewBinding binding_included = LayoutListviewBinding.bind(included);

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityMessageNewBinding((LinearLayout) rootView, binding_included, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
