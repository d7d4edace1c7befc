/*
 * Gives typed access to the note promotion dialog's root and its closeButton, tryButton and
 * noRemindButton. Inflate builds the tree, and bind returns a binding only when all three children
 * are found, otherwise throwing with the first missing id.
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
 * Views of R.layout.dialog_note_promote, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing.
 */
public final class DialogNotePromoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root again, under the name the callers read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView tryButton;

  @NonNull
  public final TextView noRemindButton;

  /**
   * Private; bind calls it only after all three lookups return views.
   */
  private DialogNotePromoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull TextView tryButton, @NonNull TextView noRemindButton) {
    this.rootView = rootView;
    this.root = rootView;
    this.closeButton = closeButton;
    this.tryButton = tryButton;
    this.noRemindButton = noRemindButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotePromoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotePromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the layout's root, which bind needs, while the
    // parent still resolves its layout params.
    View root = inflater.inflate(R.layout.dialog_note_promote, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotePromoteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view; a missing tryButton breaks out with id at
    // R.id.tryButton, and noRemindButton is not checked.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tryButton;
      TextView tryButton = ViewBindings.findChildViewById(rootView, id);
      if (tryButton == null) {
        break missingId;
      }

      id = R.id.noRemindButton;
      TextView noRemindButton = ViewBindings.findChildViewById(rootView, id);
      if (noRemindButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new DialogNotePromoteBinding((ConstraintLayout) rootView, closeButton, tryButton, noRemindButton);
    }
    // Maps the failed id to its full resource name, such as one ending in id/noRemindButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
