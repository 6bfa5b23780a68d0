/*
 * Opens the registration screen from the login screen when clicked. The login screen is not
 * finished, so it stays on the back stack.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class GoToRegisterListener implements android.view.View.OnClickListener {

    final O01_UserLoginActivity activity;

    GoToRegisterListener(O01_UserLoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.startActivity(new Intent(activity.activity, O02_UserRegisterActivity.class));

    }

}
