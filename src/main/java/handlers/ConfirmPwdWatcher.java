/*
 * A text watcher that acts only after each change: it sets the confirm-password row's background
 * drawable through the activity's view binding, while the before and during callbacks do nothing.
 */
package handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.login.ui.ResetPwdActivity;

/**
 * Restores the normal border of the reset-password screen's confirm field once it is edited.
 */
public final class ConfirmPwdWatcher implements TextWatcher {
    public final ResetPwdActivity activity;

    public ConfirmPwdWatcher(ResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, even one that empties the field, so any other background set on this
        // row is replaced as soon as the user types.
        activity.getBinding().llConfirmPwd.setBackgroundResource(R.drawable.border_radius_6pt_line_bright_bg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
