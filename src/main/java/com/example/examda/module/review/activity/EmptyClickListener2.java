/*
 * Click listener with an empty body. CourseChapterAdapter sets it on group rows, so taps there
 * have no effect.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class EmptyClickListener2 implements View.OnClickListener {
    final CourseChapterAdapter adapter;

    EmptyClickListener2(CourseChapterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
