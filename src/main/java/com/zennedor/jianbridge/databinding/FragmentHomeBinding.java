/*
 * Binds the views of the fragment_home layout, the largest binding here, to typed fields: a
 * refresh layout with a list, a title bar, a text switcher, three radio buttons, user and meeting
 * texts and several clickable containers. inflate builds the tree and hands its root to bind. bind
 * checks each required id in a fixed order and returns a binding only when all are found; the
 * first absent view aborts the search with an exception that names it. Every field except
 * drawerLayout comes from a lookup; drawerLayout is the root view itself.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.zennedor.jianbridge.custom.TextSwitchView;
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnRecommend;

  @NonNull
  public final LinearLayout btnRecord;

  @NonNull
  public final LinearLayout btnThank;

  @NonNull
  public final RelativeLayout btnUserInfo;

  @NonNull
  public final QMUIConstraintLayout clUser;

  /**
   * Same object as the root returned by getRoot(), because bind casts rootView into it rather than
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final QMUIRadiusImageView2 imgHead;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbSix;

  @NonNull
  public final RadioButton rbTwelve;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextSwitchView tsView;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvMeeting;

  @NonNull
  public final TextView tvMeetingAddress;

  @NonNull
  public final TextView tvMeetingDate;

  @NonNull
  public final TextView tvMeetingWeek;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRecomNum;

  @NonNull
  public final TextView tvThankNum;

  @NonNull
  public final TextView tvVisitNum;

  /**
   * Arguments are assigned purely by position, and many share the type TextView, so swapping two
   * of them in the call from bind would still compile but would bind each field to the wrong view.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnRecommend, @NonNull LinearLayout btnRecord,
      @NonNull LinearLayout btnThank, @NonNull RelativeLayout btnUserInfo,
      @NonNull QMUIConstraintLayout clUser, @NonNull RelativeLayout drawerLayout,
      @NonNull QMUIRadiusImageView2 imgHead, @NonNull RadioButton rbAll, @NonNull RadioButton rbSix,
      @NonNull RadioButton rbTwelve, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MyRecyclerView rvList, @NonNull BaseTitleBar titleBar, @NonNull TextSwitchView tsView,
      @NonNull TextView tvBranch, @NonNull TextView tvContent, @NonNull TextView tvEndTime,
      @NonNull TextView tvIndustry, @NonNull TextView tvIntro, @NonNull TextView tvMeeting,
      @NonNull TextView tvMeetingAddress, @NonNull TextView tvMeetingDate,
      @NonNull TextView tvMeetingWeek, @NonNull TextView tvNickname, @NonNull TextView tvRecomNum,
      @NonNull TextView tvThankNum, @NonNull TextView tvVisitNum) {
    this.rootView = rootView;
    this.btnRecommend = btnRecommend;
    this.btnRecord = btnRecord;
    this.btnThank = btnThank;
    this.btnUserInfo = btnUserInfo;
    this.clUser = clUser;
    this.drawerLayout = drawerLayout;
    this.imgHead = imgHead;
    this.rbAll = rbAll;
    this.rbSix = rbSix;
    this.rbTwelve = rbTwelve;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tsView = tsView;
    this.tvBranch = tvBranch;
    this.tvContent = tvContent;
    this.tvEndTime = tvEndTime;
    this.tvIndustry = tvIndustry;
    this.tvIntro = tvIntro;
    this.tvMeeting = tvMeeting;
    this.tvMeetingAddress = tvMeetingAddress;
    this.tvMeetingDate = tvMeetingDate;
    this.tvMeetingWeek = tvMeetingWeek;
    this.tvNickname = tvNickname;
    this.tvRecomNum = tvRecomNum;
    this.tvThankNum = tvThankNum;
    this.tvVisitNum = tvVisitNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_* attributes are not resolved; a fragment's
    // onCreateView usually calls the three-argument form with its container and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching is done by the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Tracks the id under test so the code after the labeled block can name it; if btnRecommend
    // through rbSix are found but rbTwelve is not, id still equals R.id.rbTwelve when the break
    // happens.
    int id;
    missingId: {
      id = R.id.btnRecommend;
      // findChildViewById looks inside rootView's children, so the root itself is never matched by
      // id; that is why drawerLayout is taken by a cast below rather than a lookup.
      LinearLayout btnRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommend == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      LinearLayout btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnThank;
      LinearLayout btnThank = ViewBindings.findChildViewById(rootView, id);
      if (btnThank == null) {
        break missingId;
      }

      id = R.id.btnUserInfo;
      RelativeLayout btnUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUserInfo == null) {
        break missingId;
      }

      id = R.id.clUser;
      QMUIConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      // No null check is needed here because this is not a search; a root that is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view exception.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.imgHead;
      QMUIRadiusImageView2 imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbSix;
      RadioButton rbSix = ViewBindings.findChildViewById(rootView, id);
      if (rbSix == null) {
        break missingId;
      }

      id = R.id.rbTwelve;
      RadioButton rbTwelve = ViewBindings.findChildViewById(rootView, id);
      if (rbTwelve == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic findChildViewById infers the target type from the variable, so a view with
      // this id but another class fails with ClassCastException on assignment rather than
      // returning null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tsView;
      TextSwitchView tsView = ViewBindings.findChildViewById(rootView, id);
      if (tsView == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvIndustry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvMeeting;
      TextView tvMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvMeeting == null) {
        break missingId;
      }

      id = R.id.tvMeetingAddress;
      TextView tvMeetingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingAddress == null) {
        break missingId;
      }

      id = R.id.tvMeetingDate;
      TextView tvMeetingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDate == null) {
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

      id = R.id.tvRecomNum;
      TextView tvRecomNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomNum == null) {
        break missingId;
      }

      id = R.id.tvThankNum;
      TextView tvThankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvThankNum == null) {
        break missingId;
      }

      id = R.id.tvVisitNum;
      TextView tvVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNum == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list; drawerLayout and the cast root
      // are the same view, passed twice.
      return new FragmentHomeBinding((RelativeLayout) rootView, btnRecommend, btnRecord, btnThank,
          btnUserInfo, clUser, drawerLayout, imgHead, rbAll, rbSix, rbTwelve, refreshLayout, rvList,
          titleBar, tsView, tvBranch, tvContent, tvEndTime, tvIndustry, tvIntro, tvMeeting,
          tvMeetingAddress, tvMeetingDate, tvMeetingWeek, tvNickname, tvRecomNum, tvThankNum,
          tvVisitNum);
    }
    // Reached only by a break, so id always holds the first missing view's id, and getResourceName
    // gives the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
