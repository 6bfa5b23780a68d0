/*
 * Pager adapter serving C14_CorePointActivity's prebuilt fragments, one per entry of owner.ids.
 * Each getItem call sets the fragment as its own target, with its id as request code. It then
 * attaches arguments by owner.type: a comma-joined list of all class ids for types 0 and 1, or the
 * child ClassInfo2 at that position for type 2. getItemPosition always returns POSITION_NONE, so
 * each notifyDataSetChanged makes the pager drop and re-add every page.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.model.ClassInfo2;

import java.io.Serializable;
import java.util.List;

class CorePointPagerAdapter extends FragmentStatePagerAdapter {

    final C14_CorePointActivity owner;
    List fragments;

    public CorePointPagerAdapter(C14_CorePointActivity owner, FragmentManager fm,
                                 List fragments) {
        super(fm);
        this.owner = owner;
        this.fragments = fragments;
    }

    /**
     * The superclass is not called; the page fragment only receives onDestroy, which in
     * CorePointChildFragment stops its poller.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((Fragment) fragments.get(position)).onDestroy();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        ((Fragment) fragments.get(position)).setTargetFragment((Fragment) fragments.get(position), Integer.valueOf((String) owner.ids.get(position)));
        if (owner.type == 0 || owner.type == 1) {
            Bundle bundle = new Bundle();
            // Example: class ids 5 and 7 build "5,7,", and the substring trims it to "5,7".
            // owner.items must not be empty, since lastIndexOf would then return -1.
            String classIds = "";
            for (int i = 0; i < owner.items.size(); i++) {
                classIds += ((ClassInfo2) owner.items.get(i)).getClassId() + ",";
            }
            bundle.putSerializable("classid", classIds.substring(0, classIds.lastIndexOf(",")));
            ((Fragment) fragments.get(position)).setArguments(bundle);
        }
        if (owner.type == 2) {
            // 传递Serializable对象到下一个Fragmen
            Bundle bundle = new Bundle();
            // The child at the page position is stored under "childList", the key
            // CorePointChildFragment reads in initViews.
            bundle.putSerializable("childList", (Serializable) ((ClassInfo2) owner.items.get(owner.currentIndex)).getChildren().get(position));
            ((Fragment) fragments.get(position)).setArguments(bundle);
        }
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
