/*
 * Handles a section tap for Q08_Wrongfolder. It labels the radio button with the section name
 * found under owner.chapterIndex and sets chapterId to that section's classId. It always loads
 * with code 3, whatever selectedTab holds.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

class SubChapterItemClickListener implements AdapterView.OnItemClickListener {
	final Q08_Wrongfolder				owner;
	private final RadioButton	radio;

	SubChapterItemClickListener(Q08_Wrongfolder owner, final RadioButton radio) {
		this.owner = owner;
		this.radio = radio;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int index, long arg3) {
		owner.sectionSelected = index;
		radio.setText(owner.chapters.get(owner.chapterIndex).getChildren().get(index).getClassName());
		owner.chapterId = owner.chapters.get(owner.chapterIndex).getChildren().get(index).getClassId();
		owner.networkTask.startPolling(3, owner.callback);// 按章
		owner.popupWindow.dismiss();
	}
}
