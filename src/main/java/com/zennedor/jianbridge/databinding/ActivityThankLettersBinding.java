/*
 * Gives typed access to the views of the activity_thank_letters layout through final fields
 * instead of per-view id lookups. Callers either use one of the inflate overloads, which inflate
 * the layout and pass the resulting tree to bind, or call bind directly on a tree they already
 * hold. bind looks up each required id in a fixed order. It constructs the object only when every
 * lookup succeeds; otherwise it throws, naming the first id it could not find.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Only bind calls the private constructor, so every instance has all 22 view fields non-null and
 * final. Binding a fresh tree means calling bind again for a new object.
 */
public final class ActivityThankLettersBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the given root to RelativeLayout, so
   * the layout's root element must be of that class or binding fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgHead;

  @NonNull
  public final QMUIRadiusImageView2 imgHeadPromoter;

  @NonNull
  public final QMUIRelativeLayout linState;

  @NonNull
  public final QMUIRelativeLayout rlType;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvJE;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvMeetingWeek;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPromoter;

  @NonNull
  public final TextView tvPromoterBranch;

  @NonNull
  public final TextView tvPromoterJob;

  @NonNull
  public final TextView tvPromoterNickname;

  @NonNull
  public final TextView tvRecomType;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that the null checks in bind cannot be bypassed. The parameter order must match the
   * argument order in bind, because most parameters are TextViews and a swapped pair would still
   * compile while wiring fields to the wrong views.
   */
  private ActivityThankLettersBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 imgHead, @NonNull QMUIRadiusImageView2 imgHeadPromoter,
      @NonNull QMUIRelativeLayout linState, @NonNull QMUIRelativeLayout rlType,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tv1, @NonNull TextView tv10,
      @NonNull TextView tv11, @NonNull TextView tvBranchName, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvJE, @NonNull TextView tvJob,
      @NonNull TextView tvMeetingWeek, @NonNull TextView tvNickname, @NonNull TextView tvPrice,
      @NonNull TextView tvPromoter, @NonNull TextView tvPromoterBranch,
      @NonNull TextView tvPromoterJob, @NonNull TextView tvPromoterNickname,
      @NonNull TextView tvRecomType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgHeadPromoter = imgHeadPromoter;
    this.linState = linState;
    this.rlType = rlType;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tvBranchName = tvBranchName;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvJE = tvJE;
    this.tvJob = tvJob;
    this.tvMeetingWeek = tvMeetingWeek;
    this.tvNickname = tvNickname;
    this.tvPrice = tvPrice;
    this.tvPromoter = tvPromoter;
    this.tvPromoterBranch = tvPromoterBranch;
    this.tvPromoterJob = tvPromoterJob;
    this.tvPromoterNickname = tvPromoterNickname;
    this.tvRecomType = tvRecomType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching, so the inflater has no container to
   * build the root's layout params from and the caller places the root itself.
   */
  @NonNull
  public static ActivityThankLettersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThankLettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, so that inflate returns the
    // layout's own root rather than parent. parent is still passed so the inflater can build the
    // root's layout params from it.
    View root = inflater.inflate(R.layout.activity_thank_letters, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the root has already been
    // added to parent when bind throws.
    return bind(root);
  }

  /**
   * Checks the 22 ids in field-declaration order. Each id is written into id before its lookup, so
   * the code after the labelled block knows which lookup failed.
   */
  @NonNull
  public static ActivityThankLettersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgHead;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when none carries the id. The result is cast to the declared type on assignment, so a view
      // of another class under this id throws ClassCastException instead of breaking.
      QMUIRadiusImageView2 imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgHeadPromoter;
      QMUIRadiusImageView2 imgHeadPromoter = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadPromoter == null) {
        break missingId;
      }

      id = R.id.linState;
      QMUIRelativeLayout linState = ViewBindings.findChildViewById(rootView, id);
      if (linState == null) {
        break missingId;
      }

      id = R.id.rlType;
      QMUIRelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Example: if the layout lacked tvJE, the first 11 lookups would succeed and this check
      // would break with id holding R.id.tvJE. tvJob through tvType would never be looked up, and
      // the message would end in the resource name of tvJE.
      id = R.id.tvJE;
      TextView tvJE = ViewBindings.findChildViewById(rootView, id);
      if (tvJE == null) {
        break missingId;
      }

      id = R.id.tvJob;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvMeetingWeek;
      TextView tvMeetingWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingWeek == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPromoter;
      TextView tvPromoter = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoter == null) {
        break missingId;
      }

      id = R.id.tvPromoterBranch;
      TextView tvPromoterBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoterBranch == null) {
        break missingId;
      }

      id = R.id.tvPromoterJob;
      TextView tvPromoterJob = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoterJob == null) {
        break missingId;
      }

      id = R.id.tvPromoterNickname;
      TextView tvPromoterNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoterNickname == null) {
        break missingId;
      }

      id = R.id.tvRecomType;
      TextView tvRecomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomType == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast of rootView happens here, after every lookup,
      // so a root of the wrong class is detected only once all ids were found.
      return new ActivityThankLettersBinding((RelativeLayout) rootView, imgHead, imgHeadPromoter,
          linState, rlType, titleBar, tv1, tv10, tv11, tvBranchName, tvContent, tvDate, tvJE, tvJob,
          tvMeetingWeek, tvNickname, tvPrice, tvPromoter, tvPromoterBranch, tvPromoterJob,
          tvPromoterNickname, tvRecomType, tvType);
    }
    // getResourceName turns the numeric id still held in id into its package:type/entry form, so
    // the message names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
