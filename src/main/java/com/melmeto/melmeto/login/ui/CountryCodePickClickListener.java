package com.melmeto.melmeto.login.ui;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * The search button of the country-code list: opens CountryCodeSearchActivity with the whole list
 * under "data", for request code 1000, so a picked code comes back through onActivityResult.
 */
public final class CountryCodePickClickListener implements View.OnClickListener {
    public final CountryCodePickActivity activity;

    public CountryCodePickClickListener(CountryCodePickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CountryCodeSearchActivity.class);
        intent.putExtra("data", new ArrayList<>(activity.adapter.items));
        activity.startActivityForResult(intent, 1000);
    }
}
