/*
 * Wraps the activity_create_summarize layout for typed access: inflate loads the layout, finds
 * each required child by id beneath the root, and hands the views to the constructor, which keeps
 * them in public final fields. Many views are kept under more than one field. lengthEdit and
 * textCursorLayout each fill three, and contentEdit, lengthTipText, contentTipText,
 * resultTitleText, copyLayout, resetLayout and loadingLayout each fill two, so all aliases of a
 * view act on the same object. A missing required id makes inflate throw a NullPointerException
 * naming that id, and no binding is returned. The one-argument inflate calls the three-argument
 * one with no parent.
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
 * Instances built by inflate contain views found under one inflated root, so each field is part of
 * the tree getRoot returns.
 */
public final class ActivityCreateSummarizeBinding implements ViewBinding {
  /**
   * Top of the inflated tree, cast from the inflater's result; getRoot returns this object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /** The same view as lengthEdit, under the name other code reads. */
  @NonNull
  public final EditText countEdit;

  /** The same view as lengthTipText, under the name other code reads. */
  @NonNull
  public final TextView countTip;

  /** The same view as contentTipText, under the name other code reads. */
  @NonNull
  public final TextView inputTip;

  /** The same view as contentEdit, under the name other code reads. */
  @NonNull
  public final EditText etContent;

  /** The same view as lengthEdit, under the name other code reads. */
  @NonNull
  public final EditText etLength;

  /** The same view as resultTitleText, under the name other code reads. */
  @NonNull
  public final TextView resultTitle;

  /** The same view as copyLayout, under the name other code reads. */
  @NonNull
  public final LinearLayout resultToolbar;

  /** The same view as resetLayout, under the name other code reads. */
  @NonNull
  public final LinearLayout resultFooter;

  /** The same view as textCursorLayout, under the name other code reads. */
  @NonNull
  public final TextCursorLayout resultCard;

  /** The same view as textCursorLayout, under the name other code reads. */
  @NonNull
  public final TextCursorLayout contentEditor;

  /** The same view as loadingLayout, under the name other code reads. */
  @NonNull
  public final FrameLayout editingView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText lengthEdit;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout upgradeTipLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final LinearLayout resetLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextCursorLayout textCursorLayout;

  @NonNull
  public final TextView contentTipText;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final TextView generateText;

  @NonNull
  public final TextView lengthTipText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView resultTitleText;

  @NonNull
  public final TextView upgradeTip1Text;

  @NonNull
  public final TextView upgradeTip2Text;

  /**
   * Copies each argument into its fields without checks. textCursorLayout fills resultCard,
   * contentEditor and textCursorLayout, and lengthEdit fills countEdit, etLength and lengthEdit.
   * copyLayout, resetLayout, loadingLayout, resultTitleText, contentEdit, lengthTipText and
   * contentTipText each fill two fields. A view changed through any one name shows the change
   * through all of them.
   */
  public ActivityCreateSummarizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout copyLayout,
      @NonNull EditText contentEdit, @NonNull EditText lengthEdit, @NonNull ImageView backIcon,
      @NonNull LinearLayout upgradeTipLayout, @NonNull FrameLayout loadingLayout,
      @NonNull LinearLayout resetLayout, @NonNull ScrollView scrollView,
      @NonNull TextCursorLayout textCursorLayout, @NonNull TextView contentTipText,
      @NonNull TextView exampleText, @NonNull TextView generateText,
      @NonNull TextView lengthTipText, @NonNull TextView resultText,
      @NonNull TextView resultTitleText, @NonNull TextView upgradeTip1Text,
      @NonNull TextView upgradeTip2Text) {
    this.rootView = rootView;
    this.countEdit = lengthEdit;
    this.countTip = lengthTipText;
    this.inputTip = contentTipText;
    this.etContent = contentEdit;
    this.etLength = lengthEdit;
    this.resultTitle = resultTitleText;
    this.resultToolbar = copyLayout;
    this.resultFooter = resetLayout;
    this.resultCard = textCursorLayout;
    this.contentEditor = textCursorLayout;
    this.editingView = loadingLayout;
    this.contentLayout = contentLayout;
    this.copyLayout = copyLayout;
    this.contentEdit = contentEdit;
    this.lengthEdit = lengthEdit;
    this.backIcon = backIcon;
    this.upgradeTipLayout = upgradeTipLayout;
    this.loadingLayout = loadingLayout;
    this.resetLayout = resetLayout;
    this.scrollView = scrollView;
    this.textCursorLayout = textCursorLayout;
    this.contentTipText = contentTipText;
    this.exampleText = exampleText;
    this.generateText = generateText;
    this.lengthTipText = lengthTipText;
    this.resultText = resultText;
    this.resultTitleText = resultTitleText;
    this.upgradeTip1Text = upgradeTip1Text;
    this.upgradeTip2Text = upgradeTip2Text;
  }

  /**
   * Returns rootView, the top of the inflated tree, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root is left unattached and gets no parent-derived
   * layout params.
   */
  @NonNull
  public static ActivityCreateSummarizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSummarizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; false keeps
    // the inflater from attaching, leaving that to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_create_summarize, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException before any child is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Labeled block: each lookup first writes its id, so a break leaves id holding the id that was
    // not found, while full success returns from inside the block. For example, if tvResult is
    // missing, id is R.id.tvResult at the break, every later lookup and the return are skipped,
    // and control reaches the message code below.
    missingId: {
      // This id is taken from androidx.transition's R class, not the app's R, so the view is found
      // only if the layout gives it that same integer.
      id = androidx.transition.R.id.content;
      // ViewBindings.findChildViewById looks among the root's descendants only, so the root itself
      // never matches.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.copy;
      LinearLayout copyLayout = ViewBindings.findChildViewById(root, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText contentEdit = ViewBindings.findChildViewById(root, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.etLength;
      EditText lengthEdit = ViewBindings.findChildViewById(root, id);
      if (lengthEdit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backIcon = ViewBindings.findChildViewById(root, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.layoutUpgradeTip;
      LinearLayout upgradeTipLayout = ViewBindings.findChildViewById(root, id);
      if (upgradeTipLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(root, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.reset;
      LinearLayout resetLayout = ViewBindings.findChildViewById(root, id);
      if (resetLayout == null) {
        break missingId;
      }

      // As with content above, this id constant belongs to androidx.transition's R class.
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

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContentTip;
      TextView contentTipText = ViewBindings.findChildViewById(root, id);
      if (contentTipText == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(root, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.tvExample;
      TextView exampleText = ViewBindings.findChildViewById(root, id);
      if (exampleText == null) {
        break missingId;
      }

      id = R.id.tvGenerate;
      TextView generateText = ViewBindings.findChildViewById(root, id);
      if (generateText == null) {
        break missingId;
      }

      id = R.id.tvLengthTip;
      TextView lengthTipText = ViewBindings.findChildViewById(root, id);
      if (lengthTipText == null) {
        break missingId;
      }

      id = R.id.tvLengthTitle;
      TextView lengthTitle = ViewBindings.findChildViewById(root, id);
      if (lengthTitle == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView resultText = ViewBindings.findChildViewById(root, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextView resultTitleText = ViewBindings.findChildViewById(root, id);
      if (resultTitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvUpgradeTip1;
      TextView upgradeTip1Text = ViewBindings.findChildViewById(root, id);
      if (upgradeTip1Text == null) {
        break missingId;
      }

      id = R.id.tvUpgradeTip2;
      TextView upgradeTip2Text = ViewBindings.findChildViewById(root, id);
      if (upgradeTip2Text == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The cast requires the layout's top element to be a
      // ConstraintLayout; any other type throws a ClassCastException here instead of the
      // missing-view error.
      return new ActivityCreateSummarizeBinding((ConstraintLayout) root, contentLayout,
          copyLayout, contentEdit, lengthEdit, backIcon, upgradeTipLayout, loadingLayout,
          resetLayout, scrollView, textCursorLayout, contentTipText, exampleText, generateText,
          lengthTipText, resultText, resultTitleText, upgradeTip1Text, upgradeTip2Text);
    }
    // getResourceName converts the failing integer id to package:type/entry form, so a missing
    // tvResult gives a name ending in id/tvResult.
    String missingId = root.getResources().getResourceName(id);
    // Any addView above has already run, so with attachToParent true the root stays in parent when
    // this exception propagates.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
