/*
 * Pager adapter that serves fragments from a fixed list by position and reads a request code from
 * the matching tab name. getItemPosition returns POSITION_NONE, so each notifyDataSetChanged makes
 * the pager rebuild every page.
 */
package com.example.examda.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class InfoPagerAdapter extends FragmentStatePagerAdapter {
	final E04_InformationActivity activity;
	List fragments;

	public InfoPagerAdapter(E04_InformationActivity activity,
			FragmentManager fm, List fragments) {
		super(fm);
		this.activity=activity;
		this.fragments=fragments;
	}

	/**
	 * Only the fragment's onDestroy is called here; the superclass destroyItem is not called.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((Fragment)fragments.get(position)).onDestroy();
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// A tab name such as News&3 carries a code after the ampersand, and the fragment is set as
		// its own target with code 3. The part after the ampersand must parse as an integer.
		if (((String)activity.tabNames.get(position)).split("&").length>1) {
			((Fragment)fragments.get(position)).setTargetFragment(
				(Fragment)fragments.get(position),
				Integer.valueOf(((String)activity.tabNames.get(position)).split("&")[1]));
		}
		return (Fragment)fragments.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object obj=super.instantiateItem(container, position);
		return obj;
	}
}
