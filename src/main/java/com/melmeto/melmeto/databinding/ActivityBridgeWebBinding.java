/*
 * Inflates R.layout.activity_bridge_web and binds its root plus five views, looked up in a fixed
 * order, into final fields. Calls flow from the one-argument inflate to the three-argument inflate
 * to bind, and bind can also wrap a view inflated elsewhere. Nothing here changes after
 * construction.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

/**
 * Views of R.layout.activity_bridge_web, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing.
 */
public final class ActivityBridgeWebBinding implements ViewBinding {
  /**
   * getRoot returns this. The cast in bind requires the layout root to be a ConstraintLayout.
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
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final FrameLayout fullScreenContainer;

  /**
   * Reached only from bind once all five lookups have succeeded.
   */
  private ActivityBridgeWebBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout titleBar, @NonNull ImageView ivBack, @NonNull ProgressBar progressBar, @NonNull FrameLayout webContainer, @NonNull FrameLayout fullScreenContainer) {
    this.rootView = rootView;
    this.root = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.webContainer = webContainer;
    this.fullScreenContainer = fullScreenContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBridgeWebBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives back a detached root with no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBridgeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated view rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_bridge_web, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBridgeWebBinding bind(@NonNull View rootView) {
    // Outside the labeled block, so the failing id survives the break.
    int id;
    missingId: {
      // The lookup order decides which id is named: with progressBar and webContainer both absent,
      // only progressBar is reported.
      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.fullScreenContainer;
      FrameLayout fullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      return new ActivityBridgeWebBinding((ConstraintLayout) rootView, titleBar, ivBack, progressBar, webContainer, fullScreenContainer);
    }
    // Only a break leads here. If fullScreenContainer alone is missing, id still holds its value
    // and the message ends in its package:id/fullScreenContainer name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
