/*
 * Wraps R.layout.activity_launcher, whose only required child is an org.libpag PAGView. inflate
 * creates the tree, and bind finds that one view and hands it with the cast root to the private
 * constructor.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import org.libpag.PAGView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

/**
 * Views of R.layout.activity_launcher, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root again, under the name the callers read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PAGView logoView;

  /**
   * Sets root from rootView, so the alias and getRoot give the same layout.
   */
  private ActivityLauncherBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView logoView) {
    this.rootView = rootView;
    this.root = rootView;
    this.logoView = logoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below; the parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Keeps the looked-up id so that the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.logoView;
      // Null here means no descendant has the logoView id, and control jumps past the constructor.
      PAGView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLauncherBinding((ConstraintLayout) rootView, logoView);
    }
    // Turns the int id into its full package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
