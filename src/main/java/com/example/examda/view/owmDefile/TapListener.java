/*
 * HotViewPager calls onSingleTap when an UP lands exactly on the DOWN coordinates and a listener
 * is set.
 */
package com.example.examda.view.owmDefile;

/**
 * Told when a HotViewPager is tapped without moving.
 */
interface TapListener {
	void onSingleTap();
}
