/*
 * Sends the ids of the articles marked in activity.records to the delete task. An empty selection
 * only shows a toast.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.model.NewsItem;
import com.bravoza.library.methods.util.ToastUtil;

/**
 * The delete bar: removes the marked articles from the collection (task 4). The ids go to the
 * server comma-separated.
 */
class InformationSubmitClickListener implements View.OnClickListener {
	final C21_InformationCollectionActivity activity;

	InformationSubmitClickListener(C21_InformationCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With nothing marked, no request is sent.
		if (activity.records.size() <= 0) {
			ToastUtil.show(activity.activity, "请选择要删除的收藏");
			return;
		}
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < activity.records.size(); i++) {
			// A comma goes before every id except the first. For example, marked ids 12 and 7 give
			// "12,7".
			if (i > 0) {
				ids.append(",");
			}
			ids.append(((NewsItem) activity.records.get(i)).getNewsId());
		}
		// The ids must be stored in content before polling, because task 4's createMessage reads
		// them from there.
		activity.content = ids.toString();
		activity.networkTask.startPolling(4, activity.requestCallback);
	}
}
