/*
 * Builds a binding for the fenced-code markdown entry layout, whose root is a FrameLayout.
 * Inflating requires a child with id textView to be present, yet only the root is stored, so other
 * code reaches the text view through the root.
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

public final class ViewMarkdownFencedCodeEntryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ViewMarkdownFencedCodeEntryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkdownFencedCodeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkdownFencedCodeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; the branch below attaches it, and that
    // branch needs a non-null parent.
    View root = inflater.inflate(R.layout.view_markdown_fenced_code_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    // If the lookup fails, the exception carries the full resource name of textView.
    TextView textView = ViewBindings.findChildViewById(root, R.id.textView);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.textView)));
    }

    return new ViewMarkdownFencedCodeEntryBinding((FrameLayout) root);
  }
}
