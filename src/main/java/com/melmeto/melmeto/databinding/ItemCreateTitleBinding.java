/*
 * Inflates item_create_title and binds its one title TextView, keeping the root under both
 * rootView and rootLayout. The one-argument inflate delegates to the three-argument one with no
 * parent and no attachment, and getRoot returns the inflated root.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

public final class ItemCreateTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The same view as rootView, under the name other code reads. */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  public ItemCreateTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, while false leaves attaching to the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_create_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id is assigned before the lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root of item_create_title must be a ConstraintLayout or this cast throws.
      return new ItemCreateTitleBinding((ConstraintLayout) root, tvTitle);
    }
    // Converts the stored id into its resource name so the exception states which view the layout
    // lacks.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
