/*
 * Keeps the feedback screen's counter label in step with its text input. Only the after-change
 * hook does any work; the other two callbacks are empty.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.melmeto.melmeto.setting.ui.FeedbackActivity;

import java.util.Arrays;

public final class FeedbackTextWatcher implements TextWatcher {
    public final FeedbackActivity activity;

    public FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length is read from the binding's content input rather than from the passed
        // Editable. For example, 37 typed characters display as "37/200".
        TextView textView = activity.getBinding().counterText;
        // Shows the current length of the feedback input against the 200 character limit
        String format = String.format("%d/%d",
                Arrays.copyOf(new Object[]{Integer.valueOf(activity.getBinding().contentInput.getText().length()), Integer.valueOf(200)}, 2));
        textView.setText(format);
    }

}
