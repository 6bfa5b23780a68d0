/*
 * Handles a click on a progress row's action button. It sets needRefresh, then starts Q18_DoExcise
 * in wrong-folder mode for the row's exam type, with an empty "jiexi" extra.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.ErrorStats;

class ProgressButtonListener implements View.OnClickListener {
	final ProgressAdapter adapter;
	private final int position;
	
	ProgressButtonListener(ProgressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.wrongfolder.needRefresh = true;
		Intent intent = new Intent(adapter.context, Q18_DoExcise.class); 
		Bundle bundle = new Bundle();
		bundle.putString("type", adapter.wrongfolder.getString(R.string.mode_wrongfolder));
		// Unlike the chapter listeners, the numeric id comes from the screen's chapterId and the
		// string chapterId is fixed at "0".
		bundle.putInt("id", adapter.wrongfolder.chapterId);
		bundle.putString("chapterId", "0");
		bundle.putString("jiexi", "");
		// The exam type is read from the adapter's current items at click time, using the position
		// captured at bind time.
		bundle.putInt("examType", ((ErrorStats) adapter.items.get(position)).getExamType());
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}

}
