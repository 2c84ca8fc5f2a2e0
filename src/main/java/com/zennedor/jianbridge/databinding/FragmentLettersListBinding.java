/*
 * Binds the fragment_letters_list layout, whose only named child is an included layout, and
 * exposes it as a nested LayoutListviewBinding. inflate builds the tree and passes its root to
 * bind. bind finds the included view, binds it through LayoutListviewBinding.bind and wraps the
 * result. If the included view is absent, bind throws an exception naming it.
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
import com.zennedor.library.databinding.LayoutListviewBinding;

public final class FragmentLettersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View: the views inside the included layout are reached through its
   * fields.
   */
  @NonNull
  public final LayoutListviewBinding included;

  private FragmentLettersListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutListviewBinding included) {
    this.rootView = rootView;
    this.included = included;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLettersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLettersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_letters_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLettersListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.included;
      // Found as a plain View because its own type does not matter; only its subtree is handed to
      // the nested binding.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      LayoutListviewBinding binding_included = LayoutListviewBinding.bind(included);

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new FragmentLettersListBinding((LinearLayout) rootView, binding_included);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
