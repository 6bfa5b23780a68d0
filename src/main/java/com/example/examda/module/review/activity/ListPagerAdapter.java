/*
 * Pager adapter over a fixed list of page views. Position i adds and removes pages.get(i), and
 * each page serves as its own key object, which isViewFromObject matches by identity.
 */
package com.example.examda.module.review.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class ListPagerAdapter extends PagerAdapter {

    public ListPagerAdapter(R29_CourseHomeActivity r29_coursehomeactivity, ArrayList arraylist)
    {
        activity = r29_coursehomeactivity;
        pages = arraylist;
    }

    @Override
    public void destroyItem(View view, int i, Object obj)
    {
        ((ViewPager)view).removeView((View)pages.get(i));
    }

    @Override
    public int getCount()
    {
        return pages.size();
    }

    @Override
    public int getItemPosition(Object obj)
    {
        // Defers to PagerAdapter, which reports POSITION_UNCHANGED, so pages keep their positions
        // on notifyDataSetChanged.
        return super.getItemPosition(obj);
    }

    @Override
    public Object instantiateItem(View view, int i)
    {
        ((ViewPager)view).addView((View)pages.get(i));
        return pages.get(i);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }

    /**
     * Raw list; every element must be a View, because both add and remove cast it.
     */
    private ArrayList pages;
    final R29_CourseHomeActivity activity;
}
