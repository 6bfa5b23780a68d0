/*
 * Handles a click on a group row's action text by opening a ChoiceDialog. The dialog gets one
 * handler that starts the group's exercise with the remove extra and one that starts it without.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.ChoiceDialog;

class ChapterGroupDialogListener implements View.OnClickListener {
	final ChapterExpandableAdapter owner;
	private final int groupPosition;
	
	ChapterGroupDialogListener(ChapterExpandableAdapter owner, int groupPosition) {
		this.owner = owner;
		this.groupPosition = groupPosition;
	}
	
	@Override
	public void onClick(View v) {
		ChoiceDialog.show(owner.wrongfolder.activity, null,
				new ChapterGroupRemoveStartListener(this, groupPosition), 
				new ChapterGroupStartListener(this, groupPosition));
	}
}
