/*
 * Makes the same addUserTag call with the cluster's class id as AddClusterRemoteThread, but holds
 * E10_SelectClustersActivity directly instead of a click listener; run() executes on the new
 * thread after start(), and its result is discarded.
 */
package com.example.examda.activity;

import com.example.examda.api.TikuApi;
import com.example.examda.model.CategoryNode;

class AddClusterSaveThread extends Thread {
    final E10_SelectClustersActivity activity;
    private final CategoryNode cluster;

    AddClusterSaveThread(E10_SelectClustersActivity e10_SelectClustersActivity, CategoryNode categoryNode) {
        this.activity = e10_SelectClustersActivity;
        this.cluster = categoryNode;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        new TikuApi().addUserTag(this.activity.activity, this.cluster.getClassId());
    }
}
