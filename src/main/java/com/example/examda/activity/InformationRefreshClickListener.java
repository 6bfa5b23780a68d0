/*
 * Click listener that reruns E12_InformationActivity.loadData each time it is clicked; the clicked
 * view is not used.
 */
package com.example.examda.activity;

import android.view.View;

class InformationRefreshClickListener implements android.view.View.OnClickListener {

    final E12_InformationActivity activity;

    InformationRefreshClickListener(E12_InformationActivity e12_informationactivity) {
        activity = e12_informationactivity;
    }

    @Override
    public void onClick(View view) {
        activity.loadData();
    }
}
