/*
 * Refresh callback for E12_InformationActivity that rebuilds selectedList from every id in
 * ReadHistoryStore, then starts the activity's network task with 2 and its callback.
 */
package com.example.examda.activity;

import com.example.examda.module.consult.db.ReadHistoryStore;
import com.example.examda.module.consult.utils.ConsultRefreshCallback;

class ConsultRefreshListener implements ConsultRefreshCallback {

    final E12_InformationActivity activity;

    ConsultRefreshListener(E12_InformationActivity e12_informationactivity) {
        activity = e12_informationactivity;
    }

    @Override
    public void onRefresh() {
        // Clearing first keeps ids from piling up as duplicates across refreshes; the ids are
        // those NewsItemClickListener records.
        activity.selectedList.clear();
        activity.selectedList.addAll((new ReadHistoryStore(activity.activity)).getAllIds());
        activity.networkTask.startPolling(2, activity.callback);
    }
}
