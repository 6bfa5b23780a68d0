/*
 * Handles a tap on a subject tab in the popup; position 0 is ignored.
 */
package com.example.examda.activity;

import android.view.View;

class SubjectItemClickListener implements View.OnClickListener {
	final SubjectListAdapter adapter;
	private final int position;
	
	SubjectItemClickListener(SubjectListAdapter adapter, int position) {
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		if(position!=0){
			// When lastIndex is 0, a tap dismisses the popup and selects the tab. Otherwise the
			// tab name moves from tabNames to selectedIds, then the list is refreshed, state is
			// saved and the pages are rebuilt.
			if (adapter.activity.lastIndex==0 ) {
				adapter.activity.popupWindow.dismiss();
				adapter.activity.selectTab(position);
			}else{
				adapter.activity.selectedIds.add((String)adapter.activity.tabNames.get(position));
				adapter.activity.tabNames.remove(position);
				adapter.notifyDataSetChanged();
				adapter.activity.saveState();
				adapter.activity.refreshPages();	
			}
		}
	}
}
