/*
 * Turns the view tree of R.layout.activity_forget_pwd into one object with a typed field per view.
 * Both inflate overloads build the tree and pass its root to bind. bind looks up sixteen child
 * views by id in a fixed order, and only when all of them are found does it call the private
 * constructor. The constructor also fills the root alias and the two EditText aliases. Every field
 * is final, so each one keeps the view it was given at construction.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.widget.ClearEditText;

/**
 * Views of R.layout.activity_forget_pwd, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing. Some views are also held under a second name, the one
 * other code reads them by.
 */
public final class ActivityForgetPwdBinding implements ViewBinding {
  /**
   * The inflated layout root after bind has cast it to ConstraintLayout; getRoot returns this same
   * reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /** The root again, under the name the callers read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LinearLayout layoutRegion;

  @NonNull
  public final ConstraintLayout layoutCountryCode;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final LinearLayout firstInputLayout;

  @NonNull
  public final ConstraintLayout layoutPhone;

  /**
   * Declared as ClearEditText; the phoneEt alias below is assigned from it, which shows
   * ClearEditText is assignable to EditText.
   */
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final LinearLayout secondInputLayout;

  @NonNull
  public final ClearEditText etEmail;

  @NonNull
  public final TextView tvSwitchPhone;

  @NonNull
  public final TextView tvSwitchEmail;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final FrameLayout loading;

  /** The same view as etPhone. */
  @NonNull
  public final EditText phoneEt;

  /** The same view as etEmail. */
  @NonNull
  public final EditText emailEt;

  /**
   * Receives only views that bind has already found non-null, and stores them without further
   * checks. It fills root, phoneEt and emailEt from its own arguments, so each alias is the very
   * object of its twin field and the two can never disagree.
   */
  private ActivityForgetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout titleBar, @NonNull ImageView ivBack, @NonNull LinearLayout layoutContent, @NonNull TextView tvTip, @NonNull LinearLayout layoutRegion, @NonNull ConstraintLayout layoutCountryCode, @NonNull TextView tvCountryCode, @NonNull LinearLayout firstInputLayout, @NonNull ConstraintLayout layoutPhone, @NonNull ClearEditText etPhone, @NonNull LinearLayout secondInputLayout, @NonNull ClearEditText etEmail, @NonNull TextView tvSwitchPhone, @NonNull TextView tvSwitchEmail, @NonNull TextView btnNext, @NonNull FrameLayout loading) {
    this.rootView = rootView;
    this.root = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.layoutContent = layoutContent;
    this.tvTip = tvTip;
    this.layoutRegion = layoutRegion;
    this.layoutCountryCode = layoutCountryCode;
    this.tvCountryCode = tvCountryCode;
    this.firstInputLayout = firstInputLayout;
    this.layoutPhone = layoutPhone;
    this.etPhone = etPhone;
    this.secondInputLayout = secondInputLayout;
    this.etEmail = etEmail;
    this.tvSwitchPhone = tvSwitchPhone;
    this.tvSwitchEmail = tvSwitchEmail;
    this.btnNext = btnNext;
    this.loading = loading;
    // Same reference as etPhone, widened to EditText, so text read or listeners set through either
    // name reach one view.
    this.phoneEt = etPhone;
    this.emailEt = etEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the field rather than the root alias; both hold the same object, so callers see no
    // difference.
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params for the
    // layout's root, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. A non-null parent still lets the
    // inflater create layout params for the root that match the parent's type.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already inside parent before bind runs, so a missing
    // view still throws after it has been added.
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id that was not found.
    int id;
    // A break leaves this block, skips the constructor and falls through to the throw below;
    // running the block to its end always returns.
    missingId: {
      id = R.id.titleBar;
      // findChildViewById searches below rootView and returns null when no view has this id. A
      // view with the id but of another type instead fails with ClassCastException at this
      // assignment.
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.layoutRegion;
      LinearLayout layoutRegion = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegion == null) {
        break missingId;
      }

      id = R.id.layoutCountryCode;
      ConstraintLayout layoutCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.firstInputLayout;
      LinearLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      ConstraintLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.etPhone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.secondInputLayout;
      LinearLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.etEmail;
      ClearEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tvSwitchPhone;
      TextView tvSwitchPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchPhone == null) {
        break missingId;
      }

      id = R.id.tvSwitchEmail;
      TextView tvSwitchEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchEmail == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root cast runs last, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException only after all sixteen children have been found.
      return new ActivityForgetPwdBinding((ConstraintLayout) rootView, titleBar, ivBack, layoutContent, tvTip, layoutRegion, layoutCountryCode, tvCountryCode, firstInputLayout, layoutPhone, etPhone, secondInputLayout, etEmail, tvSwitchPhone, tvSwitchEmail, btnNext, loading);
    }
    // getResourceName gives the full package:type/entry name, so a missing btnNext is reported as
    // something like pkg:id/btnNext rather than as a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
