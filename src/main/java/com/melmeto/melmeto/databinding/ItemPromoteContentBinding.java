/*
 * Inflates item_promote_content and binds its content TextView, keeping the ConstraintLayout root
 * under both rootView and rootLayout. The one-argument inflate delegates to the three-argument one
 * with no parent and no attachment.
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

public final class ItemPromoteContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The same view as rootView, under the name other code reads. */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvContent;

  public ItemPromoteContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent yields matching layout params, while false defers attachment
    // to the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promote_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // ivIcon is checked first and tvContent second, each id stored before its lookup; inflate only
    // returns when both are present, even though the constructor takes only tvContent.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(root, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(root, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root of item_promote_content must be a ConstraintLayout or this cast throws.
      return new ItemPromoteContentBinding((ConstraintLayout) root, tvContent);
    }
    // Reached only by a break; the resource name of the first missing id goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
