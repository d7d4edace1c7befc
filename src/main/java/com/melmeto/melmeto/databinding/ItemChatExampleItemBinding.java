/*
 * Wraps the item_chat_example_item layout, a LinearLayout root with one required text view.
 * inflate creates the tree, attaches it when asked, looks up the textView id, and then either
 * builds the binding or throws a NullPointerException naming the missing resource.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

public final class ItemChatExampleItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public ItemChatExampleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatExampleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatExampleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_example_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With a single required view the check is written inline, without the labeled block, and
    // R.id.textView is named directly in both the lookup and the error message.
    TextView textView = ViewBindings.findChildViewById(root, R.id.textView);
    if (textView == null) {
      String missingId = root.getResources().getResourceName(R.id.textView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout for this cast to succeed.
    return new ItemChatExampleItemBinding((LinearLayout) root, textView);
  }
}
