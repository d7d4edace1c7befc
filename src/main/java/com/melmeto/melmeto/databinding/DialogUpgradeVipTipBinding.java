/*
 * Binds the dialog_upgrade_vip_tip layout to three text views for cancel, content and upgrade.
 * inflate creates the tree, looks up the three ids in turn, and returns a binding only if all
 * three are found. Otherwise it throws a NullPointerException that names the first missing id.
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
 * Upgrade VIP tip dialog layout.
 */
public final class DialogUpgradeVipTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView upgradeText;

    /**
     * The parameter order is cancel, content, upgrade. All three are TextView, so a swap would
     * compile but bind the wrong views.
     */
    public DialogUpgradeVipTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelText,
                                      @NonNull TextView contentText, @NonNull TextView upgradeText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.contentText = contentText;
        this.upgradeText = upgradeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpgradeVipTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpgradeVipTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent, if given, only supplies layout params. Attaching needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_upgrade_vip_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Worked case: with tvContent absent, id ends as R.id.tvContent, tvUpgrade is never looked
        // up, and the message names tvContent.
        int id = R.id.tvCancel;
        TextView tvCancel = ViewBindings.findChildViewById(root, id);
        if (tvCancel != null) {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(root, id);
            if (tvContent != null) {
                id = R.id.tvUpgrade;
                TextView tvUpgrade = ViewBindings.findChildViewById(root, id);
                if (tvUpgrade != null) {
                    // The cast assumes a ConstraintLayout root element. Any other type throws
                    // ClassCastException.
                    return new DialogUpgradeVipTipBinding((ConstraintLayout) root,
                            tvCancel, tvContent, tvUpgrade);
                }
            }
        }
        String missingId =
                root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
