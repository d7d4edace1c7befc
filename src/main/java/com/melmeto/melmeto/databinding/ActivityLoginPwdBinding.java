/*
 * Gives typed references to the views of the layout it inflates. inflate builds the tree,
 * optionally adds it to a parent, and then checks eleven ids in a fixed order. If all are found it
 * builds the binding from the views it keeps; otherwise it throws a NullPointerException naming
 * the first missing id. Three fields are filled from the same arguments as others, and because
 * every field is final, each pair always refers to one view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.widget.CheckedImageView;
import com.melmeto.melmeto.widget.ClearEditText;

public final class ActivityLoginPwdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The same view as layoutLoading, under the name other code reads. */
    @NonNull
    public final FrameLayout loading;

    /** The same view as rootView, under the name LoginPwdActivity reads. */
    @NonNull
    public final ConstraintLayout root;

    /** The same view as layoutPwd, under the name the wrong-password branch reads. */
    @NonNull
    public final LinearLayout passwordLayout;

    @NonNull
    public final CheckedImageView civPwdVisibility;

    @NonNull
    public final ClearEditText etPwd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final FrameLayout layoutLoading;

    @NonNull
    public final LinearLayout layoutPwd;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvLogin;

    /**
     * Assigns the arguments without checking them. inflate calls it only once every lookup has
     * succeeded; a direct caller must supply non-null views itself.
     */
    public ActivityLoginPwdBinding(@NonNull ConstraintLayout rootView,
        @NonNull CheckedImageView civPwdVisibility, @NonNull ClearEditText etPwd,
        @NonNull ImageView ivBack, @NonNull ConstraintLayout layoutContent,
        @NonNull FrameLayout layoutLoading, @NonNull LinearLayout layoutPwd,
        @NonNull TextView tvContent, @NonNull TextView tvForgetPwd, @NonNull TextView tvLogin) {
        this.rootView = rootView;
        // loading gets the very object stored in layoutLoading a few lines down, as root does with
        // rootView and passwordLayout with layoutPwd. Showing or hiding a view through one name
        // therefore affects its partner.
        this.loading = layoutLoading;
        this.root = rootView;
        this.passwordLayout = layoutPwd;
        this.civPwdVisibility = civPwdVisibility;
        this.etPwd = etPwd;
        this.ivBack = ivBack;
        this.layoutContent = layoutContent;
        this.layoutLoading = layoutLoading;
        this.layoutPwd = layoutPwd;
        this.tvContent = tvContent;
        this.tvForgetPwd = tvForgetPwd;
        this.tvLogin = tvLogin;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the returned tree is attached to nothing; the caller must add
     * getRoot() to a window or container itself.
     */
    @NonNull
    public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the call returns the layout's own root, which the later cast
        // to ConstraintLayout relies on. A requested attach is done by the addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Every break leaves this block with id still set to the id just searched, so the error
        // path below can name it. A return from inside the block skips the error path.
        missingId: {
            id = R.id.civPwdVisibility;
            CheckedImageView civPwdVisibility = ViewBindings.findChildViewById(root, id);
            if (civPwdVisibility == null) {
                break missingId;
            }

            id = R.id.etPwd;
            ClearEditText etPwd = ViewBindings.findChildViewById(root, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(root, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(root, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layoutLoading;
            FrameLayout layoutLoading = ViewBindings.findChildViewById(root, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.layoutPwd;
            LinearLayout layoutPwd = ViewBindings.findChildViewById(root, id);
            if (layoutPwd == null) {
                break missingId;
            }

            // titleBar and tvTitle must exist for inflation to succeed, but they are not passed to
            // the constructor, so the binding offers no field for them.
            id = R.id.titleBar;
            FrameLayout titleBar = ViewBindings.findChildViewById(root, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(root, id);
            if (tvContent == null) {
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

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
            return new ActivityLoginPwdBinding((ConstraintLayout) root, civPwdVisibility, etPwd,
                ivBack, layoutContent, layoutLoading, layoutPwd, tvContent, tvForgetPwd, tvLogin);
        }
        // getResourceName gives package:type/entry, so the message names the missing view, for
        // instance ending in id/etPwd.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
