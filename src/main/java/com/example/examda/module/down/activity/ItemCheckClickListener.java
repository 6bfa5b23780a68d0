/*
 * In edit mode, handles a click on a download row: it flips the row's checkbox, copies the new
 * state into the item's edit flag, then refreshes the activity's buttons and the list.
 */
package com.example.examda.module.down.activity;

import android.view.View;

class ItemCheckClickListener implements View.OnClickListener {
	final DownloadListAdapter adapter;
	private final DownloadViewHolder holder;
	private final int position;
	ItemCheckClickListener(final DownloadListAdapter adapter,
			final DownloadViewHolder holder, final int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}
	public void onClick(View view) {
		// The item at this position is read at click time, so the position must still match the
		// adapter's current items.
		holder.checkBox.setChecked(!holder.checkBox.isChecked());
		adapter.items.get(position).setEditState(
				holder.checkBox.isChecked());
		adapter.activity.updateButtons();
		adapter.notifyDataSetChanged();
	}
}
