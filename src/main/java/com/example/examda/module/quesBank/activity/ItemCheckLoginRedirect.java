/*
 * Login action for ItemCheckClickListener's prompt: it opens the user login screen from the exam
 * activity. Nothing is queued here, so the paper needs another click after login.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class ItemCheckLoginRedirect implements View.OnClickListener {
    final ItemCheckClickListener parent;

    ItemCheckLoginRedirect(ItemCheckClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.exam.startActivity(new Intent(parent.adapter.exam.activity, O01_UserLoginActivity.class));
    }
}
