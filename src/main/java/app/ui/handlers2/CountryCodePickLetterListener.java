/*
 * Scrolls the country code list to the first item whose pinyin field equals the letter picked on
 * the side index.
 */
package app.ui.handlers2;

import androidx.annotation.NonNull;

import com.melmeto.melmeto.login.ui.CountryCodePickActivity;
import com.melmeto.melmeto.widget.LetterIndexView;

public final class CountryCodePickLetterListener implements LetterIndexView.Callback {
    public final CountryCodePickActivity activity;

    @Override
    public void onLetterSelected(@NonNull String letter) {
        for (int i = 0; i < activity.adapter.items.size(); i++) {
            // Exact match, first hit wins: with pinyins A, A, B, B and letter B, item 2 goes to
            // the top at offset 0; no match leaves the list where it is.
            if (activity.adapter.items.get(i).getPinyin().equals(letter)) {
                activity.layoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }

    public CountryCodePickLetterListener(CountryCodePickActivity activity) {
		this.activity = activity;
	}
}
