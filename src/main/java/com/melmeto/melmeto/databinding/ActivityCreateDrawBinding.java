package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.widget.TextCursorLayout;

/**
 * Binds activity_create_draw. inflate checks 17 ids but keeps only 14 as fields, so titleBar,
 * tvContentTitle and tvTitle must exist in the layout even though nothing here exposes them.
 */
public final class ActivityCreateDrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final LinearLayout reset;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextCursorLayout textCursorLayout;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvContentTip;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultTitle;

  public ActivityCreateDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout copy, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull FrameLayout loading, @NonNull LinearLayout reset,
      @NonNull ScrollView scrollView, @NonNull TextCursorLayout textCursorLayout,
      @NonNull TextView tvContentCount, @NonNull TextView tvContentTip,
      @NonNull TextView tvExample, @NonNull TextView tvGenerate, @NonNull TextView tvResult,
      @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.content = content;
    this.copy = copy;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.loading = loading;
    this.reset = reset;
    this.scrollView = scrollView;
    this.textCursorLayout = textCursorLayout;
    this.tvContentCount = tvContentCount;
    this.tvContentTip = tvContentTip;
    this.tvExample = tvExample;
    this.tvGenerate = tvGenerate;
    this.tvResult = tvResult;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores layout_* attributes on the XML root, and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so a given parent only supplies LayoutParams and addView below does the
    // attaching. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_create_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups stop at the first null, so one failure reports one id, in this order.
    missingId: {
      id = androidx.transition.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.copy;
      LinearLayout copy = ViewBindings.findChildViewById(root, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(root, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(root, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.reset;
      LinearLayout reset = ViewBindings.findChildViewById(root, id);
      if (reset == null) {
        break missingId;
      }

      id = androidx.transition.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textCursorLayout;
      TextCursorLayout textCursorLayout = ViewBindings.findChildViewById(root, id);
      if (textCursorLayout == null) {
        break missingId;
      }

      // titleBar is looked up only to require it; no reference is kept.
      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContentCount;
      TextView tvContentCount = ViewBindings.findChildViewById(root, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tvContentTip;
      TextView tvContentTip = ViewBindings.findChildViewById(root, id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(root, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(root, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tvGenerate;
      TextView tvGenerate = ViewBindings.findChildViewById(root, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(root, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextView tvResultTitle = ViewBindings.findChildViewById(root, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Six arguments are TextViews and two are LinearLayouts; swapping same-typed ones still
      // compiles, so this order must track the constructor. The layout root must be a
      // ConstraintLayout or the cast throws.
      return new ActivityCreateDrawBinding((ConstraintLayout) root, content, copy, etContent,
          ivBack, loading, reset, scrollView, textCursorLayout, tvContentCount, tvContentTip,
          tvExample, tvGenerate, tvResult, tvResultTitle);
    }
    // id holds the first missing view here; getResourceName gives its package:type/name form for
    // the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
