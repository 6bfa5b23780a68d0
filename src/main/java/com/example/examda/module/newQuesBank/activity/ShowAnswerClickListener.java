/*
 * Toggles edit mode on the offline subject screen. It flips the activity's loading flag, swaps the
 * button label, re-attaches the current subject fragment and passes the new flag to the page
 * listener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.example.examda.R;

/**
 * 切换编辑模式
 */
class ShowAnswerClickListener implements View.OnClickListener {
    final NQ12_OfflineSubjectActivity activity;

    ShowAnswerClickListener(NQ12_OfflineSubjectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loading = !activity.loading;
        if (activity.loading) {
            activity.actionButton.setText(activity.getString(R.string.string_offline_hint17));
        } else {
            activity.actionButton.setText(activity.getString(R.string.string_offline_hint15));
        }
        // The fragment is chosen by selectedTabs, so the flag applies to the subject currently on
        // screen.
        activity.onAttachFragment((Fragment) activity.fragments.get(activity.selectedTabs));
        activity.pageListener.setEditMode(activity.loading);
    }
}
