/*
 * Holds typed references to the views of the reset-password layout, so callers reach them without
 * repeated lookups. A caller either calls inflate, which inflates R.layout.activity_reset_pwd and
 * hands the new tree to bind, or calls bind directly on a tree inflated elsewhere. bind finds
 * twelve required views by id in a fixed order and passes them to the private constructor, so an
 * instance exists only when all of them were found. The root is stored twice, as rootView and
 * root, both the same ConstraintLayout object.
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

import com.melmeto.melmeto.widget.CheckedImageView;

/**
 * Views of R.layout.activity_reset_pwd, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing.
 */
public final class ActivityResetPwdBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts it to ConstraintLayout, so a tree with
   * any other root type fails there.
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
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final CheckedImageView cbPwdVisible;

  @NonNull
  public final LinearLayout llConfirmPwd;

  @NonNull
  public final ClearEditText etConfirmPwd;

  @NonNull
  public final CheckedImageView cbConfirmPwdVisible;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final FrameLayout loadingView;

  private ActivityResetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout titleBar, @NonNull ImageView ivBack, @NonNull LinearLayout layoutContent, @NonNull LinearLayout inputLayout, @NonNull LinearLayout llPwd, @NonNull ClearEditText etPwd, @NonNull CheckedImageView cbPwdVisible, @NonNull LinearLayout llConfirmPwd, @NonNull ClearEditText etConfirmPwd, @NonNull CheckedImageView cbConfirmPwdVisible, @NonNull TextView btnConfirm, @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.root = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.layoutContent = layoutContent;
    this.inputLayout = inputLayout;
    this.llPwd = llPwd;
    this.etPwd = etPwd;
    this.cbPwdVisible = cbPwdVisible;
    this.llConfirmPwd = llConfirmPwd;
    this.etConfirmPwd = etConfirmPwd;
    this.cbConfirmPwdVisible = cbConfirmPwdVisible;
    this.btnConfirm = btnConfirm;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created without a parent, so its own
   * layout_width and layout_height attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for. The parent still lets the
    // inflater build LayoutParams from the root's attributes, and the explicit addView below does
    // the attaching, so the returned View is the layout root and not parent.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order inside the labeled block; a null result breaks
   * out with id still holding that lookup's id. For example, if etPwd is absent, the lookups of
   * titleBar through llPwd succeed, id is left as R.id.etPwd, and the exception names that entry
   * even if later views are missing too.
   */
  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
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

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.llPwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.etPwd;
      ClearEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.cbPwdVisible;
      CheckedImageView cbPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdVisible == null) {
        break missingId;
      }

      id = R.id.llConfirmPwd;
      LinearLayout llConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmPwd == null) {
        break missingId;
      }

      id = R.id.etConfirmPwd;
      ClearEditText etConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.cbConfirmPwdVisible;
      CheckedImageView cbConfirmPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmPwdVisible == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new ActivityResetPwdBinding((ConstraintLayout) rootView, titleBar, ivBack, layoutContent, inputLayout, llPwd, etPwd, cbPwdVisible, llConfirmPwd, etConfirmPwd, cbConfirmPwdVisible, btnConfirm, loadingView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
