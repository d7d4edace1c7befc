/*
 * Inflates R.layout.activity_feed_back and binds its root and twenty-one views into final fields.
 * Among them are three parallel slots, each a FrameLayout holding an image, a video and a delete
 * ImageView. Calls go from inflate(inflater) to inflate(inflater, parent, attach) to bind, and
 * bind can also wrap a view inflated elsewhere. bind looks the views up one at a time in
 * declaration order and builds the object only when all of them exist. The finished instance holds
 * references only and never changes them.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Views of R.layout.activity_feed_back, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing. Some views are also held under a second name, the one
 * other code reads them by.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the root view to ConstraintLayout, so a different root
   * element throws ClassCastException before any lookup result is used.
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
  public final ConstraintLayout layoutContent;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView counterText;

  /**
   * Slot 1 of 3. The slots repeat layoutImageN, ivImageN, ivVideoN and ivDeleteN, and are looked
   * up in that order, slot by slot.
   */
  @NonNull
  public final FrameLayout layoutImage1;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivVideo1;

  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final FrameLayout layoutImage2;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivVideo2;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final FrameLayout layoutImage3;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivVideo3;

  @NonNull
  public final ImageView ivDelete3;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final TextView tvSubmit;

  /** The same view as etContent. */
  @NonNull
  public final EditText contentInput;

  /**
   * Declared after the alias field, yet looked up last in bind and passed as the last constructor
   * argument.
   */
  @NonNull
  public final FrameLayout loadingView;

  /**
   * bind is the only caller and invokes it only once all twenty-one lookups have returned views.
   * Argument order must match this parameter list exactly, since many neighbouring parameters
   * share a type and would swap silently.
   */
  private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout titleBar, @NonNull ImageView ivBack, @NonNull ConstraintLayout layoutContent, @NonNull EditText etContent, @NonNull TextView counterText, @NonNull FrameLayout layoutImage1, @NonNull ImageView ivImage1, @NonNull ImageView ivVideo1, @NonNull ImageView ivDelete1, @NonNull FrameLayout layoutImage2, @NonNull ImageView ivImage2, @NonNull ImageView ivVideo2, @NonNull ImageView ivDelete2, @NonNull FrameLayout layoutImage3, @NonNull ImageView ivImage3, @NonNull ImageView ivVideo3, @NonNull ImageView ivDelete3, @NonNull TextView tvImageCount, @NonNull EditText etContact, @NonNull TextView tvSubmit, @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.root = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.layoutContent = layoutContent;
    this.etContent = etContent;
    this.counterText = counterText;
    this.layoutImage1 = layoutImage1;
    this.ivImage1 = ivImage1;
    this.ivVideo1 = ivVideo1;
    this.ivDelete1 = ivDelete1;
    this.layoutImage2 = layoutImage2;
    this.ivImage2 = ivImage2;
    this.ivVideo2 = ivVideo2;
    this.ivDelete2 = ivDelete2;
    this.layoutImage3 = layoutImage3;
    this.ivImage3 = ivImage3;
    this.ivVideo3 = ivVideo3;
    this.ivDelete3 = ivDelete3;
    this.tvImageCount = tvImageCount;
    this.etContact = etContact;
    this.tvSubmit = tvSubmit;
    // contentInput is assigned the same EditText as etContent, so text, hints and listeners set
    // through either name reach one field.
    this.contentInput = etContent;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is detached and gets no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because, when attaching, LayoutInflater returns the parent rather than
    // the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing id can still be read after break.
    int id;
    missingId: {
      // The first null ends the lookups. Example: if ivVideo2 is missing, every view up to
      // ivImage2 has been found, break runs with id set to R.id.ivVideo2, and no slot-3 view is
      // searched.
      id = R.id.titleBar;
      // The generic return type is bound by this variable, so a view of another class under the id
      // throws ClassCastException at assignment instead of returning null.
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // Slot lookups begin here; a layout that drops any one of the twelve slot views fails
      // binding entirely.
      id = R.id.layoutImage1;
      FrameLayout layoutImage1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivVideo1;
      ImageView ivVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo1 == null) {
        break missingId;
      }

      id = R.id.ivDelete1;
      ImageView ivDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete1 == null) {
        break missingId;
      }

      id = R.id.layoutImage2;
      FrameLayout layoutImage2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivVideo2;
      ImageView ivVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo2 == null) {
        break missingId;
      }

      id = R.id.ivDelete2;
      ImageView ivDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete2 == null) {
        break missingId;
      }

      id = R.id.layoutImage3;
      FrameLayout layoutImage3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage3 == null) {
        break missingId;
      }

      id = R.id.ivImage3;
      ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.ivVideo3;
      ImageView ivVideo3 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo3 == null) {
        break missingId;
      }

      id = R.id.ivDelete3;
      ImageView ivDelete3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete3 == null) {
        break missingId;
      }

      id = R.id.tvImageCount;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.etContact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only when each of the twenty-one lookups succeeded.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, titleBar, ivBack, layoutContent, etContent, counterText, layoutImage1, ivImage1, ivVideo1, ivDelete1, layoutImage2, ivImage2, ivVideo2, ivDelete2, layoutImage3, ivImage3, ivVideo3, ivDelete3, tvImageCount, etContact, tvSubmit, loadingView);
    }
    // Reached only through break. If tvSubmit is missing, id holds R.id.tvSubmit, and the
    // package:id/tvSubmit name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
