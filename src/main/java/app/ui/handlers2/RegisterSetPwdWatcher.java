package app.ui.handlers2;

import android.text.Editable;
import android.text.TextWatcher;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.login.ui.RegisterSetPwdActivity;

/**
 * Highlights the set-password screen's input layout once its field is edited.
 */
public final class RegisterSetPwdWatcher implements TextWatcher {
	public final RegisterSetPwdActivity activity;

	/**
	 * Fires on every edit, deletions included; nothing here restores the previous background.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// Change border color using binding
		activity.getBinding().inputLayout.setBackgroundResource(R.drawable.border_radius_6pt_line_bright_bg);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// This method is called before the text changes
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// This method is called as the text changes
	}

	public RegisterSetPwdWatcher(RegisterSetPwdActivity activity) {
		this.activity = activity;
	}
}
