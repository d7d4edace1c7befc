/*
 * Gives typed access to the feedback dialog's root and four child views. Inflate builds the tree,
 * and bind finds btnClose, tvEmail, btnCopy and btnFeedback in that order, returning a binding
 * only when all four are present.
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
 * Views of R.layout.dialog_feedback, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing.
 */
public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root again, under the name the callers read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnFeedback;

  /**
   * Reached only from bind after all four lookups succeed, so no field is ever null.
   */
  private DialogFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull TextView tvEmail, @NonNull TextView btnCopy, @NonNull TextView btnFeedback) {
    this.rootView = rootView;
    this.root = rootView;
    this.btnClose = btnClose;
    this.tvEmail = tvEmail;
    this.btnCopy = btnCopy;
    this.btnFeedback = btnFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching resolves the root's layout attributes yet
    // returns the root itself, which bind requires.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id still naming that view; if tvEmail is
    // missing, btnCopy and btnFeedback are never looked up.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogFeedbackBinding((ConstraintLayout) rootView, btnClose, tvEmail, btnCopy, btnFeedback);
    }
    // The message carries the full resource name, for example ending in id/btnCopy when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
