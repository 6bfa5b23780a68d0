/*
 * Starts a mode 1 search only when the trimmed input is non-empty and differs from the current
 * keyword, so a second tap with the same words sends nothing. The keyword is stored first because
 * the request and the title read it.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.R;

class SearchSubmitClickListener implements View.OnClickListener {

    final C19_SeacherDetails activity;

    SearchSubmitClickListener(C19_SeacherDetails searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.searchInput.getText().toString().trim().equals("") && !activity.searchInput.getText().toString().trim().equals(activity.keyword)) {
            activity.keyword = activity.searchInput.getText().toString().trim();

            activity.showTitleText(activity.keyword, R.color.title_text_color, R.color.search_bg);
            activity.networkTask.startPolling(1, activity.listener);
        }
    }

}
