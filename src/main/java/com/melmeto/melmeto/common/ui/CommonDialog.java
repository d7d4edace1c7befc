package com.melmeto.melmeto.common.ui;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A message dialog with a cancel button and one positive action: the app's SimpleMsgDialog under
 * the builder names its callers use.
 */
public final class CommonDialog {

    public final SimpleMsgDialog dialog;

    public CommonDialog(@NonNull Context context) {
        this.dialog = new SimpleMsgDialog(context);
    }

    @NonNull
    public CommonDialog setMessage(@NonNull CharSequence message) {
        dialog.setMessage(message);
        return this;
    }

    @NonNull
    public CommonDialog setPositiveButton(String text, SimpleMsgDialog.OnActionListener listener) {
        dialog.setConfirmAction(text, listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
