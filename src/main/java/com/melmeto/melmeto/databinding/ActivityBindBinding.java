/*
 * Inflates R.layout.activity_bind and passes its root to bind, which pulls fifteen views out of
 * the tree in a fixed order and hands them, with the root, to the private constructor. Control
 * runs from inflate(inflater) to inflate(inflater, parent, attach) to bind, and bind can also be
 * called on its own with a view that was inflated elsewhere. The resulting object holds only final
 * references set once, so it has no mutable state of its own; any later change happens on the
 * views themselves.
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
 * Views of R.layout.activity_bind, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing. Some views are also held under a second name, the one
 * other code reads them by.
 */
public final class ActivityBindBinding implements ViewBinding {
  /**
   * getRoot hands this back. bind casts the view it receives to ConstraintLayout, so the layout's
   * root element must be one, or the cast throws ClassCastException.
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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final LinearLayout firstInputLayout;

  @NonNull
  public final ConstraintLayout layoutPhone;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final LinearLayout secondInputLayout;

  @NonNull
  public final ClearEditText etEmail;

  @NonNull
  public final TextView tvOverseasTip;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView btnSwitch;

  @NonNull
  public final FrameLayout loading;

  /** The same view as etPhone. */
  @NonNull
  public final EditText phoneEt;

  /** The same view as etEmail. */
  @NonNull
  public final EditText emailEt;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view, which is what
   * keeps the NonNull markings on the fields true.
   */
  private ActivityBindBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout titleBar, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView tvHint, @NonNull LinearLayout firstInputLayout, @NonNull ConstraintLayout layoutPhone, @NonNull LinearLayout llCountryCode, @NonNull TextView countryCodeText, @NonNull ClearEditText etPhone, @NonNull LinearLayout secondInputLayout, @NonNull ClearEditText etEmail, @NonNull TextView tvOverseasTip, @NonNull TextView btnSubmit, @NonNull TextView btnSwitch, @NonNull FrameLayout loading) {
    this.rootView = rootView;
    this.root = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvHint = tvHint;
    this.firstInputLayout = firstInputLayout;
    this.layoutPhone = layoutPhone;
    this.llCountryCode = llCountryCode;
    this.countryCodeText = countryCodeText;
    this.etPhone = etPhone;
    this.secondInputLayout = secondInputLayout;
    this.etEmail = etEmail;
    this.tvOverseasTip = tvOverseasTip;
    this.btnSubmit = btnSubmit;
    this.btnSwitch = btnSwitch;
    this.loading = loading;
    // phoneEt gets the ClearEditText widened to EditText, which compiles only because
    // ClearEditText is an EditText subclass; text or a listener set through either name acts on
    // the one view.
    this.phoneEt = etPhone;
    this.emailEt = etEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // own layout attributes go unused until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater returns the parent, not the inflated view,
    // when it attaches. Passing the parent still lets it build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_bind, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // The order of these lookups decides what gets reported. If both ivBack and loading are
      // missing, break runs at ivBack, and the message names only ivBack.
      id = R.id.titleBar;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under this id fails here with ClassCastException rather than giving null.
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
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

      id = R.id.llCountryCode;
      LinearLayout llCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (llCountryCode == null) {
        break missingId;
      }

      id = R.id.countryCodeText;
      TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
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

      id = R.id.tvOverseasTip;
      TextView tvOverseasTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOverseasTip == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      TextView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new ActivityBindBinding((ConstraintLayout) rootView, titleBar, ivBack, tvTitle, tvHint, firstInputLayout, layoutPhone, llCountryCode, countryCodeText, etPhone, secondInputLayout, etEmail, tvOverseasTip, btnSubmit, btnSwitch, loading);
    }
    // Reached only through a break. For example, with titleBar found and ivBack missing, id is
    // R.id.ivBack here, and getResourceName turns it into the package:id/ivBack form that is added
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the missing id's name, so the failure points at the layout rather than
    // at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
