/*
 * Gives typed access to the multi-platform dialog's root and three child views. Inflate builds the
 * tree, and bind looks up ivClose, ivPlatform and tvConfirm in that order, returning a binding
 * only when all three are present.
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
 * Views of R.layout.dialog_multi_platform, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing.
 */
public final class DialogMultiPlatformBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root again, under the name the callers read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlatform;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so the only instances come from bind, and every field is non-null.
   */
  private DialogMultiPlatformBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivPlatform, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.root = rootView;
    this.ivClose = ivClose;
    this.ivPlatform = ivPlatform;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the root's layout attributes resolve, and attach stays false so inflate
    // hands back the root, not the parent.
    View root = inflater.inflate(R.layout.dialog_multi_platform, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiPlatformBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; if ivPlatform is missing, the break leaves id at
    // R.id.ivPlatform and tvConfirm is never looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPlatform;
      ImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogMultiPlatformBinding((ConstraintLayout) rootView, ivClose, ivPlatform, tvConfirm);
    }
    // The full package:id/entry name of the first missing view goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
