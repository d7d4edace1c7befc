/*
 * Inflates R.layout.activity_change_pwd and collects its root and eight views into final fields.
 * The path is inflate(inflater), then inflate(inflater, parent, attach), then bind. bind is also
 * usable alone on an already inflated view, provided that view's root is a ConstraintLayout. bind
 * either builds the object through the private constructor or throws, so a returned instance never
 * has a null field.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

/**
 * Views of R.layout.activity_change_pwd, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing.
 */
public final class ActivityChangePwdBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast means a layout whose root is not a ConstraintLayout fails
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /** The root again, under the name the callers read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout layoutPhone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ConstraintLayout layoutEmail;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * bind is the only caller, and it calls this only when all eight views were found.
   */
  private ActivityChangePwdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout titleBar, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ConstraintLayout layoutPhone, @NonNull TextView tvPhone, @NonNull ConstraintLayout layoutEmail, @NonNull TextView tvEmail, @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.root = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.layoutPhone = layoutPhone;
    this.tvPhone = tvPhone;
    this.layoutEmail = layoutEmail;
    this.tvEmail = tvEmail;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, without LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind needs; with
    // true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still names the failed lookup after break.
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends them: if tvPhone and tvEmail are both
      // absent, tvEmail is never searched, and only tvPhone is named.
      id = R.id.titleBar;
      // The generic return type makes this assignment the type check; a view of another class
      // under this id throws ClassCastException.
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      ConstraintLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      ConstraintLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new ActivityChangePwdBinding((ConstraintLayout) rootView, titleBar, ivBack, tvTitle, layoutPhone, tvPhone, layoutEmail, tvEmail, loadingView);
    }
    // Only reachable by break. With loadingView missing, id equals R.id.loadingView, and the
    // message ends in package:id/loadingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
