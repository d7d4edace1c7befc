/*
 * Wraps the item_chat_receive layout in typed, final references to its views. A caller starts with
 * inflate, which inflates the layout, attaches it when asked, looks up each required child by id
 * and hands the found views to the constructor. getRoot then returns the row's top view. A binding
 * exists only when every required child was found, since any absence throws.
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

public final class ItemChatReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final TextCursorLayout textCursorLayout;

  @NonNull
  public final TextView tvContent;

  public ItemChatReceiveBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemChatReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent, if given, only supplies layout params. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id is set before each search, so a break leaves it naming the first absent view; ivAnswer is
    // required as well as the three kept views.
    missingId: {
      id = R.id.ivAnswer;
      ImageView ivAnswer = ViewBindings.findChildViewById(root, id);
      if (ivAnswer == null) {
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

      return new ItemChatReceiveBinding((ConstraintLayout) root, lottieLoading,
          textCursorLayout, tvContent);
    }
    // Example: if lottieLoading is absent, the message ends with its resource name, in the
    // package:id/lottieLoading form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
