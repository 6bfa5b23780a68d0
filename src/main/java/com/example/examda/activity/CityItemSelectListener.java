/*
 * Click listener that passes its stored AreaInfo to E11_SelectCityActivity.selectCity; the clicked
 * view is not read.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.model.AreaInfo;

class CityItemSelectListener implements View.OnClickListener {

    /**
     * Set once in the constructor, so each city entry gets its own listener.
     */
    private final AreaInfo city;
    final E11_SelectCityActivity activity;

    CityItemSelectListener(E11_SelectCityActivity e11_selectcityactivity, AreaInfo areinfo) {
        activity = e11_selectcityactivity;
        city = areinfo;
    }

    @Override
    public void onClick(View view) {
        activity.selectCity(city);
    }

}
