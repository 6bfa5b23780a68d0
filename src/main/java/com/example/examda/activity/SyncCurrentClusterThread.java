/*
 * Sends the current class marks' id to TikuApi.setDefaultTag on its own thread. The id is read
 * when run() executes, so it reflects a setClassMarks call made before start().
 */
package com.example.examda.activity;

import com.example.examda.api.TikuApi;

class SyncCurrentClusterThread extends Thread {
    final ClusterSelectClickListener owner;

    SyncCurrentClusterThread(ClusterSelectClickListener clusterSelectClickListener) {
        this.owner = clusterSelectClickListener;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        new TikuApi().setDefaultTag(this.owner.activity.activity, this.owner.activity.dataManager.getClassMarks(this.owner.activity.activity).getClassId());
    }
}
