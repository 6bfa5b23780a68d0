/*
 * Runs off the UI thread and asks TikuApi to set the default tag for the chosen CategoryNode's
 * class id with the given context. UpdateSelectListener starts it when a different tag is picked.
 */
package com.example.examda.store;

import android.content.Context;

import com.example.examda.model.CategoryNode;
import com.example.examda.api.TikuApi;

class NotifyThread extends Thread {
	final UpdateSelectListener owner;
	private final Context context;
	private final CategoryNode item;

	NotifyThread(UpdateSelectListener owner, Context context, CategoryNode item) {
		this.owner = owner;
		this.context = context;
		this.item = item;
	}

	@Override
	public void run() {
		TikuApi api = new TikuApi();
		api.setDefaultTag(context, item.getClassId());
	}
}
