/*
 * Turns the view tree of R.layout.activity_register into one typed object. Both inflate overloads
 * create the tree and pass its root to bind. bind resolves nineteen children by id in a fixed
 * order, from titleBar to loadingView, and only after the last one is found does it call the
 * private constructor. The constructor also sets root from rootView and the phoneEdit and
 * emailEdit aliases from the two ClearEditText views. Since every field is final, each name keeps
 * the view it got at construction.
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
 * Views of R.layout.activity_register, each looked up by its id. Every view is required: inflate throws
 * naming the first id that is missing. Some views are also held under a second name, the one
 * other code reads them by.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The layout root after the ConstraintLayout cast in bind; getRoot and root return this same
   * object.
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
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final TextView tvRegisterTip;

  @NonNull
  public final LinearLayout firstInputLayout;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Declared as ClearEditText; phoneEdit is assigned from it, which shows ClearEditText is
   * assignable to EditText.
   */
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final LinearLayout secondInputLayout;

  @NonNull
  public final ClearEditText etEmail;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final LinearLayout layoutOtherWay;

  @NonNull
  public final TextView tvPhoneRegister;

  @NonNull
  public final TextView tvEmailRegister;

  /**
   * Typed CheckedImageView; bind's assignment to this type throws ClassCastException if the view
   * with this id is of another class.
   */
  @NonNull
  public final CheckedImageView cbAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final FrameLayout loadingView;

  /** The same view as etPhone. */
  @NonNull
  public final EditText phoneEdit;

  /** The same view as etEmail. */
  @NonNull
  public final EditText emailEdit;

  /**
   * Accepts only views that bind has confirmed non-null. root, phoneEdit and emailEdit are taken
   * from its own arguments, so each alias is the same reference as its twin and cannot point
   * elsewhere.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout titleBar, @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ConstraintLayout clContainer, @NonNull LinearLayout layoutForm, @NonNull TextView tvRegisterTip, @NonNull LinearLayout firstInputLayout, @NonNull LinearLayout llPhone, @NonNull TextView tvCountryCode, @NonNull ClearEditText etPhone, @NonNull LinearLayout secondInputLayout, @NonNull ClearEditText etEmail, @NonNull TextView tvSendCode, @NonNull LinearLayout layoutOtherWay, @NonNull TextView tvPhoneRegister, @NonNull TextView tvEmailRegister, @NonNull CheckedImageView cbAgreement, @NonNull TextView tvAgreement, @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.root = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.clContainer = clContainer;
    this.layoutForm = layoutForm;
    this.tvRegisterTip = tvRegisterTip;
    this.firstInputLayout = firstInputLayout;
    this.llPhone = llPhone;
    this.tvCountryCode = tvCountryCode;
    this.etPhone = etPhone;
    this.secondInputLayout = secondInputLayout;
    this.etEmail = etEmail;
    this.tvSendCode = tvSendCode;
    this.layoutOtherWay = layoutOtherWay;
    this.tvPhoneRegister = tvPhoneRegister;
    this.tvEmailRegister = tvEmailRegister;
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
    this.loadingView = loadingView;
    // Same object as etPhone, seen as EditText; input typed into the field is visible through both
    // names.
    this.phoneEdit = etPhone;
    // Same object as etEmail, seen as EditText.
    this.emailEdit = etEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView, the same reference as root.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and no attachment takes
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so attachment happens only through the check below; a non-null parent
    // still lets the inflater give the root layout params of the parent's kind.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // True with a null parent fails, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws even though the root may already be in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Updated before every lookup; after a break it holds the first id in order that was not
    // found.
    int id;
    // Every break leads to the throw after this block, and running the block to its end returns;
    // there is no third way out.
    missingId: {
      id = R.id.titleBar;
      // findChildViewById returns null when no descendant has the id; a view of a different class
      // throws ClassCastException at the assignment instead.
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.layoutForm;
      LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.tvRegisterTip;
      TextView tvRegisterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTip == null) {
        break missingId;
      }

      id = R.id.firstInputLayout;
      LinearLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      // If the layout held no view with the etPhone id, this break would leave id set to it, and
      // the lookups after it would not run.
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

      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.layoutOtherWay;
      LinearLayout layoutOtherWay = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherWay == null) {
        break missingId;
      }

      id = R.id.tvPhoneRegister;
      TextView tvPhoneRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneRegister == null) {
        break missingId;
      }

      id = R.id.tvEmailRegister;
      TextView tvEmailRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailRegister == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckedImageView cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root cast runs only after all nineteen children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, titleBar, ivBack, ivClose, clContainer, layoutForm, tvRegisterTip, firstInputLayout, llPhone, tvCountryCode, etPhone, secondInputLayout, etEmail, tvSendCode, layoutOtherWay, tvPhoneRegister, tvEmailRegister, cbAgreement, tvAgreement, loadingView);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvAgreement shows up as
    // something like pkg:id/tvAgreement.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps both inflate overloads and bind from ever returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
