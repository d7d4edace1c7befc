/*
 * Wraps the item_assistant_message_receive layout: a ConstraintLayout root with an avatar image, a
 * Lottie animation view, a TextCursorLayout and a content text. inflate looks up five ids below
 * the root in order. It stops at the first missing one with a NullPointerException that names it.
 * On success it passes the views the binding keeps to the constructor.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bianxie.bianxie.R;
import com.melmeto.melmeto.widget.TextCursorLayout;

public final class ItemAssistantMessageReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as LottieAnimationView, so callers can call its animation methods directly without a
   * cast.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final TextCursorLayout textCursorLayout;

  @NonNull
  public final TextView tvContent;

  public ItemAssistantMessageReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull LottieAnimationView lottieLoading,
      @NonNull TextCursorLayout textCursorLayout, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.lottieLoading = lottieLoading;
    this.textCursorLayout = textCursorLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantMessageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assistant_message_receive, parent, false);
    // A true attachToParent requires a non-null parent; the root is added only after inflation, so
    // the returned view is still the item root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is ivAvatar, layoutContent, lottieLoading, textCursorLayout, tvContent; if
    // only lottieLoading is absent, two checks pass and the exception names lottieLoading. All
    // five ids must be present for inflate to return.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(root, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(root, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.textCursorLayout;
      TextCursorLayout textCursorLayout = ViewBindings.findChildViewById(root, id);
      if (textCursorLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(root, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown.
      return new ItemAssistantMessageReceiveBinding((ConstraintLayout) root, ivAvatar,
          lottieLoading, textCursorLayout, tvContent);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
