/*
 * Binds the activity_query_member_userinfo layout, whose root is a FrameLayout, to typed fields
 * for its twenty child views. These include an AppBarLayout with a CollapsingToolbarLayout, a
 * CoordinatorLayout, a MagicIndicator paired with a ViewPagerCompat, a MyRecyclerView and several
 * QMUI views. Both inflate overloads inflate the layout and forward the root to bind. bind
 * resolves every ID in alphabetical field order, sharing one id variable so that the failure path
 * knows which lookup failed. Only a complete set of twenty views produces an instance; otherwise a
 * NullPointerException carries the missing view's resource name.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;
import com.zennedor.library.view.ViewPagerCompat;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityQueryMemberUserinfoBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind casts whatever view it receives to
   * FrameLayout, so the root element of the XML must be a FrameLayout or one of its subclasses.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout btnAdd;

  /**
   * btnImg, rivHead and rivQCode share the QMUIRadiusImageView2 type, so swapping them compiles
   * without complaint. Only the field name, which matches the XML ID, ties each one to its view.
   */
  @NonNull
  public final QMUIRadiusImageView2 btnImg;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final CollapsingToolbarLayout collLayout;

  @NonNull
  public final QMUILinearLayout linTel;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final QMUIRadiusImageView2 rivHead;

  @NonNull
  public final QMUIRadiusImageView2 rivQCode;

  @NonNull
  public final QMUIRelativeLayout rlUser;

  @NonNull
  public final RelativeLayout rlWindowBg;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Five fields here are plain TextViews (tvBranchName, tvClubName, tvCompName, tvIndustry,
   * tvName). Like the image fields, they are told apart only by name.
   */
  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvCompName;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPagerCompat viewPager;

  /**
   * The twenty parameters follow the same order as the fields and the lookups in bind. Since
   * several share a type, reordering them would silently bind the wrong views with no compile
   * error.
   */
  private ActivityQueryMemberUserinfoBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout btnAdd,
      @NonNull QMUIRadiusImageView2 btnImg, @NonNull CoordinatorLayout clContent,
      @NonNull CollapsingToolbarLayout collLayout, @NonNull QMUILinearLayout linTel,
      @NonNull MagicIndicator magicIndicator, @NonNull MyRecyclerView rcList,
      @NonNull QMUIRadiusImageView2 rivHead, @NonNull QMUIRadiusImageView2 rivQCode,
      @NonNull QMUIRelativeLayout rlUser, @NonNull RelativeLayout rlWindowBg,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvBranchName,
      @NonNull TextView tvClubName, @NonNull TextView tvCompName, @NonNull TextView tvIndustry,
      @NonNull TextView tvName, @NonNull ViewPagerCompat viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAdd = btnAdd;
    this.btnImg = btnImg;
    this.clContent = clContent;
    this.collLayout = collLayout;
    this.linTel = linTel;
    this.magicIndicator = magicIndicator;
    this.rcList = rcList;
    this.rivHead = rivHead;
    this.rivQCode = rivQCode;
    this.rlUser = rlUser;
    this.rlWindowBg = rlWindowBg;
    this.titleBar = titleBar;
    this.tvBranchName = tvBranchName;
    this.tvClubName = tvClubName;
    this.tvCompName = tvCompName;
    this.tvIndustry = tvIndustry;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is FrameLayout rather than View, so callers can use FrameLayout methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityQueryMemberUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The root's layout_ attributes are then not
    // resolved against any container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryMemberUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root stays the layout's own FrameLayout. The
    // manual addView below then handles attachment, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_query_member_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryMemberUserinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the twenty steps assigns id before its lookup and breaks out on null. When control
    // leaves the block, id therefore holds the first ID that failed, and later lookups are never
    // tried.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the children of rootView and not the root view itself. If the
      // view it finds has a different class from the declared local type, the assignment throws a
      // ClassCastException instead of reaching the missing-ID path.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.clContent;
      CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.collLayout;
      CollapsingToolbarLayout collLayout = ViewBindings.findChildViewById(rootView, id);
      if (collLayout == null) {
        break missingId;
      }

      id = R.id.linTel;
      QMUILinearLayout linTel = ViewBindings.findChildViewById(rootView, id);
      if (linTel == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rivHead;
      QMUIRadiusImageView2 rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rivQCode;
      QMUIRadiusImageView2 rivQCode = ViewBindings.findChildViewById(rootView, id);
      if (rivQCode == null) {
        break missingId;
      }

      id = R.id.rlUser;
      QMUIRelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rlWindowBg;
      RelativeLayout rlWindowBg = ViewBindings.findChildViewById(rootView, id);
      if (rlWindowBg == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvCompName;
      TextView tvCompName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompName == null) {
        break missingId;
      }

      id = R.id.tvIndustry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerCompat viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. This is what lets every public
      // field carry @NonNull.
      return new ActivityQueryMemberUserinfoBinding((FrameLayout) rootView, appbar, btnAdd, btnImg,
          clContent, collLayout, linTel, magicIndicator, rcList, rivHead, rivQCode, rlUser,
          rlWindowBg, titleBar, tvBranchName, tvClubName, tvCompName, tvIndustry, tvName,
          viewPager);
    }
    // The full resource name has the form "package:type/entry", for example
    // "com.zennedor.jianbridge:id/tvName", so the message identifies the view even across modules.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a broken layout fails at bind time. It would
    // not surface later as a null field inside the activity.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
