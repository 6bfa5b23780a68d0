/*
 * Starts Q18_DoExcise in wrong-folder mode for one child chapter and sets needRefresh on the
 * wrong-folder screen first. It runs when the removal choice of the child row's ChoiceDialog is
 * picked.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.ChapterNode;

class ChapterChildRemoveStartListener implements View.OnClickListener {
	final ChapterChildDialogListener owner;
	private final int groupPosition, childPosition;
	ChapterChildRemoveStartListener(ChapterChildDialogListener owner, int groupPosition, int childPosition) {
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
		// The "remove" extra set to "-" is what sets this apart from ChapterChildStartListener. No
		// "jiexi" extra is added, unlike ChapterChildButtonListener.
		bundle.putString("remove", "-");
		// The adapter is reached through the dialog listener (owner.owner). The child's id is read
		// from the adapter's current groups list when the click happens.
		bundle.putString("chapterId", ((ChapterNode) ((ChapterNode) owner.owner.groups.get(groupPosition)).getChildren().get(childPosition)).getChapterId());
		intent.putExtras(bundle);
		owner.owner.context.startActivity(intent);
	}
}
