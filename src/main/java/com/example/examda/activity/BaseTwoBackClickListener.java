/*
 * Click listener that hands every click on its view to the BaseTwoActivity's back handling.
 */
package com.example.examda.activity;

import android.view.View;

class BaseTwoBackClickListener implements View.OnClickListener {
    final BaseTwoActivity activity;

    BaseTwoBackClickListener(BaseTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
