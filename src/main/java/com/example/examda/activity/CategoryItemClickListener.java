/*
 * Handles a tap in the right-side category drawer. It records the tapped position, redraws the
 * drawer highlight, closes the drawer and asks the current page's NewsListFragment to load the
 * favoriteList entry at that position.
 */
package com.example.examda.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.examda.module.consult.activity.NewsListFragment;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final E04_InformationActivity activity;

	CategoryItemClickListener(E04_InformationActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedCount=position;
		activity.drawerAdapter.update(activity.drawerItems, activity.selectedCount);
		activity.sideDrawer.closeRightSide();
		// loadedCount picks the load path: zero loads the entry as a category, and any other value
		// loads it by id.
		if (activity.loadedCount==0) {
			((NewsListFragment)activity.fragments.get(
				activity.currentIndex)).loadCategory((String)activity.favoriteList.get(
					position));
		} else {
			((NewsListFragment)activity.fragments.get(
				activity.currentIndex)).loadById((String)activity.favoriteList.get(
					position));
		}
	}
}
