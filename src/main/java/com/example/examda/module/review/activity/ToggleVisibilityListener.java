/*
 * Toggles a dropdown scroll panel on each tap and swaps the arrow icon to match: up while the
 * panel is open, down while it is closed.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.example.examda.R;

class ToggleVisibilityListener implements View.OnClickListener {
    final R29_CourseHomeActivity activity;
    private final ScrollView panel;
    private final ImageView arrow;

    ToggleVisibilityListener(R29_CourseHomeActivity activity, ScrollView panel, ImageView hintView) {
        this.activity = activity;
        this.panel = panel;
        this.arrow = hintView;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as closed, so an INVISIBLE panel is treated as open and gets hidden.
        // BannerPageChangeListener closes the panel the same way when the page changes.
        if (this.panel.getVisibility() == View.GONE) {
            this.panel.setVisibility(View.VISIBLE);
            this.arrow.setImageResource(R.drawable.ic_up_arrow);
        } else {
            this.panel.setVisibility(View.GONE);
            this.arrow.setImageResource(R.drawable.ic_down_arrow);
        }
    }
}
