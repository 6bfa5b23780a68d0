/*
 * Confirm action of the login-required dialog shown by CaptureImageClickListener. It opens the
 * login screen from the personal center activity, reached through the capture listener's owner
 * chain.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class CameraLoginRedirectListener implements
        android.view.View.OnClickListener {

    final CaptureImageClickListener parent;

    CameraLoginRedirectListener(CaptureImageClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.owner.activity.startActivity(new Intent(
                parent.owner.activity.activity, O01_UserLoginActivity.class));
    }

}
