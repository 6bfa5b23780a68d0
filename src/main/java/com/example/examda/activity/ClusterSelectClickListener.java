/*
 * Handles a tap on a selected cluster chip. Outside edit mode it selects the cluster. In edit mode
 * it removes the chip, deletes the class locally, and deletes it remotely through
 * SaveClusterThread. If the removed cluster was the current one, the first remaining mark becomes
 * current and SyncCurrentClusterThread sends it.
 */
package com.example.examda.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.database.GetMarksDbHelper;
import com.example.examda.model.CategoryNode;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.List;

class ClusterSelectClickListener implements View.OnClickListener {
    final E10_SelectClustersActivity activity;
    private final CategoryNode cluster;
    private final FlowLayout layout;
    private final List list;
    private final View removableView;
    private final TextView textView;
    private final View view;

    ClusterSelectClickListener(E10_SelectClustersActivity e10_SelectClustersActivity, List list, View view, TextView textView, FlowLayout layout, View removableView, CategoryNode cluster) {
        this.activity = e10_SelectClustersActivity;
        this.list = list;
        this.view = view;
        this.textView = textView;
        this.layout = layout;
        this.removableView = removableView;
        this.cluster = cluster;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.activity.editMode) {
            // Requires more than one entry in list, so the last cluster cannot be removed; for
            // example, with one left, taps in edit mode do nothing.
            if (this.list.size() > 1 && !this.activity.loading) {
                this.activity.loading = true;
                new DelayedUnlockThread(this).start();
                // Detaching both listeners keeps the removed chip's views from starting a second
                // delete.
                this.view.setOnClickListener(null);
                this.textView.setOnClickListener(null);
                this.layout.removeView(this.removableView);
                GetMarksDbHelper.getInstance(this.activity.activity).deleteClass(this.cluster.getClassId());
                // Picks a new current cluster when no marks are stored or the deleted id equals
                // the current one. deleteClass runs first, so the replacement comes from marks
                // loaded after the delete.
                if (this.activity.dataManager.isMarksMissing(this.activity.activity) || this.cluster.getClassId().equals(this.activity.dataManager.getClassMarks(this.activity.activity).getClassId())) {
                    this.activity.dataManager.setClassMarks(this.activity.activity, (CategoryNode) this.activity.dataManager.loadMarks(this.activity.activity).get(0));
                    this.activity.dataManager.sendMessageBroadcast(this.activity.activity, 3);
                    // Started after setClassMarks, so the thread reads the new current class id.
                    new SyncCurrentClusterThread(this).start();
                }
                new SaveClusterThread(this, this.cluster).start();
                this.activity.showClusterList();
                return;
            }
            return;
        }
        this.activity.selectCluster(this.cluster);
    }
}
