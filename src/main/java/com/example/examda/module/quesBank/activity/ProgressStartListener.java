/*
 * Starts Q18_DoExcise in wrong-folder mode for a progress row's exam type without the remove
 * extra, after setting needRefresh. It is the second handler that ProgressItemDialogListener
 * passes to ChoiceDialog.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.ErrorStats;

class ProgressStartListener implements View.OnClickListener {
	final ProgressItemDialogListener listener;
	private final int position;
	
	ProgressStartListener(ProgressItemDialogListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		listener.adapter.wrongfolder.needRefresh = true;
		Intent intent = new Intent(listener.adapter.context, Q18_DoExcise.class); 
		Bundle bundle = new Bundle();
		bundle.putString("type", listener.adapter.wrongfolder.getString(R.string.mode_wrongfolder));
		bundle.putInt("id", listener.adapter.wrongfolder.chapterId);
		bundle.putString("chapterId", "0");
		// The exam type is read through listener.adapter from the current items list at click
		// time.
		bundle.putInt("examType", ((ErrorStats) listener.adapter.items.get(position)).getExamType());
		intent.putExtras(bundle);
		listener.adapter.context.startActivity(intent);
	}
}
