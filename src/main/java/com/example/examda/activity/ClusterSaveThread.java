/*
 * Background thread that sends a cluster's class id to TikuApi.addUserTag, so
 * ClusterClickListener's network call stays off the UI thread.
 */
package com.example.examda.activity;

import com.example.examda.api.TikuApi;
import com.example.examda.model.CategoryNode;

class ClusterSaveThread extends Thread {

    /**
     * The node from the tap; only its class id is sent.
     */
    private final CategoryNode item;
    final ClusterClickListener parent;

    ClusterSaveThread(ClusterClickListener ClusterClickListener, CategoryNode item) {
        parent = ClusterClickListener;
        this.item = item;
    }

    @Override
    public void run() {
        new TikuApi().addUserTag(parent.activity.activity, item.getClassId());
    }
}
