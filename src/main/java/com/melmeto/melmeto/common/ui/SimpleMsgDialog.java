/*
 * Builds a message dialog with a message, an optional title, a cancel button and a confirm button,
 * configured by chaining setters that each return this. By default both buttons dismiss through
 * onClick. setCancelAction and setConfirmAction replace that listener with one that forwards the
 * click and this dialog to an OnActionListener. withCancel and withConfirm are static helpers that
 * apply the standard "cancel" and "sure" labels.
 */
package com.melmeto.melmeto.common.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.databinding.DialogSimpleMsgBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;

import dialog.BaseDialog;

import java.util.Objects;

import app.network.ErrorUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SimpleMsgDialog extends BaseDialog implements View.OnClickListener {

    public final Lazy binding = LazyKt.lazy(() -> DialogSimpleMsgBinding.inflate(getLayoutInflater()));

    public SimpleMsgDialog(@NonNull Context context) {
        super(context);

        setContentView(getBinding().getRoot());

        final Window window = getWindow();
        if (window != null) {
            window.setLayout(ErrorUtils.toPx(context, 306), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // These default listeners route both buttons to onClick, which only dismisses; a later
        // set...Action call replaces them.
        getBinding().cancelText.setOnClickListener(new DebouncedClickListener(this));
        getBinding().okText.setOnClickListener(new DebouncedClickListener(this));
    }

    @NonNull
    public static SimpleMsgDialog withCancel(SimpleMsgDialog dialog, OnActionListener listener) {
        String string = dialog.getContext().getString(R.string.cancel);
        dialog.setCancelAction(string, listener);
        return dialog;
    }

    @NonNull
    public static SimpleMsgDialog withConfirm(SimpleMsgDialog dialog, OnActionListener listener) {
        String string = dialog.getContext().getString(R.string.sure);
        dialog.setConfirmAction(string, listener);
        return dialog;
    }

    @NonNull
    public SimpleMsgDialog setCancelAction(String string, OnActionListener listener) {
        getBinding().cancelText.setText(string);
        // Replacing the listener drops the default dismiss, so the given listener must call
        // dialog.dismiss() itself if the dialog should close; clicks stay debounced.
        getBinding().cancelText.setOnClickListener(new DebouncedClickListener(v -> listener.onAction(SimpleMsgDialog.this, v)));
        return this;
    }

    @NonNull
    public SimpleMsgDialog setConfirmAction(String string, OnActionListener listener) {
        getBinding().okText.setText(string);
        getBinding().okText.setOnClickListener(new DebouncedClickListener(v -> listener.onAction(SimpleMsgDialog.this, v)));
        return this;
    }

    @NonNull
    public SimpleMsgDialog setMessage(@NonNull CharSequence msg) {
        getBinding().messageText.setText(msg);
        return this;
    }

    @NonNull
    public SimpleMsgDialog setExtraText(String extraText) {
        // titleText is made visible here, so the title appears only once extra text is set.
        getBinding().titleText.setVisibility(View.VISIBLE);
        getBinding().titleText.setText(extraText);
        return this;
    }

    @NonNull
    public SimpleMsgDialog hideCancelButton() {
        // GONE collapses the cancel button's space, leaving confirm alone.
        getBinding().cancelText.setVisibility(View.GONE);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Both branches dismiss; a click from any other view does nothing.
        if (Objects.equals(v, getBinding().cancelText)) {
            dismiss();
        } else if (Objects.equals(v, getBinding().okText)) {
            dismiss();
        }
    }

    @FunctionalInterface
    public interface OnActionListener {
        /**
         * @param dialog 当前对话框
         * @param v      点击的view
         */
        void onAction(SimpleMsgDialog dialog, View v);
    }

    @NonNull
    public DialogSimpleMsgBinding getBinding() {
        return (DialogSimpleMsgBinding) binding.getValue();
    }
}
