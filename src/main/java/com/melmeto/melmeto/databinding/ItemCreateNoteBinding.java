/*
 * Inflates the item_create_note layout and keeps direct references to its background image, title
 * image and content container, so callers reach them without further lookups. The one-argument
 * inflate passes no parent and no attachment to the three-argument form, which does the work.
 * rootView and rootLayout both hold the layout's root, which getRoot returns.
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

public final class ItemCreateNoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The same view as rootView, under the name other code reads. */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView ivBackground;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ConstraintLayout layoutContent;

  public ItemCreateNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBackground, @NonNull ImageView ivTitle,
      @NonNull ConstraintLayout layoutContent) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.ivBackground = ivBackground;
    this.ivTitle = ivTitle;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater lets it build layout params suited to that parent, while
    // false keeps the view detached; attachment, if asked for, happens just below.
    View root = inflater.inflate(R.layout.item_create_note, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent; the one-argument inflate always passes false
      // and so never gets here.
      parent.addView(root);
    }
    int id;
    // id is set before each lookup, so a break leaves it holding the first view not found; all
    // four ids, tvTitle included, must resolve before the constructor runs.
    missingId: {
      id = R.id.ivBackground;
      ShapeableImageView ivBackground = ViewBindings.findChildViewById(root, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(root, id);
      if (ivTitle == null) {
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

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new ItemCreateNoteBinding((ConstraintLayout) root, ivBackground, ivTitle,
          layoutContent);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
