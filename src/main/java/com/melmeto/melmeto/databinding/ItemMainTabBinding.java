/*
 * Inflates item_main_tab and binds an indicator, held as a plain View, plus a name TextView, with
 * rootView and rootLayout naming the same ConstraintLayout. The one-argument inflate delegates
 * with no parent and no attachment, and getRoot hands back the inflated root.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

public final class ItemMainTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The same view as rootView, under the name other code reads. */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView tvName;

  public ItemMainTabBinding(@NonNull ConstraintLayout rootView, @NonNull View indicator,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.indicator = indicator;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; false keeps the view detached, and addView
    // below attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run in order, indicator then tvName, each storing its id first; if both were
    // missing, the break after indicator makes the message name indicator.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(root, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      // The root of item_main_tab must be a ConstraintLayout for this cast.
      return new ItemMainTabBinding((ConstraintLayout) root, indicator, tvName);
    }
    // Turns the stored id into its resource name so the exception reports the first missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
