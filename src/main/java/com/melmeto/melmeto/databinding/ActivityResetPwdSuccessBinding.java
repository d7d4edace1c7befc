/*
 * Binds the two required views of the reset-password success layout, a back image and a confirm
 * text, to typed fields. inflate inflates R.layout.activity_reset_pwd_success and delegates to
 * bind, which finds btnBack and then btnConfirm and builds the instance only if both exist.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

/**
 * Views of R.layout.activity_reset_pwd_success, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing.
 */
public final class ActivityResetPwdSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root again, under the name the callers read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnConfirm;

  private ActivityResetPwdSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.root = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root; attaching is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_pwd_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If btnBack is missing, the message names btnBack even when btnConfirm is missing too, because
   * the check order decides which id is left in id.
   */
  @NonNull
  public static ActivityResetPwdSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new ActivityResetPwdSuccessBinding((ConstraintLayout) rootView, btnBack, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
