/*
 * Inflates the custom toast layout and keeps typed references to its shadow container and message
 * text. The two-argument inflate finds shadowLayout and then tvMsg by id, and stops at the first
 * one missing with a NullPointerException naming it. The one-argument form inflates without a
 * parent.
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
import com.melmeto.melmeto.widget.ShadowLayout;

public final class ViewToastBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvMsg;

  public ViewToastBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names shadowLayout.
      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(root, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(root, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which matches the root field's type.
      return new ViewToastBinding((FrameLayout) root, shadowLayout, tvMsg);
    }
    // Resolves the id left by the break into its package:id/name string for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
