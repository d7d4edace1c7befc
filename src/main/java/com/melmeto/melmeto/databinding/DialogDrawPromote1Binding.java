/*
 * Binds the views of a dialog layout: a close image, two icon images, a title text, a RecyclerView
 * of content and an action text. inflate inflates R.layout.dialog_draw_promote1 and passes the
 * tree to bind, which requires all six views and constructs the instance only when each one is
 * found. rootView and root are the same ConstraintLayout.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

/**
 * Views of R.layout.dialog_draw_promote1, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing.
 */
public final class DialogDrawPromote1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root again, under the name the callers read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView proIconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView actionButton;

  private DialogDrawPromote1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView iconImage, @NonNull ImageView proIconImage, @NonNull TextView titleText, @NonNull RecyclerView contentList, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.root = rootView;
    this.closeButton = closeButton;
    this.iconImage = iconImage;
    this.proIconImage = proIconImage;
    this.titleText = titleText;
    this.contentList = contentList;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout size attributes are not turned into LayoutParams.
   */
  @NonNull
  public static DialogDrawPromote1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrawPromote1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View the layout root; attachment, if asked for, is
    // done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_draw_promote1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from closeButton first to actionButton last, and when several views are missing
   * the exception names the earliest. For example, with iconImage and contentList absent, it names
   * iconImage.
   */
  @NonNull
  public static DialogDrawPromote1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.proIconImage;
      ImageView proIconImage = ViewBindings.findChildViewById(rootView, id);
      if (proIconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only with six non-null views; the ConstraintLayout cast is the last possible
      // failure.
      return new DialogDrawPromote1Binding((ConstraintLayout) rootView, closeButton, iconImage, proIconImage, titleText, contentList, actionButton);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
