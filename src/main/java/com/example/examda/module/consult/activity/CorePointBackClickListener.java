/*
 * Click listener that calls onBackPressed on the owning C14_CorePointActivity, making the view
 * behave as a back button.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class CorePointBackClickListener implements View.OnClickListener {

    final C14_CorePointActivity owner;

    CorePointBackClickListener(C14_CorePointActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }

}
