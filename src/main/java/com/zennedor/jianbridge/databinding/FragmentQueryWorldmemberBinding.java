/*
 * Binds the fragment_query_worldmember layout: an AppBarLayout with a CollapsingToolbarLayout,
 * three EditText inputs, six TextViews, a search button, a SmartRefreshLayout, a list and two
 * plain views. Callers go through inflate or bind. bind resolves all seventeen children below the
 * root in a fixed order and throws with the name of the first id not found. Otherwise it builds
 * the binding in one constructor call, and every field is final and non-null from then on.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.zennedor.library.view.MyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The root type is LinearLayout. bind casts to it, so the layout must keep a LinearLayout at the
 * top.
 */
public final class FragmentQueryWorldmemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * appbar and collLayout are each resolved by id through the whole subtree, so how deeply they
   * are nested in the layout does not matter to bind.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final QMUIButton btnSearch;

  @NonNull
  public final CollapsingToolbarLayout collLayout;

  @NonNull
  public final EditText etInputCompName;

  @NonNull
  public final EditText etInputJob;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final QMUILinearLayout layoutContent;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCommapNameLabel;

  @NonNull
  public final TextView tvHintContent;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSzdLabel;

  @NonNull
  public final TextView tvSzhyLabel;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the field. Only its
   * presence is checked.
   */
  @NonNull
  public final View vSplit2;

  @NonNull
  public final View vSplit3;

  /**
   * The argument order must match the call in bind. Several parameters share a type (three
   * EditText, six TextView, two View), so a swap would still compile but bind the wrong views.
   */
  private FragmentQueryWorldmemberBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull QMUIButton btnSearch,
      @NonNull CollapsingToolbarLayout collLayout, @NonNull EditText etInputCompName,
      @NonNull EditText etInputJob, @NonNull EditText etInputName,
      @NonNull QMUILinearLayout layoutContent, @NonNull MyRecyclerView rcList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCommapNameLabel,
      @NonNull TextView tvHintContent, @NonNull TextView tvNameLabel, @NonNull TextView tvRegion,
      @NonNull TextView tvSzdLabel, @NonNull TextView tvSzhyLabel, @NonNull View vSplit2,
      @NonNull View vSplit3) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSearch = btnSearch;
    this.collLayout = collLayout;
    this.etInputCompName = etInputCompName;
    this.etInputJob = etInputJob;
    this.etInputName = etInputName;
    this.layoutContent = layoutContent;
    this.rcList = rcList;
    this.refreshLayout = refreshLayout;
    this.tvCommapNameLabel = tvCommapNameLabel;
    this.tvHintContent = tvHintContent;
    this.tvNameLabel = tvNameLabel;
    this.tvRegion = tvRegion;
    this.tvSzdLabel = tvSzdLabel;
    this.tvSzhyLabel = tvSzhyLabel;
    this.vSplit2 = vSplit2;
    this.vSplit3 = vSplit3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueryWorldmemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueryWorldmemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the parent must be non-null for the
    // addView below. Otherwise the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_query_worldmember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueryWorldmemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each step assigns id before searching, so on a break id still holds the one that failed. For
    // example, if etInputJob were absent, appbar through etInputCompName would be found, id would
    // be R.id.etInputJob, and the message would name it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      // QMUIButton and QMUILinearLayout come from the QMUI library. The type is enforced only by
      // the assignment, so a view of another class under this id throws ClassCastException rather
      // than the missing-view error.
      QMUIButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.collLayout;
      CollapsingToolbarLayout collLayout = ViewBindings.findChildViewById(rootView, id);
      if (collLayout == null) {
        break missingId;
      }

      id = R.id.etInputCompName;
      EditText etInputCompName = ViewBindings.findChildViewById(rootView, id);
      if (etInputCompName == null) {
        break missingId;
      }

      id = R.id.etInputJob;
      EditText etInputJob = ViewBindings.findChildViewById(rootView, id);
      if (etInputJob == null) {
        break missingId;
      }

      id = R.id.etInputName;
      EditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      QMUILinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCommapNameLabel;
      TextView tvCommapNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommapNameLabel == null) {
        break missingId;
      }

      id = R.id.tvHintContent;
      TextView tvHintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHintContent == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvSzdLabel;
      TextView tvSzdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSzdLabel == null) {
        break missingId;
      }

      id = R.id.tvSzhyLabel;
      TextView tvSzhyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSzhyLabel == null) {
        break missingId;
      }

      id = R.id.vSplit2;
      View vSplit2 = ViewBindings.findChildViewById(rootView, id);
      if (vSplit2 == null) {
        break missingId;
      }

      id = R.id.vSplit3;
      View vSplit3 = ViewBindings.findChildViewById(rootView, id);
      if (vSplit3 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new FragmentQueryWorldmemberBinding((LinearLayout) rootView, appbar, btnSearch,
          collLayout, etInputCompName, etInputJob, etInputName, layoutContent, rcList,
          refreshLayout, tvCommapNameLabel, tvHintContent, tvNameLabel, tvRegion, tvSzdLabel,
          tvSzhyLabel, vSplit2, vSplit3);
    }
    // The fixed prefix is joined with the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
