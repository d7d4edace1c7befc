/*
 * Binds the views of the verification-code layout, whose root is a LinearLayout rather than the
 * ConstraintLayout the other bindings here use. inflate inflates R.layout.activity_verify_code and
 * hands it to bind, which requires ten views below the root and builds the instance only when all
 * of them are found. Most fields are named differently from the ids they are read from, so the
 * layout must contain the ids used in bind, not the field names. Unlike the other bindings, it
 * keeps no separate root field; rootView and getRoot are the only ways to reach the root.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

/** Binding of activity_verify_code.xml: the code screen (hidden code field, four code boxes, countdown, resend). */
public final class ActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvContent;

  /**
   * Read from R.id.etCode.
   */
  @NonNull
  public final EditText codeEdit;

  /**
   * codeBox1 to codeBox4 are read from R.id.tvCode1 to R.id.tvCode4, in that order.
   */
  @NonNull
  public final TextView codeBox1;

  @NonNull
  public final TextView codeBox2;

  @NonNull
  public final TextView codeBox3;

  @NonNull
  public final TextView codeBox4;

  /**
   * Read from R.id.tvCountdown.
   */
  @NonNull
  public final TextView countdownText;

  /**
   * Read from R.id.tvSendAgain.
   */
  @NonNull
  public final TextView resendText;

  /**
   * Read from R.id.layoutLoading.
   */
  @NonNull
  public final FrameLayout loadingView;

  private ActivityVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvContent, @NonNull EditText codeEdit, @NonNull TextView codeBox1, @NonNull TextView codeBox2, @NonNull TextView codeBox3, @NonNull TextView codeBox4, @NonNull TextView countdownText, @NonNull TextView resendText, @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvContent = tvContent;
    this.codeEdit = codeEdit;
    this.codeBox1 = codeBox1;
    this.codeBox2 = codeBox2;
    this.codeBox3 = codeBox3;
    this.codeBox4 = codeBox4;
    this.countdownText = countdownText;
    this.resendText = resendText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View the LinearLayout root; addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If etCode is missing, ivBack and tvContent pass, id is left at R.id.etCode, and the message
   * names etCode, the layout's id, not codeEdit.
   */
  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.tvCode1;
      TextView codeBox1 = ViewBindings.findChildViewById(rootView, id);
      if (codeBox1 == null) {
        break missingId;
      }

      id = R.id.tvCode2;
      TextView codeBox2 = ViewBindings.findChildViewById(rootView, id);
      if (codeBox2 == null) {
        break missingId;
      }

      id = R.id.tvCode3;
      TextView codeBox3 = ViewBindings.findChildViewById(rootView, id);
      if (codeBox3 == null) {
        break missingId;
      }

      id = R.id.tvCode4;
      TextView codeBox4 = ViewBindings.findChildViewById(rootView, id);
      if (codeBox4 == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.tvSendAgain;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The LinearLayout cast follows all ten lookups, so a root of any other type fails with
      // ClassCastException.
      return new ActivityVerifyCodeBinding((LinearLayout) rootView, ivBack, tvContent, codeEdit, codeBox1, codeBox2, codeBox3, codeBox4, countdownText, resendText, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
