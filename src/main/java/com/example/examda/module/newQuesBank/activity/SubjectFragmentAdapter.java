/*
 * Serves one fragment per subject to the offline subject pager. The fragments list and the
 * activity's subjects list run in parallel, so index i of each must describe the same subject.
 * getItem gives each fragment its classId as an argument, which the download fragment reads when
 * it loads its papers.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.model.CategoryNode;

import java.util.List;

/**
 * 课程翻页适配器
 *
 */
class SubjectFragmentAdapter extends FragmentStatePagerAdapter {
    final NQ12_OfflineSubjectActivity activity;

    List fragments;

    public SubjectFragmentAdapter(NQ12_OfflineSubjectActivity activity,
            FragmentManager supportFragmentManager, List fragments) {
        super(supportFragmentManager);
        this.activity = activity;
        this.fragments = fragments;
    }

    /**
     * Calls onDestroy on the stored fragment in place of the base class removal.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((Fragment) fragments.get(position)).onDestroy();

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The classId is parsed with Integer.valueOf to become the request code, so it must be
     * numeric; for example, "12" gives code 12. Each fragment is set as its own target.
     */
    @Override
    public Fragment getItem(int position) {
        ((Fragment) fragments.get(position)).setTargetFragment((Fragment) fragments.get(position),
                Integer.valueOf(((CategoryNode) activity.subjects.get(position)).getClassId()));
        Bundle bundle = new Bundle();
        bundle.putString("classId",
                ((CategoryNode) activity.subjects.get(position)).getClassId());
        ((Fragment) fragments.get(position)).setArguments(bundle);
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Always returns POSITION_NONE, so every page is rebuilt whenever the data set changes.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);
        return object;
    }

}
