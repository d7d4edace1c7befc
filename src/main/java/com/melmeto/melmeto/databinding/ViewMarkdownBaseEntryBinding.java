/*
 * Builds a binding for the markdown base entry layout, whose root is a FrameLayout. Inflating
 * checks that a child with id textView exists, but the binding keeps only the root, so callers
 * must find the text view themselves.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

public final class ViewMarkdownBaseEntryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ViewMarkdownBaseEntryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkdownBaseEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkdownBaseEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_markdown_base_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    // Presence check only: if the id is missing, inflation fails with its resource name rather
    // than returning a binding.
    TextView textView = ViewBindings.findChildViewById(root, R.id.textView);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.textView)));
    }

    // The cast requires the layout root to be a FrameLayout.
    return new ViewMarkdownBaseEntryBinding((FrameLayout) root);
  }
}
