/*
 * Handles a click on a progress row's detail text by opening a ChoiceDialog. The dialog gets a
 * handler that starts the row's exercise with the remove extra and one that starts it without.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.ChoiceDialog;

class ProgressItemDialogListener implements View.OnClickListener {
	final ProgressAdapter adapter;
	private final int position;
	
	ProgressItemDialogListener(ProgressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		ChoiceDialog.show(adapter.wrongfolder.activity, null,
				new ProgressRemoveStartListener(this, position), 
				new ProgressStartListener(this, position));
	}
}
