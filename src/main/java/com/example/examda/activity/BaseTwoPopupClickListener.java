/*
 * On click, builds a new TagPopup anchored to the activity's title_layout view. The popup is
 * filled with the content that dataManager.createDialog returns for the stored listener, and a new
 * popup and new content are built on every click.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.tags.TagPopup;

class BaseTwoPopupClickListener implements View.OnClickListener {
	final BaseTwoActivity activity;
	private final View.OnClickListener listener;

	BaseTwoPopupClickListener(BaseTwoActivity activity, View.OnClickListener listener) {
		this.activity = activity;
		this.listener = listener;
	}
	
	@Override
	public void onClick(View v) {
		TagPopup pop = new TagPopup();
		pop.showTagPopup(activity.activity, activity.findViewById(R.id.title_layout), activity.dataManager.createDialog(activity.activity, listener));
	}
	
}
