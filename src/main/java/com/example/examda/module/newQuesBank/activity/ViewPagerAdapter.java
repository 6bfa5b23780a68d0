/*
 * Serves a list of prebuilt page views to a ViewPager, with each item acting as its own page
 * object. A page is added to the pager when it is instantiated and removed when it is destroyed.
 * The pager saves and restores no state, and the item list is public, so code that changes it must
 * call notifyDataSetChanged.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	final NQ04_ExerciseModeActivity activity;
	
	public List items;
	
	public ViewPagerAdapter(NQ04_ExerciseModeActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}
	
	// Return the number of pages
	@Override
	public int getCount() {
		// A null list gives zero pages instead of an exception.
		if(items != null)
			return items.size();
		else
			return 0;
	}
	
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// A plain identity test is enough because instantiateItem returns the view itself as the
		// page key.
		return arg0 == arg1;
	}
	
	// Remove a page for the given position
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View) object);
	}
	
	// Create the page for the given position
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager)container).addView((View) items.get(position), 0);
		// The view is inserted at child index 0, and the same view is returned so that
		// isViewFromObject matches it.
		return items.get(position);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager keeps no adapter state to restore later.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}
}
