/*
 * Inflates item_setting_menu, whose root is a FrameLayout, and binds its name TextView, with
 * rootView and rootLayout naming that root. The one-argument inflate delegates with no parent and
 * no attachment.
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

public final class ItemSettingMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /** The same view as rootView, under the name other code reads. */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvName;

  public ItemSettingMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the view detached until the
    // optional addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Storing id before the lookup lets a break report tvName as the missing view.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      // Inflation succeeds only when the layout's root is a FrameLayout, as this cast requires.
      return new ItemSettingMenuBinding((FrameLayout) root, tvName);
    }
    // Reached only through a break; the stored id becomes its resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
