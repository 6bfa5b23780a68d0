/*
 * Opens news details for a tapped search result and marks it read first. Position 1 maps to
 * results index 0. The id is written to the read store and added to the activity's items list only
 * if not already there, so repeat taps add no duplicates. notifyDataSetChanged then redraws the
 * list, so the row shows as read before the details screen opens.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.module.consult.db.ReadHistoryStore;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final C19_SeacherDetails activity;

    SearchItemClickListener(C19_SeacherDetails searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // 列表首行为头部,不对应搜索结果
        if (position > 0) {
            ReadHistoryStore readStore = new ReadHistoryStore(activity.activity);
            readStore.addRead(activity.results.get(position - 1).getId());

            if (!activity.items.contains(activity.results.get(position - 1).getId())) {
                activity.items.add(activity.results.get(position - 1).getId());
            }
            activity.adapter.notifyDataSetChanged();

            Intent intent = new Intent(activity.activity, C20_NewsDetails.class);
            intent.putExtra("id", activity.results.get(position - 1).getId());
            activity.startActivity(intent);
        }
    }

}
