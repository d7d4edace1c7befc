/*
 * Binds the views of the dialog_simple_msg layout to typed fields. inflate builds the view tree,
 * looks up the four required text views by id and passes them with the root to the constructor. A
 * missing id stops the process with a NullPointerException that names the first id not found, so
 * callers get either a fully populated binding or none.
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
 * Simple message dialog layout.
 */
public final class DialogSimpleMsgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The same view as messageText, under the name other code reads. */
    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView titleText;

    /**
     * Takes the views that inflate has already found. The constructor does no lookup or null check
     * of its own, and it fills two fields from the messageText argument.
     */
    public DialogSimpleMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelText,
                                  @NonNull TextView messageText, @NonNull TextView okText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.tvMsg = messageText;
        this.cancelText = cancelText;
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
    public static DialogSimpleMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated without parent layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSimpleMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params. Attaching is done by hand below, and it needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_simple_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is updated before each lookup so that, on a miss, it still holds the id that failed.
        // For example, if tvOk is absent the chain stops there, tvTitle is never looked up, and
        // the message names tvOk.
        int id = R.id.tvCancel;
        TextView tvCancel = ViewBindings.findChildViewById(root, id);
        if (tvCancel != null) {
            id = R.id.tvMsg;
            TextView tvMsg = ViewBindings.findChildViewById(root, id);
            if (tvMsg != null) {
                id = R.id.tvOk;
                TextView tvOk = ViewBindings.findChildViewById(root, id);
                if (tvOk != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = ViewBindings.findChildViewById(root, id);
                    if (tvTitle != null) {
                        // The cast assumes the layout's root element is a ConstraintLayout. Any
                        // other root type throws ClassCastException.
                        return new DialogSimpleMsgBinding((ConstraintLayout) root,
                                tvCancel, tvMsg, tvOk, tvTitle);
                    }
                }
            }
        }
        String missingId =
                root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
