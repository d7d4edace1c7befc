/*
 * Binds dialog_available_times_exhausted, a ConstraintLayout exposing five text views through
 * final fields. inflate builds the tree from the layout and always goes through bind. bind looks
 * up six ids in order and throws on the first one missing; tvTitle is one of the six, but no field
 * keeps it.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

public final class DialogAvailableTimesExhaustedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRefreshTime;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Assigns the views without checks; bind is the path that ensures each is non-null.
   */
  public DialogAvailableTimesExhaustedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvMsg, @NonNull TextView tvOk,
      @NonNull TextView tvRefreshTime, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvOk = tvOk;
    this.tvRefreshTime = tvRefreshTime;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvailableTimesExhaustedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvailableTimesExhaustedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so bind gets this layout's root. A parent, if passed, only provides
    // layout params unless attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.dialog_available_times_exhausted, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast throws ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static DialogAvailableTimesExhaustedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvRefreshTime;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      // Must be present for bind to succeed, though it is not passed on.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which leaves out tvTitle between tvRefreshTime
      // and tvUpgrade.
      return new DialogAvailableTimesExhaustedBinding((ConstraintLayout) rootView, tvCancel, tvMsg,
          tvOk, tvRefreshTime, tvUpgrade);
    }
    // id holds the last value set before the break. If tvOk and tvUpgrade are both missing, the
    // message names tvOk, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
