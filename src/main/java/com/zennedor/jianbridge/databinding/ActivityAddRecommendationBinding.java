/*
 * Binds the add-recommendation layout, whose root is a RelativeLayout, to eleven typed child
 * views. Callers get an instance from either inflate overload or from bind on a view that is
 * already inflated; both inflate paths end in bind. bind returns an instance only when every child
 * is found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.zennedor.jianbridge.custom.RankingView;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ActivityAddRecommendationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the concrete RelativeLayout type, so callers
   * need no cast to set it as content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCurrentPeople;

  @NonNull
  public final TextView btnRecommendPeople;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editTel;

  @NonNull
  public final QMUILinearLayout linBottom;

  @NonNull
  public final RankingView rankView;

  @NonNull
  public final RadioButton rbExternal;

  @NonNull
  public final RadioButton rbInternal;

  @NonNull
  public final RadioButton rbTel;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private ActivityAddRecommendationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCurrentPeople, @NonNull TextView btnRecommendPeople,
      @NonNull QMUIButton btnSubmit, @NonNull EditText editContent, @NonNull EditText editTel,
      @NonNull QMUILinearLayout linBottom, @NonNull RankingView rankView,
      @NonNull RadioButton rbExternal, @NonNull RadioButton rbInternal, @NonNull RadioButton rbTel,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnCurrentPeople = btnCurrentPeople;
    this.btnRecommendPeople = btnRecommendPeople;
    this.btnSubmit = btnSubmit;
    this.editContent = editContent;
    this.editTel = editTel;
    this.linBottom = linBottom;
    this.rankView = rankView;
    this.rbExternal = rbExternal;
    this.rbInternal = rbInternal;
    this.rbTel = rbTel;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes unused until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the root's layout_ attributes become
    // LayoutParams. Attaching is done by hand so the return value is always the inflated root.
    View root = inflater.inflate(R.layout.activity_add_recommendation, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRecommendationBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup leaves id set to the ID that was not found, so one error path
    // covers all eleven views.
    missingId: {
      // Lookups run in the listed order, so if both btnCurrentPeople and titleBar are missing,
      // only btnCurrentPeople is reported.
      id = R.id.btnCurrentPeople;
      TextView btnCurrentPeople = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentPeople == null) {
        break missingId;
      }

      id = R.id.btnRecommendPeople;
      TextView btnRecommendPeople = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommendPeople == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.editTel;
      EditText editTel = ViewBindings.findChildViewById(rootView, id);
      if (editTel == null) {
        break missingId;
      }

      id = R.id.linBottom;
      QMUILinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.rankView;
      // The lookup result is typed by the variable, so a view with this ID that is not a
      // RankingView fails with ClassCastException rather than returning null.
      RankingView rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.rbExternal;
      RadioButton rbExternal = ViewBindings.findChildViewById(rootView, id);
      if (rbExternal == null) {
        break missingId;
      }

      id = R.id.rbInternal;
      RadioButton rbInternal = ViewBindings.findChildViewById(rootView, id);
      if (rbInternal == null) {
        break missingId;
      }

      id = R.id.rbTel;
      RadioButton rbTel = ViewBindings.findChildViewById(rootView, id);
      if (rbTel == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityAddRecommendationBinding((RelativeLayout) rootView, btnCurrentPeople,
          btnRecommendPeople, btnSubmit, editContent, editTel, linBottom, rankView, rbExternal,
          rbInternal, rbTel, titleBar);
    }
    // getResourceName gives the package:type/name form of the ID. An ID missing from resources
    // would throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
