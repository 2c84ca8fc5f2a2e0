/*
 * Holds typed references to the views of the activity_my_information layout, whose root is a
 * RelativeLayout: fourteen children including buttons, images, text views, a list, a title bar and
 * a plain View named vSplit. inflate creates the layout and passes its root to bind, and bind
 * looks the children up by ID in field order, constructing the binding only when all are present.
 * On the first absent child it stops and throws a NullPointerException carrying that child's
 * resource name, so later children are not searched.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityMyInformationBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton btnChangeHead;

  /**
   * Typed as a LinearLayout, so a view of another type under this ID makes bind throw
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final LinearLayout btnQR;

  @NonNull
  public final RelativeLayout btnUserInfo;

  @NonNull
  public final QMUIRadiusImageView2 imgHead;

  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTag;

  /**
   * Declared as a plain View, so any view type under this ID satisfies bind.
   */
  @NonNull
  public final View vSplit;

  /**
   * Private; bind is the only caller, and it calls this only after all fourteen lookups succeed.
   */
  private ActivityMyInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIButton btnChangeHead, @NonNull LinearLayout btnQR,
      @NonNull RelativeLayout btnUserInfo, @NonNull QMUIRadiusImageView2 imgHead,
      @NonNull ImageView imgQR, @NonNull LinearLayout lin1, @NonNull MyRecyclerView rvList,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvBranch, @NonNull TextView tvEndTime,
      @NonNull TextView tvIntro, @NonNull TextView tvNickname, @NonNull TextView tvTag,
      @NonNull View vSplit) {
    this.rootView = rootView;
    this.btnChangeHead = btnChangeHead;
    this.btnQR = btnQR;
    this.btnUserInfo = btnUserInfo;
    this.imgHead = imgHead;
    this.imgQR = imgQR;
    this.lin1 = lin1;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvBranch = tvBranch;
    this.tvEndTime = tvEndTime;
    this.tvIntro = tvIntro;
    this.tvNickname = tvNickname;
    this.tvTag = tvTag;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout parameters, while addView handles attaching so
    // the returned binding wraps the layout root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInformationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id naming that view. For example, if tvEndTime is
    // missing, the nine lookups before it succeed, id is left as R.id.tvEndTime, and tvIntro,
    // tvNickname, tvTag and vSplit are never searched.
    missingId: {
      id = R.id.btnChangeHead;
      QMUIButton btnChangeHead = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeHead == null) {
        break missingId;
      }

      id = R.id.btnQR;
      LinearLayout btnQR = ViewBindings.findChildViewById(rootView, id);
      if (btnQR == null) {
        break missingId;
      }

      id = R.id.btnUserInfo;
      RelativeLayout btnUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUserInfo == null) {
        break missingId;
      }

      id = R.id.imgHead;
      QMUIRadiusImageView2 imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgQR;
      ImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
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

      id = R.id.tvBranch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.vSplit;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind accepts only a root of that type; any other throws
      // ClassCastException.
      return new ActivityMyInformationBinding((RelativeLayout) rootView, btnChangeHead, btnQR,
          btnUserInfo, imgHead, imgQR, lin1, rvList, titleBar, tvBranch, tvEndTime, tvIntro,
          tvNickname, tvTag, vSplit);
    }
    // Reached only through a break; the numeric ID becomes its resource name, in the form
    // package:id/tvEndTime, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
