/*
 * Click handler for the country code search results that sends the tapped item's code back as a
 * string under "returnData" with RESULT_OK (-1), then finishes.
 */
package app.ui.handlers2;

import android.content.Intent;

import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.login.ui.CountryCodeSearchActivity;

public final class CountryCodeSearchItemListener implements BaseAdapter.OnItemClickListener {
    public final CountryCodeSearchActivity activity;

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        // position indexes the search activity's own adapter list, not the picker's.
        intent.putExtra("returnData", String.valueOf(activity.adapter.items.get(position).getCode()));
        activity.setResult(-1, intent);
        activity.finish();
    }

    public CountryCodeSearchItemListener(CountryCodeSearchActivity activity) {
		this.activity = activity;
	}
}
