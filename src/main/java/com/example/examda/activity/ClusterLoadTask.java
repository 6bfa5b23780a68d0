/*
 * Loads the cluster list through TikuApi.getTags and maps each MessageHandler callback to a screen
 * state of E10_SelectClustersActivity. Most failure callbacks show a placeholder with a retry
 * bound to activity.callback. handleError instead either shows the network error or, when msg.obj
 * holds entries, stores them in dataManager and reveals the list.
 */
package com.example.examda.activity;

import android.os.Message;

import android.view.View;
import com.example.examda.R;
import com.example.examda.api.TikuApi;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class ClusterLoadTask extends MessageHandler {
    final E10_SelectClustersActivity activity;

    ClusterLoadTask(E10_SelectClustersActivity e10_SelectClustersActivity) {
        this.activity = e10_SelectClustersActivity;
    }

    @Override // com.bravoza.library.methods.networking.MessageHandler
    public Message createMessage() {
        return new TikuApi().getTags(this.activity.activity);
    }

    @Override // com.bravoza.library.methods.networking.MessageHandler
    public void handleSuccess(Message msg) {
        // Shows the empty-result placeholder, with retry through activity.callback.
        this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.placeholder_cluster_add), this.activity.getString(R.string.err_info_empty), this.activity.callback, true);
    }

    @Override // com.bravoza.library.methods.networking.MessageHandler
    public void handleError(Message msg) {
        // msg.obj must be a List here; any other type throws ClassCastException at this cast.
        List list = (List) msg.obj;
        // An empty list shows the network error placeholder, and unlike the other failure states
        // it has no retry callback.
        if (list.size() <= 0) {
            this.activity.showError(Integer.valueOf(R.drawable.placeholder_network_error), this.activity.getString(R.string.err_info_network));
            return;
        }
        // Swaps visibility so the hint and scroll area show and the empty view and flowLayout are
        // hidden, before the courses are stored and showClusterList runs.
        this.activity.showPlaceholder();
        this.activity.emptyView.setVisibility(View.GONE);
        this.activity.hintView.setVisibility(View.VISIBLE);
        this.activity.scrollView.setVisibility(View.VISIBLE);
        this.activity.flowLayout.setVisibility(View.GONE);
        this.activity.dataManager.setCourses(list);
        this.activity.showClusterList();
    }

    @Override // com.bravoza.library.methods.networking.MessageHandler
    public void onStart() {
        this.activity.showContentView();
    }

    @Override // com.bravoza.library.methods.networking.MessageHandler
    public void dispatchStatus(Message msg) {
        // dispatchStatus and dispatchResult show the same request-failed placeholder with the same
        // retry.
        this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.placeholder_request_failed), this.activity.getString(R.string.err_info_retry), this.activity.callback, true);
    }

    @Override // com.bravoza.library.methods.networking.MessageHandler
    public void dispatchResult(Message msg) {
        this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.placeholder_request_failed), this.activity.getString(R.string.err_info_retry), this.activity.callback, true);
    }

    @Override // com.bravoza.library.methods.networking.MessageHandler
    public void dispatchMessage(Message msg) {
        // Data errors get their own placeholder and message but use the same retry callback.
        this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.placeholder_data_error), this.activity.getString(R.string.err_info_data), this.activity.callback, true);
    }
}
