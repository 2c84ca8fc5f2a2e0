/*
 * Binds the activity_visit_record layout to 21 typed, final view references. Both inflate
 * overloads inflate that layout and pass the tree to bind, and bind can also be called on an
 * existing tree. bind resolves the ids one by one in a fixed order. It creates the object only
 * when all are present and otherwise throws with the name of the first id not found, so a returned
 * object is never partly filled.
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
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Nothing is set after the private constructor, so a new tree needs a new call to bind.
 */
public final class ActivityVisitRecordBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It must be a RelativeLayout, since bind casts the
   * given view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAddress;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final LinearLayout btnDate;

  @NonNull
  public final QMUIRadiusImageView2 imgHead;

  @NonNull
  public final QMUIRadiusImageView2 imgHeadVisited;

  @NonNull
  public final MyRecyclerView rvPics;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvBranchVisited;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateVisit;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvJobVisited;

  @NonNull
  public final TextView tvMeetingWeek;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameVisited;

  @NonNull
  public final TextView tvTheme;

  /**
   * Reached only through bind, and arguments are assigned by position. Adding or reordering a view
   * here needs the same change in bind's constructor call, where a mix-up between TextViews would
   * still compile.
   */
  private ActivityVisitRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAddress, @NonNull TextView btnCopy, @NonNull LinearLayout btnDate,
      @NonNull QMUIRadiusImageView2 imgHead, @NonNull QMUIRadiusImageView2 imgHeadVisited,
      @NonNull MyRecyclerView rvPics, @NonNull BaseTitleBar titleBar, @NonNull TextView tv1,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tvAddress,
      @NonNull TextView tvBranchName, @NonNull TextView tvBranchVisited, @NonNull TextView tvDate,
      @NonNull TextView tvDateVisit, @NonNull TextView tvJob, @NonNull TextView tvJobVisited,
      @NonNull TextView tvMeetingWeek, @NonNull TextView tvNickname,
      @NonNull TextView tvNicknameVisited, @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.btnAddress = btnAddress;
    this.btnCopy = btnCopy;
    this.btnDate = btnDate;
    this.imgHead = imgHead;
    this.imgHeadVisited = imgHeadVisited;
    this.rvPics = rvPics;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvAddress = tvAddress;
    this.tvBranchName = tvBranchName;
    this.tvBranchVisited = tvBranchVisited;
    this.tvDate = tvDate;
    this.tvDateVisit = tvDateVisit;
    this.tvJob = tvJob;
    this.tvJobVisited = tvJobVisited;
    this.tvMeetingWeek = tvMeetingWeek;
    this.tvNickname = tvNickname;
    this.tvNicknameVisited = tvNicknameVisited;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout's own root. The parent argument
    // only lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.activity_visit_record, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed binding leaves the root already attached to parent.
    return bind(root);
  }

  /**
   * Walks the 21 ids in declaration order, recording each in id before looking it up so a failure
   * can be reported after the block.
   */
  @NonNull
  public static ActivityVisitRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAddress;
      // findChildViewById looks through the children of rootView and their subtrees, returning
      // null when no view has the id. The typed assignment casts the match, so a view of the wrong
      // class throws ClassCastException.
      LinearLayout btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnDate;
      LinearLayout btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.imgHead;
      QMUIRadiusImageView2 imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgHeadVisited;
      QMUIRadiusImageView2 imgHeadVisited = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadVisited == null) {
        break missingId;
      }

      id = R.id.rvPics;
      MyRecyclerView rvPics = ViewBindings.findChildViewById(rootView, id);
      if (rvPics == null) {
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

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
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

      id = R.id.tvBranchVisited;
      TextView tvBranchVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchVisited == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Example: if tvDateVisit were absent, the 14 earlier lookups would pass and this check
      // would break with id set to R.id.tvDateVisit. The 6 later ids would be skipped, and the
      // message would name tvDateVisit.
      id = R.id.tvDateVisit;
      TextView tvDateVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvDateVisit == null) {
        break missingId;
      }

      id = R.id.tvJob;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvJobVisited;
      TextView tvJobVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvJobVisited == null) {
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

      id = R.id.tvNicknameVisited;
      TextView tvNicknameVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameVisited == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // Only reached when all 21 lookups returned views. The RelativeLayout cast happens here,
      // after them, so a wrong root class surfaces only once every id was found.
      return new ActivityVisitRecordBinding((RelativeLayout) rootView, btnAddress, btnCopy, btnDate,
          imgHead, imgHeadVisited, rvPics, titleBar, tv1, tv4, tv5, tvAddress, tvBranchName,
          tvBranchVisited, tvDate, tvDateVisit, tvJob, tvJobVisited, tvMeetingWeek, tvNickname,
          tvNicknameVisited, tvTheme);
    }
    // getResourceName maps the failed id to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever holding a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
