/*
 * Re-filters the country code search results after every text change, passing the search field's
 * current text to the activity's filterCountries.
 */
package app.ui.handlers2;

import android.text.Editable;
import android.text.TextWatcher;

import com.melmeto.melmeto.login.ui.CountryCodeSearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeSearchWatcher implements TextWatcher {
    public final CountryCodeSearchActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
        // Kotlin null check: a null s throws before any filtering.
        Intrinsics.checkNotNullParameter(s, "s");
        // Reads the text from the binding's searchEd rather than from s, so the filter sees the
        // field's full current contents.
        activity.filterCountries(String.valueOf(activity.getBinding().searchEd.getText()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    public CountryCodeSearchWatcher(CountryCodeSearchActivity activity) {
		this.activity = activity;
	}
}
