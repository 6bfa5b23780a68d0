/*
 * Supplies one QuestionBankFragment per string in pages and passes that string to the fragment
 * under the "arg" key. The page count follows the list size.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class DailyPracticePagerAdapter extends FragmentPagerAdapter {
    final Q01_DailyPractice activity;
    private List pages;

    public DailyPracticePagerAdapter(Q01_DailyPractice q01_DailyPractice, FragmentManager fragmentManager, List list) {
        super(fragmentManager);
        this.activity = q01_DailyPractice;
        this.pages = list;
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        return this.pages.size();
    }

    @Override // android.support.v4.app.FragmentPagerAdapter
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls getItem only when it has no fragment for the position yet, so
        // a new instance is built here each time.
        QuestionBankFragment questionBankFragment = new QuestionBankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg", (String) this.pages.get(i));
        questionBankFragment.setArguments(bundle);
        return questionBankFragment;
    }
}
