/*
 * Forwards every click to the owning C14_CorePointActivity's onBackPressed, so the view acts like
 * the back key.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class CorePointBackButtonListener implements View.OnClickListener {

    final C14_CorePointActivity owner;

    CorePointBackButtonListener(C14_CorePointActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }

}
