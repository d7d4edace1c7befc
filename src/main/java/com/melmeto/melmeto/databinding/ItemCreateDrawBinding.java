/*
 * Binds the item_create_draw row so callers reach its root, the ShapeableImageView ivBackground
 * and the inner layoutContent by field. inflate inflates and optionally attaches the row, then
 * checks four children in order and builds the binding only when all are present. Any absence ends
 * in a NullPointerException naming the first id not found.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCreateDrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ivBackground is typed as Material's ShapeableImageView, so callers can set its shape
   * appearance as well as its image.
   */
  @NonNull
  public final ShapeableImageView ivBackground;

  @NonNull
  public final ConstraintLayout layoutContent;

  public ItemCreateDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBackground, @NonNull ConstraintLayout layoutContent) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // ivDrawIcon and tvTitle are required too: either one absent makes inflate throw, even when
    // both kept fields are found.
    missingId: {
      id = R.id.ivBackground;
      ShapeableImageView ivBackground = ViewBindings.findChildViewById(root, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivDrawIcon;
      ImageView ivDrawIcon = ViewBindings.findChildViewById(root, id);
      if (ivDrawIcon == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(root, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCreateDrawBinding((ConstraintLayout) root, ivBackground, layoutContent);
    }
    // Example: if only tvTitle is absent, the three earlier lookups pass and the message ends with
    // the resource name for tvTitle.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
