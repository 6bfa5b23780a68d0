/*
 * Empties the search activity's input field on click; the stored keyword and the shown results
 * stay as they are.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {

    final C19_SeacherDetails activity;

    ClearSearchClickListener(C19_SeacherDetails searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
    }

}
