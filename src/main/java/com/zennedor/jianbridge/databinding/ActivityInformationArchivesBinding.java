/*
 * Collects the eight required views of the activity_information_archives layout into typed fields:
 * a QMUIButton, four EditText fields, a MyRecyclerView, a BaseTitleBar and a TextView. The inflate
 * overloads inflate the layout and pass its root to bind, which may also be called on a tree
 * inflated elsewhere. bind looks up the ids one by one under the root and returns a binding only
 * when all are present. The first missing one ends the search with a NullPointerException that
 * names it.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityInformationArchivesBinding implements ViewBinding {
  /**
   * Private and final, and read through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText editAchieve;

  @NonNull
  public final EditText editConnections;

  @NonNull
  public final EditText editInterest;

  @NonNull
  public final EditText editTarget;

  @NonNull
  public final MyRecyclerView rvPics;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvSkillNum;

  /**
   * Parameter order matches the field order. The four EditText arguments share a type, so swapping
   * two of them would compile yet bind the wrong views.
   */
  private ActivityInformationArchivesBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIButton btnSubmit, @NonNull EditText editAchieve,
      @NonNull EditText editConnections, @NonNull EditText editInterest,
      @NonNull EditText editTarget, @NonNull MyRecyclerView rvPics,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvSkillNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editAchieve = editAchieve;
    this.editConnections = editConnections;
    this.editInterest = editInterest;
    this.editTarget = editTarget;
    this.rvPics = rvPics;
    this.titleBar = titleBar;
    this.tvSkillNum = tvSkillNum;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns RelativeLayout instead of View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent, if given, only supplies LayoutParams for the root. With
   * attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityInformationArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_information_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationArchivesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run from btnSubmit to tvSkillNum. If rvPics is the only view missing, five lookups
    // succeed and id is R.id.rvPics when the break fires.
    missingId: {
      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editAchieve;
      EditText editAchieve = ViewBindings.findChildViewById(rootView, id);
      if (editAchieve == null) {
        break missingId;
      }

      id = R.id.editConnections;
      EditText editConnections = ViewBindings.findChildViewById(rootView, id);
      if (editConnections == null) {
        break missingId;
      }

      id = R.id.editInterest;
      EditText editInterest = ViewBindings.findChildViewById(rootView, id);
      if (editInterest == null) {
        break missingId;
      }

      id = R.id.editTarget;
      EditText editTarget = ViewBindings.findChildViewById(rootView, id);
      if (editTarget == null) {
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

      id = R.id.tvSkillNum;
      TextView tvSkillNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillNum == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views. A root that is not a RelativeLayout
      // makes the cast throw ClassCastException.
      return new ActivityInformationArchivesBinding((RelativeLayout) rootView, btnSubmit,
          editAchieve, editConnections, editInterest, editTarget, rvPics, titleBar, tvSkillNum);
    }
    // The resource name is resolved only on failure, from the root's Resources. It gives a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
