/*
 * Turns the view tree of R.layout.activity_register_set_pwd into a typed object. inflate creates
 * the tree and passes its root to bind. bind finds eleven children by id in order, from titleBar
 * to loadingView, and then calls the private constructor, which also sets the root alias. The
 * first missing id stops the lookups and ends in an exception.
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
 * Views of R.layout.activity_register_set_pwd, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing.
 */
public final class ActivityRegisterSetPwdBinding implements ViewBinding {
  /**
   * The layout root as cast by bind; getRoot and root give this same reference.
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
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvCurrentAccount;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout llPwd;

  /**
   * Declared as ClearEditText; bind throws ClassCastException if the view with this id has another
   * class.
   */
  @NonNull
  public final ClearEditText etPwd;

  /**
   * A CheckedImageView; like every field, it is filled once and stays fixed because it is final.
   */
  @NonNull
  public final CheckedImageView cbShowPwd;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * Receives views that bind has already found, all non-null. Only root is derived, copied from
   * rootView, so there is just one alias pair.
   */
  private ActivityRegisterSetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout titleBar, @NonNull ImageView ivBack, @NonNull ConstraintLayout clContainer, @NonNull TextView tvCurrentAccount, @NonNull LinearLayout inputLayout, @NonNull LinearLayout llPwd, @NonNull ClearEditText etPwd, @NonNull CheckedImageView cbShowPwd, @NonNull TextView tvFinish, @NonNull TextView tvSkip, @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.root = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.clContainer = clContainer;
    this.tvCurrentAccount = tvCurrentAccount;
    this.inputLayout = inputLayout;
    this.llPwd = llPwd;
    this.etPwd = etPwd;
    this.cbShowPwd = cbShowPwd;
    this.tvFinish = tvFinish;
    this.tvSkip = tvSkip;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView, the same object as root.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the check below; a non-null parent still lets the inflater match
    // the root's layout params to the parent.
    View root = inflater.inflate(R.layout.activity_register_set_pwd, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // When the root has been attached, a missing view still throws after the add.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSetPwdBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the first view in order that was not
    // found.
    int id;
    // Breaking out skips the constructor and reaches the throw; finishing the block always returns
    // a binding.
    missingId: {
      id = R.id.titleBar;
      // findChildViewById returns null when no descendant has the id, and a view of the wrong type
      // throws ClassCastException here.
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.tvCurrentAccount;
      TextView tvCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAccount == null) {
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
      // If no view carries the etPwd id, id holds that value when the break happens, and the four
      // lookups after it never run.
      ClearEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.cbShowPwd;
      CheckedImageView cbShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPwd == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the cast then requires the root to be a
      // ConstraintLayout.
      return new ActivityRegisterSetPwdBinding((ConstraintLayout) rootView, titleBar, ivBack, clContainer, tvCurrentAccount, inputLayout, llPwd, etPwd, cbShowPwd, tvFinish, tvSkip, loadingView);
    }
    // Builds the package:type/entry name, for example pkg:id/tvSkip when tvSkip is the first view
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null result, so bind and both inflate overloads never return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
