/*
 * Serves the views held in activity.tabContainers as ViewPager pages, position for position.
 * instantiateItem adds the view to the pager and returns that same view as the page key, so
 * isViewFromObject can match by identity. destroyItem removes the view by position, and the list
 * must keep the same order and size while the pager is showing.
 */
package com.example.examda.module.review.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class CoursePagerAdapter extends PagerAdapter {

    final R04_CourseDetailsActivity activity;

    CoursePagerAdapter(R04_CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) activity.tabContainers.get(position));
    }

    @Override
    public int getCount() {
        return activity.tabContainers.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter's default reports every page as unchanged, so replacing a view in
        // tabContainers needs notifyDataSetChanged and more than this override.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) activity.tabContainers.get(position));
        return activity.tabContainers.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
