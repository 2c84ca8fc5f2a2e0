/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout.
 * inflate builds the layout and calls bind; bind finds fifteen child views by ID in field order
 * and stops at the first one that is absent, reporting it by resource name in a
 * NullPointerException. The root itself fills two slots: the private rootView, returned by
 * getRoot, and the public drawerLayout field, so both refer to the same object. Only bind calls
 * the private constructor, so every field of a returned instance is non-null.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.zennedor.library.view.MyRecyclerView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * getRoot returns this typed as a DrawerLayout; the same object is also published as
   * drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout bbl;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final QMUIRadiusImageView2 btnImg;

  @NonNull
  public final RelativeLayout btnLeft;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final CheckedTextView btnNavLetters;

  @NonNull
  public final CheckedTextView btnNavMain;

  @NonNull
  public final CheckedTextView btnNavQuery;

  @NonNull
  public final TextView btnUnRegister;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Not found by a child lookup: bind fills it from the root view, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final QMUIRadiusImageView2 imgLogo;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final RelativeLayout rlWindowBg;

  @NonNull
  public final MyRecyclerView rvDrawerList;

  /**
   * Private; the only caller is bind, which passes the root twice, once as rootView and once as
   * drawerLayout.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout bbl,
      @NonNull LinearLayout btnAdd, @NonNull QMUIRadiusImageView2 btnImg,
      @NonNull RelativeLayout btnLeft, @NonNull TextView btnLogout,
      @NonNull CheckedTextView btnNavLetters, @NonNull CheckedTextView btnNavMain,
      @NonNull CheckedTextView btnNavQuery, @NonNull TextView btnUnRegister,
      @NonNull ConstraintLayout clBottom, @NonNull DrawerLayout drawerLayout,
      @NonNull QMUIRadiusImageView2 imgLogo, @NonNull FrameLayout layout, @NonNull LinearLayout lin1,
      @NonNull RelativeLayout rlWindowBg, @NonNull MyRecyclerView rvDrawerList) {
    this.rootView = rootView;
    this.bbl = bbl;
    this.btnAdd = btnAdd;
    this.btnImg = btnImg;
    this.btnLeft = btnLeft;
    this.btnLogout = btnLogout;
    this.btnNavLetters = btnNavLetters;
    this.btnNavMain = btnNavMain;
    this.btnNavQuery = btnNavQuery;
    this.btnUnRegister = btnUnRegister;
    this.clBottom = clBottom;
    this.drawerLayout = drawerLayout;
    this.imgLogo = imgLogo;
    this.layout = layout;
    this.lin1 = lin1;
    this.rlWindowBg = rlWindowBg;
    this.rvDrawerList = rvDrawerList;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters, but attaching is done with addView so
    // the method still returns a binding over the layout's own root. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Fifteen lookups run in field order; each miss breaks out with id naming that view. For
    // example, if clBottom is absent, the first nine lookups succeed, id is R.id.clBottom, and
    // imgLogo through rvDrawerList are never searched.
    missingId: {
      id = R.id.bbl;
      LinearLayout bbl = ViewBindings.findChildViewById(rootView, id);
      if (bbl == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnImg;
      QMUIRadiusImageView2 btnImg = ViewBindings.findChildViewById(rootView, id);
      if (btnImg == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      RelativeLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnNavLetters;
      CheckedTextView btnNavLetters = ViewBindings.findChildViewById(rootView, id);
      if (btnNavLetters == null) {
        break missingId;
      }

      id = R.id.btnNavMain;
      CheckedTextView btnNavMain = ViewBindings.findChildViewById(rootView, id);
      if (btnNavMain == null) {
        break missingId;
      }

      id = R.id.btnNavQuery;
      CheckedTextView btnNavQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnNavQuery == null) {
        break missingId;
      }

      id = R.id.btnUnRegister;
      TextView btnUnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnUnRegister == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // The DrawerLayout is the root view itself, so it needs no lookup and no missing-ID check.
      // The cast runs before the remaining lookups, so a root of another type fails with
      // ClassCastException before imgLogo is searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imgLogo;
      QMUIRadiusImageView2 imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.rlWindowBg;
      RelativeLayout rlWindowBg = ViewBindings.findChildViewById(rootView, id);
      if (rlWindowBg == null) {
        break missingId;
      }

      id = R.id.rvDrawerList;
      MyRecyclerView rvDrawerList = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawerList == null) {
        break missingId;
      }

      // The root is cast again for rootView and passed beside drawerLayout; both arguments are the
      // same object.
      return new ActivityMainBinding((DrawerLayout) rootView, bbl, btnAdd, btnImg, btnLeft,
          btnLogout, btnNavLetters, btnNavMain, btnNavQuery, btnUnRegister, clBottom, drawerLayout,
          imgLogo, layout, lin1, rlWindowBg, rvDrawerList);
    }
    // Reached only after a break; the numeric ID is resolved to its full resource name, in the
    // form package:id/clBottom, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
