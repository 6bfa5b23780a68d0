/*
 * Checks that the account and password fields are both filled before starting the login request.
 * If one is empty, that field's own hint is shown as the toast text.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.bravoza.library.methods.util.ToastUtil;

class LoginSubmitListener implements android.view.View.OnClickListener {

    final O01_UserLoginActivity activity;

    LoginSubmitListener(O01_UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.accountInput.length() <= 0) {

            ToastUtil.show(activity.activity, activity.accountInput.getHint().toString());

        } else if (activity.passwordInput.length() <= 0) {

            ToastUtil.show(activity.activity, activity.passwordInput.getHint().toString());

        } else {

            // pendingAction is set to 0 before polling starts, so the value is already in place
            // when loginCallback runs.
            activity.pendingAction = 0;

            activity.networkTask.startPolling(1, activity.loginCallback);

        }

    }

}
