/*
 * Binds the item_country_code row, whose top view is a LinearLayout, to typed references to its
 * text views and the itemBtn container. inflate inflates the layout, attaches it on request and
 * looks up code_text, item_btn, name_text and pinyin_text in that order. It builds the binding
 * only when all four are found; the first one not found is reported in a thrown
 * NullPointerException.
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

public final class ItemCountryCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final LinearLayout itemBtn;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pinyinText;

  public ItemCountryCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView codeText,
      @NonNull LinearLayout itemBtn, @NonNull TextView nameText, @NonNull TextView pinyinText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.itemBtn = itemBtn;
    this.nameText = nameText;
    this.pinyinText = pinyinText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below, so parent is used only for layout params during
    // inflation and must be non-null when attachment is asked for.
    View root = inflater.inflate(R.layout.item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // Resource ids use underscores while fields use camel case; code_text fills codeText.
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

      id = R.id.pinyin_text;
      TextView pinyinText = ViewBindings.findChildViewById(root, id);
      if (pinyinText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemCountryCodeBinding((LinearLayout) root, codeText, itemBtn, nameText,
          pinyinText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
