/*
 * Binds the dialog_subscribe_promote layout and keeps the root and all six text views. inflate
 * builds the tree, then walks a nested chain of lookups in a fixed order. Each success moves id to
 * the next name, and the first null leaves the chain with id still naming that view, which the
 * closing NullPointerException reports. The binding is constructed only when all six are found.
 */
package com.melmeto.melmeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bianxie.bianxie.R;

/**
 * Subscribe promotion dialog layout.
 */
public final class DialogSubscribePromoteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under id tvDate.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView detailsText;

    /**
     * Found under id tvLeft. rightText comes from tvRight.
     */
    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * All six view parameters share the TextView type, so the compiler cannot catch a swapped
     * argument. The order here must match the call in inflate.
     */
    public DialogSubscribePromoteBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView dateText,
                                         @NonNull TextView detailsText,
                                         @NonNull TextView leftText,
                                         @NonNull TextView rightText,
                                         @NonNull TextView subtitleText,
                                         @NonNull TextView titleText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.detailsText = detailsText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubscribePromoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubscribePromoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout params. Attaching is done by hand and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_subscribe_promote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Worked case: if tvLeft is missing, tvDate and tvDetails succeed, id becomes R.id.tvLeft,
        // the null skips every inner block, and the message names tvLeft.
        int id = R.id.tvDate;
        TextView tvDate = ViewBindings.findChildViewById(root, id);
        if (tvDate != null) {
            id = R.id.tvDetails;
            TextView tvDetails = ViewBindings.findChildViewById(root, id);
            if (tvDetails != null) {
                id = R.id.tvLeft;
                TextView tvLeft = ViewBindings.findChildViewById(root, id);
                if (tvLeft != null) {
                    id = R.id.tvRight;
                    TextView tvRight = ViewBindings.findChildViewById(root, id);
                    if (tvRight != null) {
                        id = R.id.tvSubtitle;
                        TextView tvSubtitle = ViewBindings.findChildViewById(root, id);
                        if (tvSubtitle != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = ViewBindings.findChildViewById(root, id);
                            if (tvTitle != null) {
                                // The cast assumes a ConstraintLayout root element. Any other type
                                // throws ClassCastException.
                                return new DialogSubscribePromoteBinding((ConstraintLayout) root,
                                        tvDate, tvDetails, tvLeft, tvRight, tvSubtitle, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, because every path where all views are found returns
        // above.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
