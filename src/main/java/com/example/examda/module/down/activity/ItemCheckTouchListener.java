/*
 * In edit mode, handles a press on a download row's checkbox. It toggles the box and the item's
 * edit flag at once, then refreshes the activity's buttons and the list.
 */
package com.example.examda.module.down.activity;

import android.view.MotionEvent;
import android.view.View;

class ItemCheckTouchListener implements View.OnTouchListener {
	final DownloadListAdapter adapter;
	private final DownloadViewHolder holder;
	private final int position;
	ItemCheckTouchListener(final DownloadListAdapter adapter,
			final DownloadViewHolder holder, final int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			holder.checkBox.setChecked(!holder.checkBox.isChecked());
			adapter.items.get(position).setEditState(
					holder.checkBox.isChecked());
			adapter.activity.updateButtons();
			adapter.notifyDataSetChanged();
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		// Returning true consumes the whole gesture, so the CheckBox cannot toggle itself again on
		// release and undo the change made on ACTION_DOWN.
		return true;
	}
}
