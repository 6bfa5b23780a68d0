/*
 * Handles a click on a child chapter row's action button. It sets needRefresh on the owning
 * wrong-folder screen, then starts Q18_DoExcise in wrong-folder mode for that child chapter, with
 * id 0, exam type 0 and an empty "jiexi" extra.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.ChapterNode;

class ChapterChildButtonListener implements View.OnClickListener {
	final ChapterExpandableAdapter owner;
	private final int groupPosition, childPosition;
	ChapterChildButtonListener(ChapterExpandableAdapter owner, int groupPosition, int childPosition) {
		this.owner = owner;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}
	@Override
	public void onClick(View v) {
		owner.wrongfolder.needRefresh = true;
		Intent intent = new Intent(owner.context, Q18_DoExcise.class); 
		Bundle bundle = new Bundle();
		bundle.putString("type", owner.wrongfolder.getString(R.string.mode_wrongfolder));
		bundle.putInt("id", 0);
		bundle.putString("jiexi", "");
		bundle.putInt("examType", 0);
		// The positions are the ones captured when the row was bound. The child's chapter id is
		// read at click time from the adapter's current groups list, so that list must still hold
		// those positions.
		bundle.putString("chapterId", ((ChapterNode) ((ChapterNode) owner.groups.get(groupPosition)).getChildren().get(childPosition)).getChapterId());
		intent.putExtras(bundle);
		owner.context.startActivity(intent);
	}

}
