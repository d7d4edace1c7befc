/*
 * Inflates popup_setting_menu and binds its RecyclerView, with rootView and rootLayout both naming
 * the ConstraintLayout root. The one-argument inflate delegates to the three-argument form with no
 * parent and no attachment.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.widget.ShadowLayout;

public final class PopupSettingMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The same view as rootView, under the name other code reads. */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public PopupSettingMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the view detached until the optional
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_setting_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // layoutMenu is checked before recyclerView, each id stored first, so the message names
    // whichever is missing first; layoutMenu must be present even though only recyclerView reaches
    // the constructor.
    missingId: {
      id = R.id.layoutMenu;
      // Assigned to a ShadowLayout, so layoutMenu must be of that type, not merely present.
      ShadowLayout layoutMenu = ViewBindings.findChildViewById(root, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root of popup_setting_menu must be a ConstraintLayout for this cast.
      return new PopupSettingMenuBinding((ConstraintLayout) root, recyclerView);
    }
    // Reached only by a break; the stored id is turned into its resource name for the thrown
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
