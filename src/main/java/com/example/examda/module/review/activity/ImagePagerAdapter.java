/*
 * Serves activity.tabViews as pager pages. The view for a position is added when the pager
 * instantiates it and removed on destroy. The view itself is the page key, and isViewFromObject
 * checks it by identity.
 */
package com.example.examda.module.review.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class ImagePagerAdapter extends PagerAdapter {
    final R27_CourseDetailsActivity activity;

    ImagePagerAdapter(R27_CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) activity.tabViews.get(position));
    }

    @Override
    public int getCount() {
        // The count is read from tabViews on every call rather than stored.
        return activity.tabViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) activity.tabViews.get(position));
        return activity.tabViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View container, Object object) {
        return container == object;
    }
}
