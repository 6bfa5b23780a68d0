/*
 * Refilters the subject list after every edit of the search field by passing the trimmed text to
 * E10_SelectClustersActivity.filterClusters. The other two watcher callbacks are left empty.
 */
package com.example.examda.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the subject list by the text typed into the search field.
 */
class ClusterSearchWatcher implements TextWatcher {
    final E10_SelectClustersActivity activity;

    ClusterSearchWatcher(E10_SelectClustersActivity e10_SelectClustersActivity) {
        this.activity = e10_SelectClustersActivity;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        // Runs after every change, deletions included, so the list follows the field as the user
        // types or erases.
        this.activity.filterClusters(s.toString().trim());
    }
}
