/*
 * Keeps the side letter index in step with the list: on every scroll it highlights the pinyin of
 * the first visible item.
 */
package app.ui.handlers2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmeto.melmeto.login.ui.CountryCodePickActivity;

public final class CountryCodePickScrollListener extends RecyclerView.OnScrollListener {
	public final CountryCodePickActivity activity;

	@Override
	public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		// The position comes from the activity's shared layoutManager and indexes the same adapter
		// items list that the letter listener searches.
		int firstVisibleItemPosition = activity.layoutManager.findFirstVisibleItemPosition();
		activity.binding.letterIndexView.setSelectText(activity.adapter.items.get(firstVisibleItemPosition).getPinyin());
	}

	@Override
	public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
		// Only delegates; a change in scroll state does not update the index.
		super.onScrollStateChanged(recyclerView, newState);
	}

	public CountryCodePickScrollListener(CountryCodePickActivity activity) {
		super();
		this.activity = activity;
	}
}
