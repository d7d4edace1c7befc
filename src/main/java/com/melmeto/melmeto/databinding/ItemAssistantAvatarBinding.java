/*
 * Wraps the item_assistant_avatar layout, a ConstraintLayout root around one required
 * CheckedImageView. inflate creates the tree, attaches it to the parent when asked, confirms the
 * civAvatar id exists beneath the root and builds the binding. If the id is not found, its
 * resource name goes into a NullPointerException.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.widget.CheckedImageView;

public final class ItemAssistantAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckedImageView civAvatar;

  public ItemAssistantAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedImageView civAvatar) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attach is false so the returned view is the
    // item root itself, and the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_assistant_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.civAvatar;
      CheckedImageView civAvatar = ViewBindings.findChildViewById(root, id);
      if (civAvatar == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; civAvatar arrives already typed as
      // CheckedImageView, so callers use its own methods without a further cast.
      return new ItemAssistantAvatarBinding((ConstraintLayout) root, civAvatar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
