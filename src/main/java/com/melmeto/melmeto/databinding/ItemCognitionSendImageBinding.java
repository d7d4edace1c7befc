/*
 * Holds typed references to the views of the item_cognition_send_image row, which callers reach
 * through final fields set once in the constructor. inflate inflates the layout, attaches it when
 * asked, then runs nine lookups in a fixed order. Only if all succeed does it build the binding;
 * otherwise it throws naming the first absent id. getRoot returns the same ConstraintLayout passed
 * as rootView.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

public final class ItemCognitionSendImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final LinearLayout layoutRetry;

  @NonNull
  public final ProgressBar loading;

  public ItemCognitionSendImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView ivFailed, @NonNull LinearLayout layoutRetry,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivFailed = ivFailed;
    this.layoutRetry = layoutRetry;
    this.loading = loading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCognitionSendImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCognitionSendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here is only for layout params; attachToParent true with a null parent throws from
    // addView below.
    View root = inflater.inflate(R.layout.item_cognition_send_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id is assigned before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      // flowImage is a Flow helper found like any other view, and its absence alone makes inflate
      // throw.
      id = R.id.flowImage;
      Flow flowImage = ViewBindings.findChildViewById(root, id);
      if (flowImage == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(root, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(root, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(root, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(root, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFailed;
      ImageView ivFailed = ViewBindings.findChildViewById(root, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.layoutRetry;
      LinearLayout layoutRetry = ViewBindings.findChildViewById(root, id);
      if (layoutRetry == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(root, id);
      if (loading == null) {
        break missingId;
      }

      return new ItemCognitionSendImageBinding((ConstraintLayout) root, imageView1, imageView2,
          imageView3, imageView4, ivFailed, layoutRetry, loading);
    }
    // Example: if loading is the only view absent, the eight earlier checks pass and the message
    // ends with the resource name for loading.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
