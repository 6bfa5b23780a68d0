/*
 * Serves the daily practice activity's pageViews list to a ViewPager, adding each stored view when
 * needed and removing it when it is destroyed. On a data change, pages tagged "loading" are
 * reported as gone, so a freshly loaded page can replace them.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class ExercisePagerAdapter extends PagerAdapter {
    final NQ10_DailyExerciseActivity activity;

    ExercisePagerAdapter(NQ10_DailyExerciseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView((View) arg2);
    }

    @Override
    public void finishUpdate(View arg0) {
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy the loading view and call instantiateItem again,
        // which picks up the replacement stored at that index.
        return "loading".equals(((View) object).getTag())
                ? PagerAdapter.POSITION_NONE
                : super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView((View) activity.pageViews.get(arg1));
        return activity.pageViews.get(arg1);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Compares by identity because instantiateItem returns the page view itself as the key.
        return arg0 == arg1;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, so pages always come from pageViews.
        return null;
    }

    @Override
    public void startUpdate(View arg0) {
    }
}
