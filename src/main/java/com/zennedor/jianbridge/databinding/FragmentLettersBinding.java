/*
 * Binds the views of the fragment_letters layout to typed fields: a title bar area with three
 * image buttons, a radio group with two radio buttons, a MagicIndicator and a ViewPager. inflate
 * builds the tree and passes the root to bind. bind searches for the nine children in a fixed
 * order, returns the binding when all are found and otherwise throws an exception naming the first
 * missing one. The root itself must be a FrameLayout.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zennedor.jianbridge.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentLettersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnLogo;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnMsg;

  @NonNull
  public final MagicIndicator magicView;

  /**
   * rGroup and the two radio buttons are each looked up from the root, so the fields hold no link
   * to one another; which button sits in which group is set by the layout, not here.
   */
  @NonNull
  public final RadioGroup rGroup;

  @NonNull
  public final RadioButton rbReceive;

  @NonNull
  public final RadioButton rbSend;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Only the ViewPager view is bound; nothing here gives it an adapter or ties it to magicView.
   */
  @NonNull
  public final ViewPager vPager;

  private FragmentLettersBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnLogo,
      @NonNull ImageView btnMenu, @NonNull ImageView btnMsg, @NonNull MagicIndicator magicView,
      @NonNull RadioGroup rGroup, @NonNull RadioButton rbReceive, @NonNull RadioButton rbSend,
      @NonNull RelativeLayout rlTitle, @NonNull ViewPager vPager) {
    this.rootView = rootView;
    this.btnLogo = btnLogo;
    this.btnMenu = btnMenu;
    this.btnMsg = btnMsg;
    this.magicView = magicView;
    this.rGroup = rGroup;
    this.rbReceive = rbReceive;
    this.rbSend = rbSend;
    this.rlTitle = rlTitle;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLettersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_letters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLettersBinding bind(@NonNull View rootView) {
    // After a break, id holds the first id not found; with btnLogo and btnMenu present but btnMsg
    // absent, the message names btnMsg and the later views are never searched.
    int id;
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

      id = R.id.magicView;
      MagicIndicator magicView = ViewBindings.findChildViewById(rootView, id);
      if (magicView == null) {
        break missingId;
      }

      id = R.id.rGroup;
      RadioGroup rGroup = ViewBindings.findChildViewById(rootView, id);
      if (rGroup == null) {
        break missingId;
      }

      id = R.id.rbReceive;
      RadioButton rbReceive = ViewBindings.findChildViewById(rootView, id);
      if (rbReceive == null) {
        break missingId;
      }

      id = R.id.rbSend;
      RadioButton rbSend = ViewBindings.findChildViewById(rootView, id);
      if (rbSend == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.vPager;
      ViewPager vPager = ViewBindings.findChildViewById(rootView, id);
      if (vPager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // FrameLayout.
      return new FragmentLettersBinding((FrameLayout) rootView, btnLogo, btnMenu, btnMsg,
          magicView, rGroup, rbReceive, rbSend, rlTitle, vPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
