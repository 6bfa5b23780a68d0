/*
 * Opens the retrieve-password screen from the login screen when clicked. The login screen is not
 * finished, so it stays underneath.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class GoToRetrievePasswordListener implements android.view.View.OnClickListener {

    final O01_UserLoginActivity activity;

    GoToRetrievePasswordListener(O01_UserLoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.startActivity(new Intent(activity.activity, O03_RetrievePasswordActivity.class));

    }

}
