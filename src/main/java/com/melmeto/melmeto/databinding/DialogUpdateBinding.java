/*
 * Binds the dialog_update layout and exposes its title, message and confirm text views, each under
 * two field names. inflate requires five ids to be present but keeps only three of those views. A
 * missing id raises a NullPointerException that names the first one that failed. Each alias field
 * is set from the same constructor argument as its partner, so both names refer to one view.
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
 * Update dialog layout.
 */
public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The same view as titleText, under the name other code reads. */
    @NonNull
    public final TextView versionText;

    /** The same view as messageText, under the name other code reads. */
    @NonNull
    public final TextView contentText;

    /** The same view as okText, under the name other code reads. */
    @NonNull
    public final TextView updateButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView titleText;

    /**
     * Takes three views and fills the six TextView fields from them in pairs. The parameter order
     * is message, ok, title.
     */
    public DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText,
                               @NonNull TextView okText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.versionText = titleText;
        this.contentText = messageText;
        this.updateButton = okText;
        this.messageText = messageText;
        this.okText = okText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent, if given, only supplies layout params. Attaching needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // layoutLoading and tvCancel are only checked for presence. Each result is compared with
        // null and then dropped, so neither view can be reached from the binding.
        int id = R.id.layoutLoading;
        if (ViewBindings.findChildViewById(root, id) != null) {
            id = R.id.tvCancel;
            if (ViewBindings.findChildViewById(root, id) != null) {
                id = R.id.tvMsg;
                TextView tvMsg = ViewBindings.findChildViewById(root, id);
                if (tvMsg != null) {
                    id = R.id.tvOk;
                    TextView tvOk = ViewBindings.findChildViewById(root, id);
                    if (tvOk != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = ViewBindings.findChildViewById(root, id);
                        if (tvTitle != null) {
                            // The cast needs a ConstraintLayout root. The arguments follow the
                            // constructor's order, message, ok, title, rather than the lookup
                            // order.
                            return new DialogUpdateBinding((ConstraintLayout) root,
                                    tvMsg, tvOk, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, if tvOk is missing, id is R.id.tvOk and
        // tvTitle is never checked.
        String missingId =
                root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
