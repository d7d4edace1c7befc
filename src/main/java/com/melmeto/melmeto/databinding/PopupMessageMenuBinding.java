/*
 * Inflates popup_message_menu and binds its top and bottom triangle images and three action
 * TextViews for clear, copy and delete. The root is kept only as rootView, with no rootLayout
 * alias. The one-argument inflate delegates with no parent and no attachment, and getRoot returns
 * the ConstraintLayout root.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.widget.ShadowLayout;

public final class PopupMessageMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomTriangle;

  @NonNull
  public final ImageView ivTopTriangle;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  public PopupMessageMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottomTriangle, @NonNull ImageView ivTopTriangle,
      @NonNull TextView tvClear, @NonNull TextView tvCopy, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.ivBottomTriangle = ivBottomTriangle;
    this.ivTopTriangle = ivTopTriangle;
    this.tvClear = tvClear;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMessageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over the parent yields suitable layout params, while false leaves attaching to the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_message_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Six ids are checked in order, each stored before its lookup, so a break reports the first
    // one missing; menuLayout must be present and be a ShadowLayout, although the constructor does
    // not take it.
    missingId: {
      id = R.id.ivBottomTriangle;
      ImageView ivBottomTriangle = ViewBindings.findChildViewById(root, id);
      if (ivBottomTriangle == null) {
        break missingId;
      }

      id = R.id.ivTopTriangle;
      ImageView ivTopTriangle = ViewBindings.findChildViewById(root, id);
      if (ivTopTriangle == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      // The result is assigned to a ShadowLayout, so a menuLayout view of another type fails here
      // rather than returning null.
      ShadowLayout menuLayout = ViewBindings.findChildViewById(root, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(root, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(root, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(root, id);
      if (tvDelete == null) {
        break missingId;
      }

      // By this point all six views are found, and the root must be a ConstraintLayout for the
      // cast.
      return new PopupMessageMenuBinding((ConstraintLayout) root, ivBottomTriangle,
          ivTopTriangle, tvClear, tvCopy, tvDelete);
    }
    // Reached only through a break; the first missing id becomes its resource name for the
    // exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
