/*
 * Starts Q18_DoExcise in wrong-folder mode for a group's chapter id without the remove extra,
 * after setting needRefresh. It is the second handler that ChapterGroupDialogListener passes to
 * ChoiceDialog.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.ChapterNode;

class ChapterGroupStartListener implements View.OnClickListener {
	final ChapterGroupDialogListener owner;
	private final int groupPosition;
	
	ChapterGroupStartListener(ChapterGroupDialogListener owner, int groupPosition) {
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
		bundle.putInt("examType", 0);
		bundle.putString("chapterId", ((ChapterNode) owner.owner.groups.get(groupPosition)).getChapterId());
		intent.putExtras(bundle);
		owner.owner.context.startActivity(intent);
	}

}
