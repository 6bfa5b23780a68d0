/*
 * Applies a choice in the Q07_Record popup list. A non-empty filter string means the list shows
 * chapters, and the choice sets areaIndex to the chosen classId. An empty one means filter items,
 * and the choice sets typeIndex to the position. Either way it reloads with code 2 and closes the
 * popup.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

class SelectItemListener implements AdapterView.OnItemClickListener {
	final Q07_Record	owner;

	SelectItemListener(final Q07_Record owner, final String type, final RadioButton mode) {
		this.owner = owner;
		this.filter = type;
		this.label = mode;
	}

	private final String		filter;
	private final RadioButton	label;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int cIndex, long arg3) {
		owner.popupAdapter.setSelectedPosition(cIndex);
		// ChapterTitleAdapter's setter only stores the position, so the list is refreshed here to
		// move the check mark.
		owner.popupAdapter.notifyDataSetChanged();
		if (!filter.equals("")) {
			// 章节
			label.setText(owner.chapters.get(cIndex).getClassName());
			owner.firstLoad = false;
			owner.areaIndex = owner.chapters.get(cIndex).getClassId();
		} else {
			// 筛选
			label.setText(owner.filterItems.get(cIndex).get("title").toString());
			owner.firstLoad = false;
			owner.typeIndex = cIndex;
		}
		owner.networkTask.startPolling(2, owner.loadCallback);
		owner.popupWindow.dismiss();
	}
}
