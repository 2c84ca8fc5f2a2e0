/*
 * Holds typed references to the views of the activity_information_key layout: a RelativeLayout
 * root, a title bar, five text inputs and a submit button. A caller gets an instance either from
 * inflate, which builds the layout and then hands its root to bind, or from bind on a tree that is
 * already inflated. bind is the only caller of the private constructor, so every instance has all
 * seven child references non-null. If any child is absent, no instance is made and a
 * NullPointerException names the missing ID.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityInformationKeyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText editPartner;

  @NonNull
  public final EditText editProblem;

  @NonNull
  public final EditText editProduct;

  @NonNull
  public final EditText editRecommend;

  @NonNull
  public final EditText editStory;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityInformationKeyBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIButton btnSubmit, @NonNull EditText editPartner, @NonNull EditText editProblem,
      @NonNull EditText editProduct, @NonNull EditText editRecommend, @NonNull EditText editStory,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editPartner = editPartner;
    this.editProblem = editProblem;
    this.editProduct = editProduct;
    this.editRecommend = editRecommend;
    this.editStory = editStory;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters come from it, but attaching is left to
    // addView below so that inflate returns the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_information_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationKeyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block: each failed lookup breaks out past the return, leaving id set to the view
    // that was not found. For example, if editProblem is absent, btnSubmit and editPartner are
    // found, id becomes R.id.editProblem, and editProduct, editRecommend, editStory and titleBar
    // are never looked up.
    missingId: {
      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editPartner;
      EditText editPartner = ViewBindings.findChildViewById(rootView, id);
      if (editPartner == null) {
        break missingId;
      }

      id = R.id.editProblem;
      EditText editProblem = ViewBindings.findChildViewById(rootView, id);
      if (editProblem == null) {
        break missingId;
      }

      id = R.id.editProduct;
      EditText editProduct = ViewBindings.findChildViewById(rootView, id);
      if (editProduct == null) {
        break missingId;
      }

      id = R.id.editRecommend;
      EditText editRecommend = ViewBindings.findChildViewById(rootView, id);
      if (editRecommend == null) {
        break missingId;
      }

      id = R.id.editStory;
      EditText editStory = ViewBindings.findChildViewById(rootView, id);
      if (editStory == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityInformationKeyBinding((RelativeLayout) rootView, btnSubmit, editPartner,
          editProblem, editProduct, editRecommend, editStory, titleBar);
    }
    // Reached only through a break; the numeric ID is turned into its full resource name, in the
    // form package:id/editProblem, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
