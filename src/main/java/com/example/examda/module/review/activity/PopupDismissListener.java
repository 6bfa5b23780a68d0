/*
 * Redraws the comment list when a popup closes. The tag was already cleared, so getView restores
 * the normal background of the highlighted text.
 */
package com.example.examda.module.review.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final R07_CourseEvaluationActivity activity;

    PopupDismissListener(R07_CourseEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.adapter.notifyDataSetChanged();
    }

}
