/*
 * Binds the fragment_query_branchmember layout: a delete image, a text input, and an included list
 * layout that gets its own nested binding. The inflate methods and bind work as in the other
 * bindings here. bind checks each child by id and throws on the first one absent.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.zennedor.library.databinding.LayoutListviewBinding;

public final class FragmentQueryBranchmemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final EditText etInput;

  /**
   * Holds the binding of the included layout rather than its root view, so its children are
   * reached through this field.
   */
  @NonNull
  public final LayoutListviewBinding included;

  private FragmentQueryBranchmemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDel, @NonNull EditText etInput,
      @NonNull LayoutListviewBinding included) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.etInput = etInput;
    this.included = included;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueryBranchmemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueryBranchmemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_query_branchmember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueryBranchmemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnDel;
      ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.included;
      // Looked up as a plain View because only its presence is checked here. Its own children are
      // resolved by LayoutListviewBinding.bind on the next line.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested binding is built only after the include's root was found, so a missing include
      // is reported here under its own id.
      LayoutListviewBinding binding_included = LayoutListviewBinding.bind(included);

      return new FragmentQueryBranchmemberBinding((LinearLayout) rootView, btnDel, etInput,
          binding_included);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
