/*
 * Connects the activity_my_trade layout to typed references for a submit button, two EditText
 * fields and a title bar, so callers can skip repeated findViewById lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by ID
 * and either returns the binding or throws a NullPointerException naming the first child that is
 * absent. bind can also be called directly on a tree that was inflated elsewhere.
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

public final class ActivityMyTradeBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so a layout whose root element is another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText editIntro;

  @NonNull
  public final EditText editTypeIntro;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityMyTradeBinding(@NonNull RelativeLayout rootView, @NonNull QMUIButton btnSubmit,
      @NonNull EditText editIntro, @NonNull EditText editTypeIntro,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editIntro = editIntro;
    this.editTypeIntro = editTypeIntro;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done by hand below, and with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_my_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one error path. id is set before each lookup,
    // so if btnSubmit is found but editIntro is not, the message names editIntro.
    missingId: {
      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editIntro;
      EditText editIntro = ViewBindings.findChildViewById(rootView, id);
      if (editIntro == null) {
        break missingId;
      }

      id = R.id.editTypeIntro;
      EditText editTypeIntro = ViewBindings.findChildViewById(rootView, id);
      if (editTypeIntro == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityMyTradeBinding((RelativeLayout) rootView, btnSubmit, editIntro,
          editTypeIntro, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
