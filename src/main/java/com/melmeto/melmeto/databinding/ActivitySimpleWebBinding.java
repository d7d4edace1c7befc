/*
 * Binds the simple web screen layout R.layout.activity_simple_web. inflate looks up six views
 * under the inflated root, keeps five of them, and stores videoLayout twice, also as
 * fullscreenContainer. titleBar only has to exist. The first missing view ends inflate with a
 * NullPointerException naming its id.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

public final class ActivitySimpleWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The same view as videoLayout, under the name other code reads. */
  @NonNull
  public final FrameLayout fullscreenContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * Takes views positionally; videoLayout and webContainer are both FrameLayouts, so swapping them
   * in the call would compile and bind the wrong containers.
   */
  public ActivitySimpleWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull TextView tvTitle,
      @NonNull FrameLayout videoLayout, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.fullscreenContainer = videoLayout;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.videoLayout = videoLayout;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_simple_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      // progress_bar and video_layout are underscored ids whose views are stored in the camel-case
      // progressBar and videoLayout.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(root, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(root, id);
      if (webContainer == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a ConstraintLayout at the
      // layout's top.
      return new ActivitySimpleWebBinding((ConstraintLayout) root, ivBack, progressBar, tvTitle,
          videoLayout, webContainer);
    }
    // If webContainer were absent, the earlier five checks pass, id holds R.id.webContainer, and
    // the message ends in its package:type/entry name from getResourceName.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
