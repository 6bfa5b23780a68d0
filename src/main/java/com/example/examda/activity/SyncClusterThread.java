/*
 * Calls TikuApi.setDefaultTag with the given cluster's class id on its own thread. The id is fixed
 * at construction, unlike SyncCurrentClusterThread, which reads the current mark when it runs.
 */
package com.example.examda.activity;

import com.example.examda.api.TikuApi;
import com.example.examda.model.CategoryNode;

class SyncClusterThread extends Thread {
    final E10_SelectClustersActivity activity;
    private final CategoryNode cluster;

    SyncClusterThread(E10_SelectClustersActivity e10_SelectClustersActivity, CategoryNode categoryNode) {
        this.activity = e10_SelectClustersActivity;
        this.cluster = categoryNode;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        new TikuApi().setDefaultTag(this.activity.activity, this.cluster.getClassId());
    }
}
