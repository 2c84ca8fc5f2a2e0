/*
 * Binds the activity_phonebook layout to typed fields for a submit button, four EditText inputs
 * and a title bar, under a RelativeLayout root. Inflating goes through inflate, which passes the
 * new tree to bind. bind checks the six IDs one after another and builds an instance only when all
 * six resolve. Otherwise it throws with the resource name of the first ID it could not find.
 * Because of that guarantee, callers may use every public field without null checks.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityPhonebookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editTel;

  @NonNull
  public final EditText editTel2;

  @NonNull
  public final EditText editWebsite;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * The constructor is private, so instances come only from bind, after each argument has been
   * checked for null.
   */
  private ActivityPhonebookBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIButton btnSubmit, @NonNull EditText editEmail, @NonNull EditText editTel,
      @NonNull EditText editTel2, @NonNull EditText editWebsite,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editEmail = editEmail;
    this.editTel = editTel;
    this.editTel2 = editTel2;
    this.editWebsite = editWebsite;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phonebook, parent, false);
    // Attaching after inflation keeps the returned root as the layout's own view. Calling inflate
    // with attachToRoot true would return the parent instead, and the later cast in bind would
    // then break.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonebookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six checks run in field order and stop at the first failure. If editTel and editWebsite
    // are both absent, only editTel is reported, because its check runs first.
    missingId: {
      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editTel;
      EditText editTel = ViewBindings.findChildViewById(rootView, id);
      if (editTel == null) {
        break missingId;
      }

      id = R.id.editTel2;
      EditText editTel2 = ViewBindings.findChildViewById(rootView, id);
      if (editTel2 == null) {
        break missingId;
      }

      id = R.id.editWebsite;
      EditText editWebsite = ViewBindings.findChildViewById(rootView, id);
      if (editWebsite == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPhonebookBinding((RelativeLayout) rootView, btnSubmit, editEmail, editTel,
          editTel2, editWebsite, titleBar);
    }
    // getResourceName turns the numeric id left by the failed step into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
