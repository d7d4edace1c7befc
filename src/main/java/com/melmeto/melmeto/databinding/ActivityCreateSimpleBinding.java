/*
 * Wraps the activity_create_simple layout for typed access: inflate loads the layout, looks up
 * each required child by id below the root, and passes the found views to the constructor, which
 * stores them in public final fields. Several views are stored under two or three fields, so every
 * alias points at one object, and a change made through any of them shows on the same view. If any
 * required id is absent, inflate throws a NullPointerException naming that id's resource, and no
 * binding is built. The one-argument inflate delegates to the three-argument form with no parent.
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
 * Instances built by inflate hold views taken from a single inflated tree, so every field belongs
 * to the view returned by getRoot.
 */
public final class ActivityCreateSimpleBinding implements ViewBinding {
  /**
   * Top of the inflated tree, cast from the View the inflater returned; getRoot hands back this
   * same object.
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

  /** The same view as loadingLayout, under the name other code reads. */
  @NonNull
  public final FrameLayout generatingView;

  /** The same view as upgradeTipLayout, under the name other code reads. */
  @NonNull
  public final LinearLayout nonVipLayout;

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
  public final TextView titleText;

  @NonNull
  public final TextView upgradeTip1Text;

  @NonNull
  public final TextView upgradeTip2Text;

  /**
   * Stores every argument as given, with no checks. lengthEdit is written to three fields
   * (countEdit, etLength, lengthEdit), and contentEdit, lengthTipText, contentTipText,
   * loadingLayout and upgradeTipLayout are each written to two. Text or visibility set through one
   * of these names is therefore seen through the others.
   */
  public ActivityCreateSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout copyLayout,
      @NonNull EditText contentEdit, @NonNull EditText lengthEdit, @NonNull ImageView backIcon,
      @NonNull LinearLayout upgradeTipLayout, @NonNull FrameLayout loadingLayout,
      @NonNull LinearLayout resetLayout, @NonNull ScrollView scrollView,
      @NonNull TextCursorLayout textCursorLayout, @NonNull TextView contentTipText,
      @NonNull TextView exampleText, @NonNull TextView generateText,
      @NonNull TextView lengthTipText, @NonNull TextView resultText,
      @NonNull TextView resultTitleText, @NonNull TextView titleText,
      @NonNull TextView upgradeTip1Text, @NonNull TextView upgradeTip2Text) {
    this.rootView = rootView;
    this.countEdit = lengthEdit;
    this.countTip = lengthTipText;
    this.inputTip = contentTipText;
    this.etContent = contentEdit;
    this.etLength = lengthEdit;
    this.generatingView = loadingLayout;
    this.nonVipLayout = upgradeTipLayout;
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
    this.titleText = titleText;
    this.upgradeTip1Text = upgradeTip1Text;
    this.upgradeTip2Text = upgradeTip2Text;
  }

  /**
   * Returns rootView, the top of the inflated tree, which the ViewBinding interface exposes to
   * callers that only know the interface.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params derived from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityCreateSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root from it, while false
    // stops the inflater from attaching; attachment happens just below, and only when asked for.
    View root = inflater.inflate(R.layout.activity_create_simple, parent, false);
    // When attachToParent is true, parent has to be non-null, or addView throws a
    // NullPointerException before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Labeled block: id is set before each lookup, so on a break it still holds the id that
    // failed, and the success path returns from inside the block. For example, if etLength is
    // absent, id equals R.id.etLength when the break skips every later lookup and the return, and
    // control falls to the code that builds the message.
    missingId: {
      // This id constant is read from androidx.transition's R class rather than the app's R, so
      // the lookup succeeds only if the layout's view carries that same integer.
      id = androidx.transition.R.id.content;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so a
      // root carrying this id would not count.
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

      // Like content above, this id comes from androidx.transition's R class.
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

      // Reached only when every lookup found its view. The cast needs the layout's top element to
      // be a ConstraintLayout; anything else throws a ClassCastException here rather than the
      // missing-view error.
      return new ActivityCreateSimpleBinding((ConstraintLayout) root, contentLayout,
          copyLayout, contentEdit, lengthEdit, backIcon, upgradeTipLayout, loadingLayout,
          resetLayout, scrollView, textCursorLayout, contentTipText, exampleText, generateText,
          lengthTipText, resultText, resultTitleText, titleText, upgradeTip1Text, upgradeTip2Text);
    }
    // getResourceName gives the package:type/entry form of the failing id, so a missing etLength
    // yields a name ending in id/etLength.
    String missingId = root.getResources().getResourceName(id);
    // Thrown after any addView above, so with attachToParent true the parent already holds the
    // root when this exception leaves the method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
