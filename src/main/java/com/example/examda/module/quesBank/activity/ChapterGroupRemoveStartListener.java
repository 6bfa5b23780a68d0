/*
 * Starts Q18_DoExcise in wrong-folder mode for a whole group's chapter id, with the "remove" extra
 * set to "-". It runs from the group's ChoiceDialog and sets needRefresh on the wrong-folder
 * screen first.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.ChapterNode;

class ChapterGroupRemoveStartListener implements View.OnClickListener {
	final ChapterGroupDialogListener owner;
	private final int groupPosition;
	ChapterGroupRemoveStartListener(ChapterGroupDialogListener owner, int groupPosition) {
		this.owner = owner;
		this.groupPosition = groupPosition;
	}
	@Override
	public void onClick(View v) {
		owner.owner.wrongfolder.needRefresh = true;
		Intent intent = new Intent(owner.owner.context, Q18_DoExcise.class); 
		Bundle bundle = new Bundle();
		bundle.putString("type", owner.owner.wrongfolder.getString(R.string.mode_wrongfolder));
		bundle.putInt("id", 0);
		bundle.putString("remove", "-");
		bundle.putInt("examType", 0);
		// The adapter is reached as owner.owner through the dialog listener, and the group is
		// looked up by the position captured at bind time.
		bundle.putString("chapterId", ((ChapterNode) owner.owner.groups.get(groupPosition)).getChapterId());
		intent.putExtras(bundle);
		owner.owner.context.startActivity(intent);
	}

}
