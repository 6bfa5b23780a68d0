/*
 * Handles a click on a group row's open text. It sets needRefresh on the wrong-folder screen and
 * starts Q18_DoExcise in wrong-folder mode for the group's own chapter id, with id 0, exam type 0
 * and an empty "jiexi" extra.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.ChapterNode;

class ChapterGroupButtonListener implements View.OnClickListener {
	final ChapterExpandableAdapter owner;
	private final int groupPosition;
	
	ChapterGroupButtonListener(ChapterExpandableAdapter owner, int groupPosition) {
		this.owner = owner;
		this.groupPosition = groupPosition;
	}
	
	@Override
	public void onClick(View v) {
		owner.wrongfolder.needRefresh = true;
		Intent intent = new Intent(owner.context, Q18_DoExcise.class); 
		Bundle bundle = new Bundle();
		bundle.putString("type", owner.wrongfolder.getString(R.string.mode_wrongfolder));
		bundle.putInt("id", 0);
		bundle.putInt("examType", 0);
		bundle.putString("jiexi", "");
		// The group is read from the adapter's current groups list at click time, using the
		// position captured at bind time.
		bundle.putString("chapterId", ((ChapterNode) owner.groups.get(groupPosition)).getChapterId());
		intent.putExtras(bundle);
		owner.context.startActivity(intent);
	}

}
