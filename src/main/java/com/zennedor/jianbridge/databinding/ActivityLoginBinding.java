/*
 * Holds typed references to the views of the activity_login layout, whose root is a LinearLayout:
 * two text inputs, a checkable text view, a button, a plain text view and a title bar. Instances
 * come from inflate, which inflates the layout and hands the root to bind, or straight from bind
 * on an existing tree. bind checks the six children in field order and builds the object only if
 * all are found; otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jianbridge.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnForget;

  @NonNull
  public final QMUIButton btnLogin;

  @NonNull
  public final CheckedTextView cbAgreement;

  @NonNull
  public final EditText editNum;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Private, so the only way to get an instance is through bind after all six lookups pass.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnForget,
      @NonNull QMUIButton btnLogin, @NonNull CheckedTextView cbAgreement,
      @NonNull EditText editNum, @NonNull EditText editPwd, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnForget = btnForget;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.editNum = editNum;
    this.editPwd = editPwd;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView so the return value is the layout root, while
    // parent still supplies its layout parameters; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // With the break pattern, id holds the ID of the lookup that failed. If both editNum and
    // editPwd are absent, only editNum is reported, because the block exits at the first miss.
    missingId: {
      id = R.id.btnForget;
      TextView btnForget = ViewBindings.findChildViewById(rootView, id);
      if (btnForget == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      QMUIButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckedTextView cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.editNum;
      EditText editNum = ViewBindings.findChildViewById(rootView, id);
      if (editNum == null) {
        break missingId;
      }

      id = R.id.editPwd;
      EditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind accepts only a root of that type; any other throws
      // ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, btnForget, btnLogin, cbAgreement,
          editNum, editPwd, titleBar);
    }
    // Converts the failing numeric ID into its resource name, in the form package:id/editNum, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
