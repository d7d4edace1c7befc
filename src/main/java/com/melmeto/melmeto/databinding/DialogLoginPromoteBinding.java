/*
 * Gives typed access to the login promotion dialog's root, countdownText and actionButton. Inflate
 * builds the tree, and bind returns a binding only when both children are found, otherwise
 * throwing with the missing id.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

/**
 * Views of R.layout.dialog_login_promote, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing.
 */
public final class DialogLoginPromoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root again, under the name the callers read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView actionButton;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private DialogLoginPromoteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countdownText, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.root = rootView;
    this.countdownText = countdownText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's root, which bind searches, while the
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_login_promote, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPromoteBinding bind(@NonNull View rootView) {
    int id;
    // countdownText is checked first, so when both views are missing, the message names
    // countdownText.
    missingId: {
      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogLoginPromoteBinding((ConstraintLayout) rootView, countdownText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
