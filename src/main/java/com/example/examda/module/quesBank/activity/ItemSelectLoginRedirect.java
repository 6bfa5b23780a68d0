/*
 * Login action for ItemSelectClickListener's prompt: it starts the user login activity from the
 * exam activity. It does not queue the clicked paper, which needs another click afterwards.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class ItemSelectLoginRedirect implements View.OnClickListener {
    final ItemSelectClickListener parent;

    ItemSelectLoginRedirect(ItemSelectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.exam.startActivity(new Intent(parent.adapter.exam.activity, O01_UserLoginActivity.class));
    }
}
