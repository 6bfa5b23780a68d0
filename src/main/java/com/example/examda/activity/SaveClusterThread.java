/*
 * Calls TikuApi.deleteUserTag with the removed cluster's class id on its own thread.
 * ClusterSelectClickListener starts it after the local delete, and the result of the call is
 * ignored.
 */
package com.example.examda.activity;

import com.example.examda.api.TikuApi;
import com.example.examda.model.CategoryNode;

class SaveClusterThread extends Thread {
    final ClusterSelectClickListener owner;
    private final CategoryNode cluster;

    SaveClusterThread(ClusterSelectClickListener clusterSelectClickListener, CategoryNode categoryNode) {
        this.owner = clusterSelectClickListener;
        this.cluster = categoryNode;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        new TikuApi().deleteUserTag(this.owner.activity.activity, this.cluster.getClassId());
    }
}
