/*
 * Binds the views of the fragment_query layout into one object, so callers reach each child as a
 * typed field instead of looking it up by id. A caller either inflates the layout through one of
 * the two inflate methods or passes an already inflated root to bind. Both paths end in bind,
 * which finds every required child, stops on the first one that is absent, and otherwise passes
 * them all to the private constructor. The fields are final, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.zennedor.library.view.ViewPagerCompat;

/**
 * The root must be a LinearLayout, because bind casts the view it is given to that type.
 */
public final class FragmentQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLogo;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnMsg;

  @NonNull
  public final RelativeLayout layoutRootTitle;

  @NonNull
  public final RadioGroup rGroup;

  @NonNull
  public final RadioButton rbBranch;

  @NonNull
  public final RadioButton rbWorldAll;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ViewPagerCompat viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentQueryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLogo,
      @NonNull ImageView btnMenu, @NonNull ImageView btnMsg,
      @NonNull RelativeLayout layoutRootTitle, @NonNull RadioGroup rGroup,
      @NonNull RadioButton rbBranch, @NonNull RadioButton rbWorldAll,
      @NonNull RelativeLayout rlTitle, @NonNull ViewPagerCompat viewPager) {
    this.rootView = rootView;
    this.btnLogo = btnLogo;
    this.btnMenu = btnMenu;
    this.btnMsg = btnMsg;
    this.layoutRootTitle = layoutRootTitle;
    this.rGroup = rGroup;
    this.rbBranch = rbBranch;
    this.rbWorldAll = rbWorldAll;
    this.rlTitle = rlTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the root with no parent to supply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. A given parent still
    // supplies layout params for the new root. When attachToParent is true the parent must be
    // non-null, or addView has nothing to call on.
    View root = inflater.inflate(R.layout.fragment_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Children are checked in field order and only the first absent id is reported. If both
    // btnMenu and rGroup were missing, the message would name btnMenu.
    missingId: {
      id = R.id.btnLogo;
      ImageView btnLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnLogo == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnMsg;
      ImageView btnMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.layoutRootTitle;
      RelativeLayout layoutRootTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRootTitle == null) {
        break missingId;
      }

      id = R.id.rGroup;
      RadioGroup rGroup = ViewBindings.findChildViewById(rootView, id);
      if (rGroup == null) {
        break missingId;
      }

      id = R.id.rbBranch;
      RadioButton rbBranch = ViewBindings.findChildViewById(rootView, id);
      if (rbBranch == null) {
        break missingId;
      }

      id = R.id.rbWorldAll;
      RadioButton rbWorldAll = ViewBindings.findChildViewById(rootView, id);
      if (rbWorldAll == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerCompat viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the layout's root is
      // not a LinearLayout.
      return new FragmentQueryBinding((LinearLayout) rootView, btnLogo, btnMenu, btnMsg,
          layoutRootTitle, rGroup, rbBranch, rbWorldAll, rlTitle, viewPager);
    }
    // getResourceName turns the numeric id back into its resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
