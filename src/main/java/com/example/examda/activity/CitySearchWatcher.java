/*
 * Refilters the city list after every edit of the search field by passing the trimmed text to
 * E11_SelectCityActivity.filterCities. The other two watcher callbacks are left empty.
 */
package com.example.examda.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the city list by the text typed into the search field.
 */
class CitySearchWatcher implements TextWatcher {
    final E11_SelectCityActivity activity;

    CitySearchWatcher(E11_SelectCityActivity e11_selectcityactivity) {
        activity = e11_selectcityactivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, deletions included, with leading and trailing spaces removed.
        activity.filterCities(s.toString().trim());
    }
}
