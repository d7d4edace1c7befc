/*
 * Binds dialog_cognition_available_times_exhausted, a ConstraintLayout exposing three text views.
 * inflate builds the tree and passes it to bind. bind checks four ids in order and throws on the
 * first one missing; tvTitle is one of the four, but no field keeps it.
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

public final class DialogCognitionAvailableTimesExhaustedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRefreshTime;

  /**
   * Stores the views as given; only bind checks that they exist.
   */
  public DialogCognitionAvailableTimesExhaustedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMsg, @NonNull TextView tvOk, @NonNull TextView tvRefreshTime) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvOk = tvOk;
    this.tvRefreshTime = tvRefreshTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCognitionAvailableTimesExhaustedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCognitionAvailableTimesExhaustedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the parent only provides layout params.
    // Attaching is done by hand next, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cognition_available_times_exhausted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, and NullPointerException if a
   * required child is missing.
   */
  @NonNull
  public static DialogCognitionAvailableTimesExhaustedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // Checked for presence only; it is the last check before the binding is built.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups found their views.
      return new DialogCognitionAvailableTimesExhaustedBinding((ConstraintLayout) rootView, tvMsg,
          tvOk, tvRefreshTime);
    }
    // Names the id held at the break. With tvMsg absent, bind stops at once and never looks up
    // tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
