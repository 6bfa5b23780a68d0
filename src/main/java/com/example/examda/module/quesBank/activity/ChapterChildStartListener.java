/*
 * Starts Q18_DoExcise in wrong-folder mode for one child chapter without the remove extra, after
 * setting needRefresh on the wrong-folder screen. It is the second handler that
 * ChapterChildDialogListener passes to ChoiceDialog.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.ChapterNode;

class ChapterChildStartListener implements View.OnClickListener {
	final ChapterChildDialogListener owner;
	private final int groupPosition, childPosition;
	ChapterChildStartListener(ChapterChildDialogListener owner, int groupPosition, int childPosition) {
		this.owner = owner;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}
	@Override
	public void onClick(View v) {
		owner.owner.wrongfolder.needRefresh = true;
		Intent intent = new Intent(owner.owner.context, Q18_DoExcise.class); 
		Bundle bundle = new Bundle();
		bundle.putString("type", owner.owner.wrongfolder.getString(R.string.mode_wrongfolder));
		bundle.putInt("id", 0);
		bundle.putInt("examType", 0);
		// The group and child positions come from the row's binding time and index the adapter's
		// groups list as it is now.
		bundle.putString("chapterId", ((ChapterNode) ((ChapterNode) owner.owner.groups.get(groupPosition)).getChildren().get(childPosition)).getChapterId());
		intent.putExtras(bundle);
		owner.owner.context.startActivity(intent);
	}
}
