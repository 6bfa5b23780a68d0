/*
 * Reuses the news list fragment's view and starts that fragment's request as soon as the view is
 * made.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A column page of the core-point screen: the column's news list, whose column id is the target
 * request code the pager sets. Unlike a tab of the news screen it loads as soon as its view exists,
 * because the pager may show it before any later visibility change.
 */
public class CorePointListFragment extends NewsListFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Called after super.onCreateView, so the list and state views it fills already exist.
		loadData();
		return view;
	}
}
