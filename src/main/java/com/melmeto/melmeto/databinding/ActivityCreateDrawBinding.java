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

  /** The same view as tvContentCount, under the name other code reads. */
  @NonNull
  public final TextView countText;

  /** The same view as etContent, under the name other code reads. */
  @NonNull
  public final EditText inputEdit;

  /** The same view as tvContentTip, under the name other code reads. */
  @NonNull
  public final TextView inputTip;

  /** The same view as tvResult, under the name other code reads. */
  @NonNull
  public final TextView resultText;

  /** The same view as textCursorLayout, under the name other code reads. */
  @NonNull
  public final TextCursorLayout typewriterView;

  /** The same view as tvResultTitle, under the name other code reads. */
  @NonNull
  public final TextView resultHeader;

  /** The same view as copy, under the name other code reads. */
  @NonNull
  public final LinearLayout resultActions;

  /** The same view as reset, under the name other code reads. */
  @NonNull
  public final LinearLayout resultBottomBar;

  /** The same view as scrollView, under the name other code reads. */
  @NonNull
  public final ScrollView resultScroll;

  /** The same view as content, under the name other code reads. */
  @NonNull
  public final ConstraintLayout resultContent;

  /** The same view as loading, under the name other code reads. */
  @NonNull
  public final FrameLayout generatingView;

  /** The ivBack view under the name the screen code reads. */
  @NonNull
  public final ImageView backButton;

  /** The content view under the name the screen code reads. */
  @NonNull
  public final ConstraintLayout contentLayout;

  /** The tvContentTip view under the name the screen code reads. */
  @NonNull
  public final TextView contentTipText;

  /** The copy view under the name the screen code reads. */
  @NonNull
  public final LinearLayout copyLayout;

  /** The tvExample view under the name the screen code reads. */
  @NonNull
  public final TextView exampleText;

  /** The tvGenerate view under the name the screen code reads. */
  @NonNull
  public final TextView generateText;

  /** The reset view under the name the screen code reads. */
  @NonNull
  public final LinearLayout resetLayout;

  /** The tvContentCount view under the name the screen code reads. */
  @NonNull
  public final TextView contentCountText;

  /** The etContent view under the name the screen code reads. */
  @NonNull
  public final EditText contentEditText;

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
    this.countText = tvContentCount;
    this.inputEdit = etContent;
    this.inputTip = tvContentTip;
    this.resultText = tvResult;
    this.typewriterView = textCursorLayout;
    this.resultHeader = tvResultTitle;
    this.resultActions = copy;
    this.resultBottomBar = reset;
    this.resultScroll = scrollView;
    this.resultContent = content;
    this.generatingView = loading;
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
    this.backButton = ivBack;
    this.contentLayout = content;
    this.contentTipText = tvContentTip;
    this.copyLayout = copy;
    this.exampleText = tvExample;
    this.generateText = tvGenerate;
    this.resetLayout = reset;
    this.contentCountText = tvContentCount;
    this.contentEditText = etContent;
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
