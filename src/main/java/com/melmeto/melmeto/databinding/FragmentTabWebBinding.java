/*
 * Wraps the fragment_tab_web layout: a FrameLayout root with an error layout, a retry text and a
 * container frame. inflate finds the three ids in order and stops at the first one absent,
 * throwing a NullPointerException with its resource name. Otherwise it passes the views to the
 * constructor, which stores the error layout under two field names.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

public final class FragmentTabWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /** The same view as layoutError, under the name other code reads. */
  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * The one error layout argument is assigned to both errorView and layoutError, so the two fields
   * are always the same object and a visibility change through either name shows through the
   * other.
   */
  public FragmentTabWebBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutError,
      @NonNull TextView tvRetry, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.errorView = layoutError;
    this.layoutError = layoutError;
    this.tvRetry = tvRetry;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_web, parent, false);
    // attachToParent true needs a non-null parent for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is layoutError, tvRetry, webContainer; with only tvRetry absent, the first
    // check passes and id still equals R.id.tvRetry when the block is left, so that name is
    // reported.
    missingId: {
      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(root, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(root, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(root, id);
      if (webContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentTabWebBinding((FrameLayout) root, layoutError, tvRetry, webContainer);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
