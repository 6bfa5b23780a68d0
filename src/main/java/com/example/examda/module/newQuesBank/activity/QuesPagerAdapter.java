/*
 * Pager adapter over a list of prebuilt page Views. instantiateItem adds the view at that position
 * to the pager and returns the view itself as the page key, destroyItem removes it, and
 * isViewFromObject matches by identity. items is public, so after replacing or changing it the
 * owner has to call notifyDataSetChanged for the pager to see the new count.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class QuesPagerAdapter extends PagerAdapter {
    public List                  items;
    final NQ09_ExamModeActivity activity;
    
    public QuesPagerAdapter(NQ09_ExamModeActivity paramActivity, List items) {
        this.activity = paramActivity;
        this.items = items;
    }
    
    @Override
    public void destroyItem(View paramView, int paramInt, Object paramObject) {
        ((ViewPager) paramView).removeView((View) paramObject);
    }
    
    @Override
    public void finishUpdate(View paramView) {
        
    }
    
    @Override
    public int getCount() {
        // A null list counts as zero pages.
        int length = 0;
        if (this.items != null) {
            length = this.items.size();
        }
        return length;
    }
    
    @Override
    public Object instantiateItem(View paramView, int paramInt) {
        ((ViewPager) paramView).addView((View) this.items.get(paramInt), 0);
        return this.items.get(paramInt);
    }
    
    @Override
    public boolean isViewFromObject(View paramView, Object paramObject) {
        return paramView == paramObject;
    }
    
    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        
    }
    
    @Override
    public Parcelable saveState() {
        // Returning null means no adapter state is kept.
        return null;
    }
    
    @Override
    public void startUpdate(View paramView) {
        
    }
    
}
