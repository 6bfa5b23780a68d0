/*
 * Loads the tapped LinkItem's URL into the exam-check screen's own web view, so the list stays in
 * place; the position indexes the activity's items list.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.examda.model.LinkItem;

/**
 * A tapped link opens in the screen's web view.
 */
class ExamCheckItemClickListener implements AdapterView.OnItemClickListener {
	final C22_ExamCheck activity;

	ExamCheckItemClickListener(C22_ExamCheck activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.webView.loadUrl(((LinkItem) activity.items.get(position)).getUrl());
	}
}
