/*
 * Binds the views of the user-info layout: a title bar with a back image, rows for phone, email,
 * password and website with their texts, a delete-account row, a logout text and a loading view.
 * inflate inflates R.layout.activity_user_info and hands the tree to bind, which looks up thirteen
 * required views in a fixed order. The private constructor is reached only when every lookup
 * returned non-null, so no field of a built instance is null. rootView and root hold the same
 * ConstraintLayout.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Views of R.layout.activity_user_info, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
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
  public final LinearLayout llPhone;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final FrameLayout loadingView;

  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout titleBar, @NonNull ImageView ivBack, @NonNull LinearLayout llPhone, @NonNull TextView phoneText, @NonNull LinearLayout llEmail, @NonNull TextView emailText, @NonNull LinearLayout llPassword, @NonNull TextView passwordText, @NonNull LinearLayout llWebsite, @NonNull TextView tvWebsite, @NonNull LinearLayout llDeleteAccount, @NonNull TextView tvLogout, @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.root = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.llPhone = llPhone;
    this.phoneText = phoneText;
    this.llEmail = llEmail;
    this.emailText = emailText;
    this.llPassword = llPassword;
    this.passwordText = passwordText;
    this.llWebsite = llWebsite;
    this.tvWebsite = tvWebsite;
    this.llDeleteAccount = llDeleteAccount;
    this.tvLogout = tvLogout;
    this.loadingView = loadingView;
  }

  /**
   * Returns the same object as the root field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without parent LayoutParams and is left
   * unattached.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return parent
    // instead of the layout root; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are missing. For example, if
   * llWebsite and tvLogout are both absent, the first eight checks pass, the break happens at
   * llWebsite with id equal to R.id.llWebsite, and tvLogout is never checked.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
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

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.passwordText;
      TextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.llWebsite;
      LinearLayout llWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llWebsite == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.llDeleteAccount;
      LinearLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the ConstraintLayout cast comes last, so
      // a wrong root type throws ClassCastException rather than naming a missing view.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, titleBar, ivBack, llPhone, phoneText, llEmail, emailText, llPassword, passwordText, llWebsite, tvWebsite, llDeleteAccount, tvLogout, loadingView);
    }
    // Turns the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
