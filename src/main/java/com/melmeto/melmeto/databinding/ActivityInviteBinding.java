/*
 * Turns the view tree of R.layout.activity_invite into a typed object. inflate creates the tree
 * and bind looks up four children by id in order: the back button, the title image, the info text
 * and the invite button. Only when all four are found does the private constructor run, and it
 * also sets the root alias.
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
 * Views of R.layout.activity_invite, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing.
 */
public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root again, under the name the callers read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView inviteInfoText;

  @NonNull
  public final TextView inviteButton;

  /**
   * Stores views that bind has already checked for null; root is set from rootView, so both names
   * refer to one layout.
   */
  private ActivityInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull ImageView titleImage, @NonNull TextView inviteInfoText, @NonNull TextView inviteButton) {
    this.rootView = rootView;
    this.root = rootView;
    this.backButton = backButton;
    this.titleImage = titleImage;
    this.inviteInfoText = inviteInfoText;
    this.inviteButton = inviteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the flag below decides, and a non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name it after a break.
    int id;
    missingId: {
      id = R.id.backButton;
      // Returns null when no descendant carries this id, which sends control to the throw.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.inviteInfoText;
      TextView inviteInfoText = ViewBindings.findChildViewById(rootView, id);
      if (inviteInfoText == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      TextView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast can still throw
      // ClassCastException if the layout's root is another type.
      return new ActivityInviteBinding((ConstraintLayout) rootView, backButton, titleImage, inviteInfoText, inviteButton);
    }
    // Converts the int id into its package:id/name form for the message; after a failed lookup of
    // inviteButton, for example, this is the inviteButton id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
