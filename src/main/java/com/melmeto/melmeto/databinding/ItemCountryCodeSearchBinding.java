/*
 * Binds the item_country_code_search row to typed references to code_text, item_btn and name_text
 * under its LinearLayout root. inflate inflates and optionally attaches the row, then finds the
 * three children in order. It constructs the binding only when all are found; otherwise it throws
 * naming the first id not found.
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

public final class ItemCountryCodeSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final LinearLayout itemBtn;

  @NonNull
  public final TextView nameText;

  public ItemCountryCodeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codeText, @NonNull LinearLayout itemBtn, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.itemBtn = itemBtn;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryCodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country_code_search, parent, false);
    // parent is annotated nullable, but this branch calls addView on it, so a null parent with
    // true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(root, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.item_btn;
      LinearLayout itemBtn = ViewBindings.findChildViewById(root, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemCountryCodeSearchBinding((LinearLayout) root, codeText, itemBtn,
          nameText);
    }
    // Example: if item_btn alone is absent, code_text passes, id becomes R.id.item_btn and its
    // resource name ends the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
