/*
 * Calls TikuApi.addUserTag with the cluster's class id on its own thread once started, so the tap
 * that starts it does not wait for the call; the result of the call is not used.
 */
package com.example.examda.activity;

import com.example.examda.api.TikuApi;
import com.example.examda.model.CategoryNode;

class AddClusterRemoteThread extends Thread {
    final ClusterAddClickListener owner;
    private final CategoryNode cluster;

    AddClusterRemoteThread(ClusterAddClickListener clusterAddClickListener, CategoryNode categoryNode) {
        this.owner = clusterAddClickListener;
        this.cluster = categoryNode;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        new TikuApi().addUserTag(this.owner.activity.activity, this.cluster.getClassId());
    }
}
