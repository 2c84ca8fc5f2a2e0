/*
 * Binds the add-visit-record layout, whose root is a RelativeLayout, to nine typed child views,
 * including a picture list and a bottom bar. Both inflate overloads create the layout unattached,
 * optionally add it to the parent by hand, and pass it to bind. bind returns a binding only when
 * every child ID is found, and otherwise throws, naming the first missing one.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ActivityAddVisitRecordBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as a RelativeLayout so it can be passed straight to
   * setContentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDate;

  @NonNull
  public final TextView btnInitiator;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final TextView btnVisited;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final QMUILinearLayout linBottom;

  @NonNull
  public final MyRecyclerView rvPics;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Private, so a binding exists only after bind has found all nine views.
   */
  private ActivityAddVisitRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDate, @NonNull TextView btnInitiator, @NonNull QMUIButton btnSubmit,
      @NonNull TextView btnVisited, @NonNull EditText editAddress, @NonNull EditText editContent,
      @NonNull QMUILinearLayout linBottom, @NonNull MyRecyclerView rvPics,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnInitiator = btnInitiator;
    this.btnSubmit = btnSubmit;
    this.btnVisited = btnVisited;
    this.editAddress = editAddress;
    this.editContent = editContent;
    this.linBottom = linBottom;
    this.rvPics = rvPics;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVisitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVisitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root proper LayoutParams and still returns the
    // root itself for bind.
    View root = inflater.inflate(R.layout.activity_add_visit_record, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVisitRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left at the ID that failed, and the code after the
    // block reports it.
    missingId: {
      // The nine lookups run in a fixed order, so btnDate is reported before any later view when
      // several are missing.
      id = R.id.btnDate;
      TextView btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnInitiator;
      TextView btnInitiator = ViewBindings.findChildViewById(rootView, id);
      if (btnInitiator == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnVisited;
      TextView btnVisited = ViewBindings.findChildViewById(rootView, id);
      if (btnVisited == null) {
        break missingId;
      }

      id = R.id.editAddress;
      EditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.linBottom;
      QMUILinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.rvPics;
      // A view with this ID of another type fails the assignment with ClassCastException, not a
      // null result.
      MyRecyclerView rvPics = ViewBindings.findChildViewById(rootView, id);
      if (rvPics == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast.
      return new ActivityAddVisitRecordBinding((RelativeLayout) rootView, btnDate, btnInitiator,
          btnSubmit, btnVisited, editAddress, editContent, linBottom, rvPics, titleBar);
    }
    // The resource name, such as package:id/btnDate, is what the exception message shows instead
    // of the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
