/*
 * Binds one item_meeting_record_list row to its seven text views. inflate always inflates
 * unattached and then hands the root to bind. bind checks tvContent, tvDate, tvInvite, tvLate,
 * tvLeave, tvScore and tvTrainNum in that order and builds the holder only when all seven are
 * present. The first one absent ends the search with a NullPointerException naming its id.
 */
package com.zennedor.jianbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennedor.jianbridge.R;

/**
 * Holds the views of R.layout.item_meeting_record_list.
 */
public final class ItemMeetingRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvLate;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTrainNum;

  private ItemMeetingRecordListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvInvite, @NonNull TextView tvLate, @NonNull TextView tvLeave, @NonNull TextView tvScore, @NonNull TextView tvTrainNum) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvInvite = tvInvite;
    this.tvLate = tvLate;
    this.tvLeave = tvLeave;
    this.tvScore = tvScore;
    this.tvTrainNum = tvTrainNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // This form gives the root no parent layout params and attaches it nowhere. Use the
    // three-argument form for rows inside a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meeting_record_list, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingRecordListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If tvLate and tvScore were both
      // missing, the error names tvLate, since it is checked first.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvLate;
      TextView tvLate = ViewBindings.findChildViewById(rootView, id);
      if (tvLate == null) {
        break missingId;
      }

      id = R.id.tvLeave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTrainNum;
      TextView tvTrainNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMeetingRecordListBinding((LinearLayout) rootView, tvContent, tvDate, tvInvite, tvLate, tvLeave, tvScore, tvTrainNum);
    }
    // This is reached only after a break, so getResourceName gets the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
