/*
 * Binds the views of the dialog_subscribe_pay_type layout: two payment rows, each with a container
 * and a checked icon, plus a close icon and a pay text. inflate creates the tree and checks nine
 * ids one after another, and it throws a NullPointerException as soon as one is absent. Six of the
 * found views go to the constructor with the root. The two row icons and the title only have to
 * exist and are not kept in fields.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

/**
 * Subscribe pay type dialog layout.
 */
public final class DialogSubscribePayTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under id ivAlipayChecked. The field name differs from the layout id.
     */
    @NonNull
    public final ImageView alipayCheckedIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView googlePayCheckedIcon;

    /**
     * Found under id layoutAlipay. The lookup's assignment casts to ConstraintLayout, so a view of
     * another type at that id throws ClassCastException instead of returning null.
     */
    @NonNull
    public final ConstraintLayout alipayLayout;

    /**
     * Found under id layoutGooglePay, with the same cast rule as alipayLayout.
     */
    @NonNull
    public final ConstraintLayout googlePayLayout;

    /**
     * Found under id tvPay.
     */
    @NonNull
    public final TextView payText;

    /**
     * The parameter order must match the call at the end of inflate. The three ImageViews come
     * first, then the two ConstraintLayouts. A swap between parameters of the same type would
     * compile but bind the wrong views.
     */
    public DialogSubscribePayTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView alipayCheckedIcon,
            @NonNull ImageView closeIcon,
            @NonNull ImageView googlePayCheckedIcon,
            @NonNull ConstraintLayout alipayLayout,
            @NonNull ConstraintLayout googlePayLayout,
            @NonNull TextView payText) {
        this.rootView = rootView;
        this.alipayCheckedIcon = alipayCheckedIcon;
        this.closeIcon = closeIcon;
        this.googlePayCheckedIcon = googlePayCheckedIcon;
        this.alipayLayout = alipayLayout;
        this.googlePayLayout = googlePayLayout;
        this.payText = payText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubscribePayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is left detached and has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubscribePayTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout params here. Attaching happens on the next
        // lines, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_subscribe_pay_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each check throws at once instead of falling through, so the order of these blocks
        // decides which id is reported when several are missing. For example, with both ivClose
        // and tvPay absent, only ivClose is named.
        int id = R.id.ivAlipayChecked;
        ImageView ivAlipayChecked = ViewBindings.findChildViewById(root, id);
        if (ivAlipayChecked == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // ivAlipayIcon must be present or inflation fails, but the view found here is not passed
        // on.
        id = R.id.ivAlipayIcon;
        ImageView ivAlipayIcon = ViewBindings.findChildViewById(root, id);
        if (ivAlipayIcon == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(root, id);
        if (ivClose == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.ivGooglePayChecked;
        ImageView ivGooglePayChecked = ViewBindings.findChildViewById(root, id);
        if (ivGooglePayChecked == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // ivGooglePayIcon is checked the same way and is also not passed on.
        id = R.id.ivGooglePayIcon;
        ImageView ivGooglePayIcon = ViewBindings.findChildViewById(root, id);
        if (ivGooglePayIcon == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.layoutAlipay;
        ConstraintLayout layoutAlipay = ViewBindings.findChildViewById(root, id);
        if (layoutAlipay == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.layoutGooglePay;
        ConstraintLayout layoutGooglePay = ViewBindings.findChildViewById(root, id);
        if (layoutGooglePay == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tvPay;
        TextView tvPay = ViewBindings.findChildViewById(root, id);
        if (tvPay == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // tvTitle is the last presence check. It is reported only when every earlier id was found.
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(root, id);
        if (tvTitle == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast needs a ConstraintLayout root. The arguments keep the lookup order, leaving out
        // the views that were only checked for presence.
        return new DialogSubscribePayTypeBinding((ConstraintLayout) root,
                ivAlipayChecked,
                ivClose,
                ivGooglePayChecked,
                layoutAlipay,
                layoutGooglePay,
                tvPay);
    }
}
