/*
 * Handles a category tag choice. Picking the class id already stored in the class marks does
 * nothing. Otherwise it starts NotifyThread to send the new default tag, stores the item as the
 * class marks right away without waiting for the thread, calls the optional listener with a null
 * view, and broadcasts code 3 through UserSession.
 */
package com.example.examda.store;

import android.content.Context;
import android.view.View;

import com.example.examda.model.CategoryNode;
import com.example.examda.view.tags.TagSelectListener;

class UpdateSelectListener implements TagSelectListener {
	final UserSession presenter;
	private final Context context;
	private final View.OnClickListener listener;

	UpdateSelectListener(UserSession presenter, Context context, View.OnClickListener listener) {
		this.presenter = presenter;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void onTagSelected(CategoryNode item) {
		if (presenter.getClassMarks(context) != null
				&& item.getClassId().equals(presenter.getClassMarks(context).getClassId())) {
			return;
		}
		NotifyThread thread = new NotifyThread(this, context, item);
		thread.start();
		presenter.setClassMarks(context, item);
		if (listener != null) {
			// Called with null, so the listener must not use its view argument.
			listener.onClick(null);
		}
		presenter.sendMessageBroadcast(context, 3);
	}
}
