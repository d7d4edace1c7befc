/*
 * Binds the five required views of the user bind-info layout: a title bar, a back image, title and
 * content texts and a change button. inflate inflates R.layout.activity_user_bind_info and passes
 * it to bind, which checks each id in turn and constructs the instance only when all five exist.
 * actionButton is set to the same object as btnChange, so either name reaches one view.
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
 * Views of R.layout.activity_user_bind_info, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing. Some views are also held under a second name, the one
 * other code reads them by.
 */
public final class ActivityUserBindInfoBinding implements ViewBinding {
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
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView btnChange;

  /** The same view as btnChange. */
  @NonNull
  public final TextView actionButton;

  private ActivityUserBindInfoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout titleBar, @NonNull ImageView ivBack, @NonNull TextView titleText, @NonNull TextView contentText, @NonNull TextView btnChange) {
    this.rootView = rootView;
    this.root = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.titleText = titleText;
    this.contentText = contentText;
    this.btnChange = btnChange;
    this.actionButton = btnChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBindInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_user_bind_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so after a break id names the view that was
   * missing. With both contentText and btnChange absent, the exception names contentText because
   * it is checked first.
   */
  @NonNull
  public static ActivityUserBindInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.btnChange;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      // Runs only when all five lookups have succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityUserBindInfoBinding((ConstraintLayout) rootView, titleBar, ivBack, titleText, contentText, btnChange);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
