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
 * Binds activity_create_named. 19 ids are checked and 16 kept as fields; titleBar, tvContentTitle
 * and tvTitle must be present but are not exposed.
 */
public final class ActivityCreateNamedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The same view as tvContentTip, under the name other code reads. */
  @NonNull
  public final TextView inputTip;

  /** The same view as layoutUpgradeTip, under the name other code reads. */
  @NonNull
  public final LinearLayout upgradeLayout;

  /** The same view as tvUpgradeTip1, under the name other code reads. */
  @NonNull
  public final TextView upgradeLocalizedText;

  /** The same view as tvUpgradeTip2, under the name other code reads. */
  @NonNull
  public final TextView upgradeText;

  /** The same view as tvResult, under the name other code reads. */
  @NonNull
  public final TextView contentText;

  /** The same view as tvResultTitle, under the name other code reads. */
  @NonNull
  public final TextView resultTitle;

  /** The same view as copy, under the name other code reads. */
  @NonNull
  public final LinearLayout copyButton;

  /** The same view as reset, under the name other code reads. */
  @NonNull
  public final LinearLayout againButton;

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

  /** The etContent view under the name the screen code reads. */
  @NonNull
  public final EditText contentEditText;

  /** The layoutUpgradeTip view under the name the screen code reads. */
  @NonNull
  public final LinearLayout upgradeTipLayout;

  /** The rootView view under the name the screen code reads. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutUpgradeTip;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final LinearLayout reset;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextCursorLayout textCursorLayout;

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

  @NonNull
  public final TextView tvUpgradeTip1;

  @NonNull
  public final TextView tvUpgradeTip2;

  public ActivityCreateNamedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout copy, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutUpgradeTip,
      @NonNull FrameLayout loading, @NonNull LinearLayout reset, @NonNull ScrollView scrollView,
      @NonNull TextCursorLayout textCursorLayout, @NonNull TextView tvContentTip,
      @NonNull TextView tvExample, @NonNull TextView tvGenerate, @NonNull TextView tvResult,
      @NonNull TextView tvResultTitle, @NonNull TextView tvUpgradeTip1,
      @NonNull TextView tvUpgradeTip2) {
    this.rootView = rootView;
    this.inputTip = tvContentTip;
    this.upgradeLayout = layoutUpgradeTip;
    this.upgradeLocalizedText = tvUpgradeTip1;
    this.upgradeText = tvUpgradeTip2;
    this.contentText = tvResult;
    this.resultTitle = tvResultTitle;
    this.copyButton = copy;
    this.againButton = reset;
    this.content = content;
    this.copy = copy;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.layoutUpgradeTip = layoutUpgradeTip;
    this.loading = loading;
    this.reset = reset;
    this.scrollView = scrollView;
    this.textCursorLayout = textCursorLayout;
    this.tvContentTip = tvContentTip;
    this.tvExample = tvExample;
    this.tvGenerate = tvGenerate;
    this.tvResult = tvResult;
    this.tvResultTitle = tvResultTitle;
    this.tvUpgradeTip1 = tvUpgradeTip1;
    this.tvUpgradeTip2 = tvUpgradeTip2;
    this.backButton = ivBack;
    this.contentLayout = content;
    this.contentTipText = tvContentTip;
    this.copyLayout = copy;
    this.exampleText = tvExample;
    this.generateText = tvGenerate;
    this.resetLayout = reset;
    this.contentEditText = etContent;
    this.upgradeTipLayout = layoutUpgradeTip;
    this.root = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNamedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means layout_* attributes on the XML root are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNamedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply LayoutParams without attaching. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_create_named, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The first null lookup ends the block, so only that id is reported, even when later views are
    // also missing.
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

      id = R.id.layoutUpgradeTip;
      LinearLayout layoutUpgradeTip = ViewBindings.findChildViewById(root, id);
      if (layoutUpgradeTip == null) {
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

      // titleBar must exist, though no field keeps it.
      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContentTip;
      TextView tvContentTip = ViewBindings.findChildViewById(root, id);
      if (tvContentTip == null) {
        break missingId;
      }

      // Same for tvContentTitle and, below, tvTitle: each is only a presence check.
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

      id = R.id.tvUpgradeTip1;
      TextView tvUpgradeTip1 = ViewBindings.findChildViewById(root, id);
      if (tvUpgradeTip1 == null) {
        break missingId;
      }

      id = R.id.tvUpgradeTip2;
      TextView tvUpgradeTip2 = ViewBindings.findChildViewById(root, id);
      if (tvUpgradeTip2 == null) {
        break missingId;
      }

      // Seven TextView arguments follow one another, and swapping any two compiles unnoticed, so
      // match the constructor order exactly. The root cast needs a ConstraintLayout top element.
      return new ActivityCreateNamedBinding((ConstraintLayout) root, content, copy, etContent,
          ivBack, layoutUpgradeTip, loading, reset, scrollView, textCursorLayout, tvContentTip,
          tvExample, tvGenerate, tvResult, tvResultTitle, tvUpgradeTip1, tvUpgradeTip2);
    }
    // id still names the failed lookup; its resource name, in package:type/name form, goes into
    // the exception text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
