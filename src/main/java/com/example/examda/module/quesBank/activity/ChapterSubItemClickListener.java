/*
 * Handles a tap on a section in the second popup list. It labels the radio button with the section
 * name and makes that section's classId the owner's chapterId. It then starts a load with code 2
 * or 3 according to selectedTab and dismisses the popup.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

class ChapterSubItemClickListener implements AdapterView.OnItemClickListener {
	final ChapterItemClickListener2	parent;
	private final RadioButton		radio;

	ChapterSubItemClickListener(final ChapterItemClickListener2 parent, final RadioButton radio) {
		this.parent = parent;
		this.radio = radio;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int index, long arg3) {
		this.parent.owner.sectionSelected = index;
		// The section is looked up under owner.chapterIndex, which ChapterItemClickListener2 set
		// when it built this list.
		radio.setText(this.parent.owner.chapters.get(this.parent.owner.chapterIndex).getChildren().get(index).getClassName());
		this.parent.owner.chapterId = this.parent.owner.chapters.get(this.parent.owner.chapterIndex).getChildren().get(index).getClassId();
		if (this.parent.owner.selectedTab == 0)
			this.parent.owner.networkTask.startPolling(2, this.parent.owner.callback);
		else
			this.parent.owner.networkTask.startPolling(3, this.parent.owner.callback);
		this.parent.owner.popupWindow.dismiss();
	}
}
