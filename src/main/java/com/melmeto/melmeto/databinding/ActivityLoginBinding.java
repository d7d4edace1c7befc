/*
 * Gives typed references to the views of the layout it inflates, so callers never look them up by
 * id themselves. A caller starts with one of the inflate methods. It inflates the layout, adds it
 * to a parent if asked, then searches the new tree for each required id in a fixed order. The
 * first id not found stops the search and is reported in a NullPointerException. The constructor
 * is reached only when every lookup succeeds, so a binding made by inflate holds a non-null view
 * in every field. Several fields are second names for views already held by others.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.widget.CheckedImageView;
import com.melmeto.melmeto.widget.ClearEditText;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Outermost view of the inflated tree and the value getRoot returns; the root field refers to
     * this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /** The same view as rootView, under the name LoginActivity reads. */
    @NonNull
    public final ConstraintLayout root;

    /** The same view as etEmail, under the name LoginFirstWatcher (the email field's watcher) reads. */
    @NonNull
    public final ClearEditText firstInputLayout;

    /** The same view as layoutPhone, under the name LoginSecondWatcher (the phone field's watcher) reads. */
    @NonNull
    public final ConstraintLayout secondInputLayout;

    /** The same view as layoutLoading, under the name other code reads. */
    @NonNull
    public final FrameLayout loadingView;

    @NonNull
    public final CheckedImageView civAgreement;

    @NonNull
    public final View division;

    /**
     * The same instance is also stored as firstInputLayout, so text, listeners or focus set
     * through either name are seen through the other.
     */
    @NonNull
    public final ClearEditText etEmail;

    @NonNull
    public final ClearEditText etPhone;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCountryCodeIcon;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final ConstraintLayout layoutCountryCode;

    @NonNull
    public final LinearLayout layoutEmailLogin;

    @NonNull
    public final FrameLayout layoutLoading;

    @NonNull
    public final ConstraintLayout layoutPhone;

    @NonNull
    public final LinearLayout layoutPhoneLogin;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvCodeLogin;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCountryCode;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvPwdLogin;

    /**
     * Stores each argument as given, with no checks of its own. inflate calls it only after all
     * lookups have returned non-null views. A caller that builds a binding directly must meet the
     * same non-null rule the annotations state.
     */
    public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
        @NonNull CheckedImageView civAgreement, @NonNull View division,
        @NonNull ClearEditText etEmail, @NonNull ClearEditText etPhone, @NonNull ImageView ivBack,
        @NonNull ImageView ivCountryCodeIcon, @NonNull LinearLayout layoutContent,
        @NonNull ConstraintLayout layoutCountryCode, @NonNull LinearLayout layoutEmailLogin,
        @NonNull FrameLayout layoutLoading, @NonNull ConstraintLayout layoutPhone,
        @NonNull LinearLayout layoutPhoneLogin, @NonNull TextView tvAgreement,
        @NonNull TextView tvCodeLogin, @NonNull TextView tvContent, @NonNull TextView tvCountryCode,
        @NonNull TextView tvForgetPwd, @NonNull TextView tvLogin, @NonNull TextView tvPwdLogin) {
        this.rootView = rootView;
        // These four assignments create no views. Each reuses an argument that is also stored
        // under its usual name below, so hiding loadingView hides layoutLoading, and a listener
        // added on secondInputLayout is on layoutPhone.
        this.root = rootView;
        this.firstInputLayout = etEmail;
        this.secondInputLayout = layoutPhone;
        this.loadingView = layoutLoading;
        this.civAgreement = civAgreement;
        this.division = division;
        this.etEmail = etEmail;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivCountryCodeIcon = ivCountryCodeIcon;
        this.layoutContent = layoutContent;
        this.layoutCountryCode = layoutCountryCode;
        this.layoutEmailLogin = layoutEmailLogin;
        this.layoutLoading = layoutLoading;
        this.layoutPhone = layoutPhone;
        this.layoutPhoneLogin = layoutPhoneLogin;
        this.tvAgreement = tvAgreement;
        this.tvCodeLogin = tvCodeLogin;
        this.tvContent = tvContent;
        this.tvCountryCode = tvCountryCode;
        this.tvForgetPwd = tvForgetPwd;
        this.tvLogin = tvLogin;
        this.tvPwdLogin = tvPwdLogin;
    }

    /**
     * Fulfils ViewBinding by returning rootView, the top of the tree that inflate produced.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attachment. With a null parent
     * the inflater does not apply the layout_ attributes of the root element, so whoever adds the
     * view later decides its layout parameters.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false, since attaching calls addView on it.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is wanted. The parent still lets the
        // inflater create matching layout parameters, and inflate then returns the layout's own
        // root rather than the parent, which the cast before the constructor call needs. Attaching
        // is done by hand just below.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is assigned before every lookup, so when a break leaves the block it still holds the
        // id that failed; for example, if etEmail is found but etPhone is not, id ends holding the
        // etPhone id.
        int id;
        // Any break skips the return and falls through to the error path after the block. Lookups
        // run in the order written, so of several absent ids the first one is reported.
        missingId: {
            // The barrier, layoutAgreement, titleBar and tvTitle are looked up like the others and
            // must be present for inflation to succeed. The constructor receives none of them, so
            // no field of the binding holds them.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(root, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.civAgreement;
            CheckedImageView civAgreement = ViewBindings.findChildViewById(root, id);
            if (civAgreement == null) {
                break missingId;
            }

            id = R.id.division;
            View division = ViewBindings.findChildViewById(root, id);
            if (division == null) {
                break missingId;
            }

            id = R.id.etEmail;
            ClearEditText etEmail = ViewBindings.findChildViewById(root, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etPhone;
            ClearEditText etPhone = ViewBindings.findChildViewById(root, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(root, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCountryCodeIcon;
            ImageView ivCountryCodeIcon = ViewBindings.findChildViewById(root, id);
            if (ivCountryCodeIcon == null) {
                break missingId;
            }

            id = R.id.layoutAgreement;
            LinearLayout layoutAgreement = ViewBindings.findChildViewById(root, id);
            if (layoutAgreement == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            LinearLayout layoutContent = ViewBindings.findChildViewById(root, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layoutCountryCode;
            ConstraintLayout layoutCountryCode = ViewBindings.findChildViewById(root, id);
            if (layoutCountryCode == null) {
                break missingId;
            }

            id = R.id.layoutEmailLogin;
            LinearLayout layoutEmailLogin = ViewBindings.findChildViewById(root, id);
            if (layoutEmailLogin == null) {
                break missingId;
            }

            id = R.id.layoutLoading;
            FrameLayout layoutLoading = ViewBindings.findChildViewById(root, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.layoutPhone;
            ConstraintLayout layoutPhone = ViewBindings.findChildViewById(root, id);
            if (layoutPhone == null) {
                break missingId;
            }

            id = R.id.layoutPhoneLogin;
            LinearLayout layoutPhoneLogin = ViewBindings.findChildViewById(root, id);
            if (layoutPhoneLogin == null) {
                break missingId;
            }

            id = R.id.titleBar;
            FrameLayout titleBar = ViewBindings.findChildViewById(root, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvAgreement;
            TextView tvAgreement = ViewBindings.findChildViewById(root, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tvCodeLogin;
            TextView tvCodeLogin = ViewBindings.findChildViewById(root, id);
            if (tvCodeLogin == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(root, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvCountryCode;
            TextView tvCountryCode = ViewBindings.findChildViewById(root, id);
            if (tvCountryCode == null) {
                break missingId;
            }

            id = R.id.tvForgetPwd;
            TextView tvForgetPwd = ViewBindings.findChildViewById(root, id);
            if (tvForgetPwd == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            TextView tvLogin = ViewBindings.findChildViewById(root, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tvPwdLogin;
            TextView tvPwdLogin = ViewBindings.findChildViewById(root, id);
            if (tvPwdLogin == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other type
            // throws ClassCastException here, after every lookup has passed.
            return new ActivityLoginBinding((ConstraintLayout) root, civAgreement, division,
                etEmail, etPhone, ivBack, ivCountryCodeIcon, layoutContent, layoutCountryCode,
                layoutEmailLogin, layoutLoading, layoutPhone, layoutPhoneLogin, tvAgreement,
                tvCodeLogin, tvContent, tvCountryCode, tvForgetPwd, tvLogin, tvPwdLogin);
        }
        // Reached only by a break. getResourceName turns the numeric id into a name of the form
        // package:type/entry, so the message names the view, ending for example in id/etPhone
        // rather than a number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
