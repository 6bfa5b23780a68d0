/*
 * Shows the same fixed toast on every tap and does nothing else. The text is a string literal
 * rather than a string resource.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.bravoza.library.methods.util.ToastUtil;

class ShowUnavailableToastListener implements View.OnClickListener {
    final R29_CourseHomeActivity activity;

    ShowUnavailableToastListener(R29_CourseHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.show(activity.activity, "功能暂未实现,敬请期待");
    }
}
