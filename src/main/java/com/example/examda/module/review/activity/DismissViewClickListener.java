/*
 * A tap calls PreferenceStore.saveR29 for the activity, then hides the view given at construction,
 * which need not be the tapped view.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.store.PreferenceStore;

class DismissViewClickListener implements View.OnClickListener {
    final R29_CourseHomeActivity activity;
    private final View view;

    DismissViewClickListener(R29_CourseHomeActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        new PreferenceStore(activity.activity).saveR29();
        this.view.setVisibility(View.GONE);
    }
}
