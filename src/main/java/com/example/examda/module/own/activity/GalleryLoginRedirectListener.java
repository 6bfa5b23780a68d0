/*
 * Confirm action of the login-required dialog shown by PickImageClickListener; it opens the login
 * screen from the personal center activity.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class GalleryLoginRedirectListener implements View.OnClickListener {

    final PickImageClickListener parent;

    GalleryLoginRedirectListener(PickImageClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {

        parent.owner.activity.startActivity(new Intent(parent.owner.activity.activity, O01_UserLoginActivity.class));

    }

}
