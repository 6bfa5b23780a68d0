/*
 * Turns a tapped reply row into the comment screen's selection and shows the action menu anchored
 * to that row.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.examda.model.Comment2;

/**
 * Selects the tapped reply and opens the copy / reply / report menu above it. The list's two
 * headers (the pull-to-refresh header and the comment itself) are positions 0 and 1.
 */
class MoreCommentsItemClickListener implements AdapterView.OnItemClickListener {
	final C06_MoreComments host;

	MoreCommentsItemClickListener(C06_MoreComments host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Replies start at list position 2. For example, position 4 picks comments[2], and
		// positions 0 and 1 do nothing.
		if (position > 1 && position - 2 < host.comments.size()) {
			// The index and the reply's id are stored on the host before the menu opens.
			host.position = position - 2;
			host.targetId = ((Comment2) host.comments.get(position - 2)).getId();
			host.showPopupMenu(view);
		}
	}
}
