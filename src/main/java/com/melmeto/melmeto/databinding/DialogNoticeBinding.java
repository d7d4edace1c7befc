/*
 * Gives typed access to the notice dialog's root, its webContainer frame and btnKnow. Inflate
 * builds the tree, and bind returns a binding only when both children exist, otherwise throwing
 * with the missing id.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

/**
 * Views of R.layout.dialog_notice, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing.
 */
public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root again, under the name the callers read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final TextView btnKnow;

  /**
   * Only bind calls this, once both views have been found.
   */
  private DialogNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout webContainer, @NonNull TextView btnKnow) {
    this.rootView = rootView;
    this.root = rootView;
    this.webContainer = webContainer;
    this.btnKnow = btnKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the root bind searches; the parent only resolves
    // its layout params.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    int id;
    // webContainer is checked before btnKnow, so if both are absent, the error names webContainer.
    missingId: {
      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.btnKnow;
      TextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is any type other than ConstraintLayout.
      return new DialogNoticeBinding((ConstraintLayout) rootView, webContainer, btnKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
