/*
 * Handles a tap on a cluster entry in E10_SelectClustersActivity. Outside edit mode it selects the
 * cluster. In edit mode it adds the cluster to the user's marks, up to 10, then clears the search
 * field and redraws the list. The shared loading flag, which ClusterAddUnlockThread clears after
 * 500 ms, drops any repeated tap in that time.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.database.GetMarksDbHelper;
import com.example.examda.model.CategoryNode;
import com.example.examda.store.UserSession;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.view.custom.ClearEditText;

class ClusterAddClickListener implements View.OnClickListener {
    final E10_SelectClustersActivity activity;
    private final CategoryNode cluster;

    ClusterAddClickListener(E10_SelectClustersActivity e10_SelectClustersActivity, CategoryNode categoryNode) {
        this.activity = e10_SelectClustersActivity;
        this.cluster = categoryNode;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.activity.editMode) {
            if (!this.activity.loading) {
                // The flag is set before the unlock thread starts, so taps in the next 500 ms
                // return at the check above.
                this.activity.loading = true;
                new ClusterAddUnlockThread(this).start();
                // Passes when the cluster is already marked or fewer than 10 marks exist. For
                // example, with 10 marks a new cluster gets the maximum toast, while a cluster
                // that is already marked just clears the field and redraws the list.
                if (UserSession.getInstance().containsMark(this.activity.activity, this.cluster.getClassId()) || this.activity.dataManager.loadMarks(this.activity.activity).size() < 10) {
                    if (!UserSession.getInstance().containsMark(this.activity.activity, this.cluster.getClassId())) {
                        // The remote add runs on its own thread, while the local saveClass runs
                        // here on the UI thread.
                        new AddClusterRemoteThread(this, this.cluster).start();
                        GetMarksDbHelper.getInstance(this.activity.activity).saveClass(this.cluster);
                        this.activity.dataManager.loadMarks(this.activity.activity);
                    }
                    ((ClearEditText) this.activity.findViewById(R.id.e08_ev)).setText("");
                    this.activity.showClusterList();
                    return;
                }
                ToastUtil.show(this.activity.activity, R.string.toast_info_marks_maximum);
                return;
            }
            return;
        }
        this.activity.selectCluster(this.cluster);
    }
}
