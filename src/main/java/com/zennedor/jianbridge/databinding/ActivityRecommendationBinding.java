/*
 * Inflates the activity_recommendation layout and keeps typed references to its twenty-six
 * id-bearing views so callers need not look each one up. Both inflate overloads end in bind, which
 * searches below the root for every required id in a fixed order. It then either builds the
 * binding or throws, naming the first id it could not find. The constructor is private, so a
 * binding exists only after bind has found every view, and each public field is final and set
 * once.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.zennedor.jianbridge.custom.RankingView;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityRecommendationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as RelativeLayout because bind casts the
   * view it receives to that type before passing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAddress;

  @NonNull
  public final LinearLayout btnTel;

  @NonNull
  public final QMUIRadiusImageView2 imgHead;

  @NonNull
  public final QMUIRadiusImageView2 imgRecommendHead;

  @NonNull
  public final QMUILinearLayout linState;

  @NonNull
  public final RankingView rankView;

  @NonNull
  public final QMUIRelativeLayout rlType;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvMeetingWeek;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPromoterBranch;

  @NonNull
  public final TextView tvPromoterJob;

  @NonNull
  public final TextView tvPromoterNickname;

  @NonNull
  public final TextView tvRecomInfo;

  @NonNull
  public final TextView tvRecomType;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final View vSplit2;

  /**
   * Private so that bind is the only way to create an instance; it stores the references without
   * checking them, relying on bind having already rejected any null lookup.
   */
  private ActivityRecommendationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAddress, @NonNull LinearLayout btnTel,
      @NonNull QMUIRadiusImageView2 imgHead, @NonNull QMUIRadiusImageView2 imgRecommendHead,
      @NonNull QMUILinearLayout linState, @NonNull RankingView rankView,
      @NonNull QMUIRelativeLayout rlType, @NonNull BaseTitleBar titleBar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvAddress, @NonNull TextView tvBranchName, @NonNull TextView tvDate,
      @NonNull TextView tvJob, @NonNull TextView tvMeetingWeek, @NonNull TextView tvNickname,
      @NonNull TextView tvPromoterBranch, @NonNull TextView tvPromoterJob,
      @NonNull TextView tvPromoterNickname, @NonNull TextView tvRecomInfo,
      @NonNull TextView tvRecomType, @NonNull TextView tvState, @NonNull TextView tvTel,
      @NonNull View vSplit2) {
    this.rootView = rootView;
    this.btnAddress = btnAddress;
    this.btnTel = btnTel;
    this.imgHead = imgHead;
    this.imgRecommendHead = imgRecommendHead;
    this.linState = linState;
    this.rankView = rankView;
    this.rlType = rlType;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAddress = tvAddress;
    this.tvBranchName = tvBranchName;
    this.tvDate = tvDate;
    this.tvJob = tvJob;
    this.tvMeetingWeek = tvMeetingWeek;
    this.tvNickname = tvNickname;
    this.tvPromoterBranch = tvPromoterBranch;
    this.tvPromoterJob = tvPromoterJob;
    this.tvPromoterNickname = tvPromoterNickname;
    this.tvRecomInfo = tvRecomInfo;
    this.tvRecomType = tvRecomType;
    this.tvState = tvState;
    this.tvTel = tvTel;
    this.vSplit2 = vSplit2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root
    // element's layout_ attributes are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, even when the caller asked to attach: attaching
    // inside inflate would make it return parent instead of the layout root, and bind would then
    // cast and search the wrong view. Passing parent still lets the inflater give the root layout
    // params that fit parent's type.
    View root = inflater.inflate(R.layout.activity_recommendation, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView, so a
    // caller asking for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, and that order decides which
      // id is reported: if both tv1 and tvTel are absent, the block exits at the tv1 check with id
      // still holding R.id.tv1, and tvTel is never looked up.
      id = R.id.btnAddress;
      LinearLayout btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btnTel;
      LinearLayout btnTel = ViewBindings.findChildViewById(rootView, id);
      if (btnTel == null) {
        break missingId;
      }

      id = R.id.imgHead;
      QMUIRadiusImageView2 imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgRecommendHead;
      QMUIRadiusImageView2 imgRecommendHead = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommendHead == null) {
        break missingId;
      }

      id = R.id.linState;
      QMUILinearLayout linState = ViewBindings.findChildViewById(rootView, id);
      if (linState == null) {
        break missingId;
      }

      id = R.id.rankView;
      RankingView rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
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

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tvRecomInfo;
      TextView tvRecomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomInfo == null) {
        break missingId;
      }

      id = R.id.tvRecomType;
      TextView tvRecomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomType == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.vSplit2;
      // vSplit2 is looked up as a plain View, so only the base View API is available on it without
      // a cast.
      View vSplit2 = ViewBindings.findChildViewById(rootView, id);
      if (vSplit2 == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The cast requires the layout root to
      // be a RelativeLayout; a view of another type with all the ids below it would throw
      // ClassCastException here instead of the missing-view error.
      return new ActivityRecommendationBinding((RelativeLayout) rootView, btnAddress, btnTel,
          imgHead, imgRecommendHead, linState, rankView, rlType, titleBar, tv1, tv2, tv3, tv4,
          tvAddress, tvBranchName, tvDate, tvJob, tvMeetingWeek, tvNickname, tvPromoterBranch,
          tvPromoterJob, tvPromoterNickname, tvRecomInfo, tvRecomType, tvState, tvTel, vSplit2);
    }
    // getResourceName turns the int id into its full package:type/entry form, so an absent tvTel
    // gives a message ending in ":id/tvTel" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets every field be declared NonNull: a caller
    // never receives a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
