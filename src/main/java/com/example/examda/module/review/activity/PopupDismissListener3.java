/*
 * ShowPopupClickListener passes this listener to createDialog; a click makes the home activity
 * reload user info.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class PopupDismissListener3 implements View.OnClickListener {
    final ShowPopupClickListener owner;

    PopupDismissListener3(ShowPopupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.loadUserInfo();
    }
}
