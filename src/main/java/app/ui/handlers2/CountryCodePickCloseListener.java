/*
 * Click handler that finishes the held country code picker activity; it sets no result itself, so
 * any result comes from elsewhere.
 */
package app.ui.handlers2;

import android.view.View;

import com.melmeto.melmeto.login.ui.CountryCodePickActivity;

public final class CountryCodePickCloseListener implements View.OnClickListener {
    public final CountryCodePickActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    public CountryCodePickCloseListener(CountryCodePickActivity activity) {
		this.activity = activity;
	}
}
