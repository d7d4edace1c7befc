/*
 * Inflates the homework creation layout and exposes its views as final fields of one binding
 * object. The three-argument inflate inflates the layout and optionally adds it to the parent. It
 * then looks up twenty children by ID in a fixed order, and only when every lookup succeeds does
 * it call the constructor; otherwise it throws, naming the first missing ID. Many views are
 * reachable through two or three fields, because the constructor assigns each parameter to its
 * plain field and to any alias fields. The one-argument inflate delegates with no parent and no
 * attach.
 */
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
 * Fields are public, final and set once in the constructor, so any field read after inflate
 * returns refers to a view inside the inflated tree.
 */
public final class ActivityCreateHomeworkBinding implements ViewBinding {
  /**
   * rootView is the top view of the inflated layout; inflate casts it to ConstraintLayout and
   * getRoot returns it.
   */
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

  /** The same view as textCursorLayout, under the name other code reads. */
  @NonNull
  public final TextCursorLayout typewriterText;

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

  /** The layoutUpgradeTip view under the name the screen code reads. */
  @NonNull
  public final LinearLayout upgradeTipLayout;

  /**
   * content is also exposed as contentLayout; both fields name the same object, so a change made
   * through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout copy;

  /**
   * etContent is the same EditText as inputEdit, so text set through either field is seen through
   * both.
   */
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
  public final TextView tvContentCount;

  /**
   * tvContentTip also backs inputTip and contentTipText.
   */
  @NonNull
  public final TextView tvContentTip;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvGenerate;

  /**
   * tvResult, tvResultTitle and the two upgrade tip TextViews have no alias and are reached only
   * under their own names.
   */
  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvUpgradeTip1;

  @NonNull
  public final TextView tvUpgradeTip2;

  /**
   * The constructor takes the seventeen stored views and does no checks of its own; inflate is the
   * path that ensures every view was found before it is called.
   */
  public ActivityCreateHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout copy, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutUpgradeTip,
      @NonNull FrameLayout loading, @NonNull LinearLayout reset, @NonNull ScrollView scrollView,
      @NonNull TextCursorLayout textCursorLayout, @NonNull TextView tvContentCount,
      @NonNull TextView tvContentTip, @NonNull TextView tvExample, @NonNull TextView tvGenerate,
      @NonNull TextView tvResult, @NonNull TextView tvResultTitle,
      @NonNull TextView tvUpgradeTip1, @NonNull TextView tvUpgradeTip2) {
    // Each parameter is written to its plain field and to any alias, so tvContentCount, for
    // example, ends up in countText, tvContentCount and contentCountText.
    this.rootView = rootView;
    this.countText = tvContentCount;
    this.inputEdit = etContent;
    this.inputTip = tvContentTip;
    this.typewriterText = textCursorLayout;
    this.content = content;
    this.copy = copy;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.layoutUpgradeTip = layoutUpgradeTip;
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
    this.tvUpgradeTip1 = tvUpgradeTip1;
    this.tvUpgradeTip2 = tvUpgradeTip2;
    this.backButton = ivBack;
    this.contentLayout = content;
    this.contentTipText = tvContentTip;
    this.copyLayout = copy;
    this.exampleText = tvExample;
    this.generateText = tvGenerate;
    this.resetLayout = reset;
    this.contentCountText = tvContentCount;
    this.upgradeTipLayout = layoutUpgradeTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout parameters, so the root's layout_ attributes
    // are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters for
    // parent, while the add is left to the next step.
    View root = inflater.inflate(R.layout.activity_create_homework, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a NullPointerException
    // before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup: break skips the constructor call
    // and falls through to the throw, while id keeps the ID that failed.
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

      // titleBar, like tvContentTitle and tvTitle below, must be present for inflate to succeed,
      // but it is not passed on and gets no field.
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

      // The cast assumes the layout's top element is a ConstraintLayout; any other type would fail
      // here with a ClassCastException after all lookups have passed.
      return new ActivityCreateHomeworkBinding((ConstraintLayout) root, content, copy,
          etContent, ivBack, layoutUpgradeTip, loading, reset, scrollView, textCursorLayout,
          tvContentCount, tvContentTip, tvExample, tvGenerate, tvResult, tvResultTitle,
          tvUpgradeTip1, tvUpgradeTip2);
    }
    // For example, if content through tvContentTitle are found but tvExample is missing, id equals
    // R.id.tvExample and the message ends with that ID's full resource name. Only the first gap is
    // reported, so several missing views show up one at a time.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
