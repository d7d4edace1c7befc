/*
 * Gives typed access to the views of the item_cognition_receive row that callers use. inflate
 * drives the flow: it inflates the layout, attaches it if asked, searches for five children in a
 * fixed order and only then calls the constructor. Lookups stop at the first absence, which is
 * reported through a thrown NullPointerException rather than a partial binding.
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

public final class ItemCognitionReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final TextCursorLayout textCursorLayout;

  @NonNull
  public final TextView tvContent;

  public ItemCognitionReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieLoading, @NonNull TextCursorLayout textCursorLayout,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.textCursorLayout = textCursorLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCognitionReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCognitionReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params at this point. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_cognition_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // All five ids must resolve: ivAvatar and layoutContent as well as the three views kept. The
    // order decides which id is reported when several are absent.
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

      return new ItemCognitionReceiveBinding((ConstraintLayout) root, lottieLoading,
          textCursorLayout, tvContent);
    }
    // Example: with both ivAvatar and tvContent absent, id still holds R.id.ivAvatar because the
    // first break ends the block, so only that name appears.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
