/*
 * Flips E10_SelectClustersActivity.editMode on each click and redraws with showSelectedClusters;
 * ClusterClickListener reads that flag on later taps.
 */
package com.example.examda.activity;

import android.view.View;

class EditModeToggleListener implements View.OnClickListener {

    final E10_SelectClustersActivity activity;

    EditModeToggleListener(E10_SelectClustersActivity E10_SelectClustersActivity) {
        activity = E10_SelectClustersActivity;
    }

    @Override
    public void onClick(View view) {
        activity.editMode = !activity.editMode;
        activity.showSelectedClusters();
    }
}
