/*
 * Handles a click on a child row's action text by opening a ChoiceDialog on the wrong-folder
 * activity. The dialog gets two handlers: one starts the exercise with the remove extra, the other
 * starts it without.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.ChoiceDialog;

class ChapterChildDialogListener implements View.OnClickListener {
	final ChapterExpandableAdapter owner;
	private final int groupPosition, childPosition;
	ChapterChildDialogListener(ChapterExpandableAdapter owner, int groupPosition, int childPosition) {
		this.owner = owner;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}
	@Override
	public void onClick(View v) {
		// Both handlers keep this listener as owner and reach the adapter through owner.owner.
		ChoiceDialog.show(owner.wrongfolder.activity, null,
				new ChapterChildRemoveStartListener(this, groupPosition, childPosition), 
				new ChapterChildStartListener(this, groupPosition, childPosition));
    }
}
