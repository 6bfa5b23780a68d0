/*
 * Pager adapter over the activity's fragment list, where each position matches the tab at the same
 * index in activity.tabs. getCount comes from the fragment list, so tabs must be at least as long.
 * getItem marks each fragment as its own target, with the tab's class id as request code, before
 * returning it.
 */
package com.example.examda.module.quesBank.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.module.quesBank.model.ClassInfo;

import java.util.List;

class QuestionPagerAdapter2 extends FragmentStatePagerAdapter {
   final Q25_QuestionPGActivity activity;
   List fragments;

   public QuestionPagerAdapter2(Q25_QuestionPGActivity activity, FragmentManager fm, List fragments) {
      super(fm);
      this.activity = activity;
      this.fragments = fragments;
   }

   /**
    * Calls only the fragment's onDestroy, not the base class method; for a
    * PracticeOverviewFragment that stops its report polling.
    */
   @Override
   public void destroyItem(View view, int index, Object obj) {
      ((Fragment)this.fragments.get(index)).onDestroy();
   }

   @Override
   public int getCount() {
      return this.fragments.size();
   }

   @Override
   public Fragment getItem(int index) {
      // the target request code carries the class id of the tab to the fragment
      ((Fragment)this.fragments.get(index)).setTargetFragment((Fragment)this.fragments.get(index), Integer.valueOf(((ClassInfo)this.activity.tabs.get(index)).getClassId()));
      return (Fragment)this.fragments.get(index);
   }

   @Override
   public int getItemPosition(Object object) {
      // POSITION_NONE, so pages are always recreated
      return -2;
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      return super.instantiateItem(container, position);
   }
}
