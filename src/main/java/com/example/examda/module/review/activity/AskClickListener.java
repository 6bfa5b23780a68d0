/*
 * Starts asking a new question. It sets host.sortType to 1, then opens the input dialog for a
 * result when a user is signed in, or the login screen otherwise.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class AskClickListener implements View.OnClickListener {
    final R08_CurriculumAnsweringActivity host;

    AskClickListener(R08_CurriculumAnsweringActivity r08_swYjsActivity) {
        this.host = r08_swYjsActivity;
    }

    @Override
    public void onClick(View v) {
        // This is set before either screen opens; the answer path in AnswerActionClickListener
        // sets 0 instead.
        this.host.sortType = 1;

        if(!this.host.dataManager.isUserMissing(this.host.activity)){
            this.host.startActivityForResult(new Intent(this.host.activity, DialogActivity.class), 0);
        } else{
            this.host.startActivity(new Intent(this.host.activity, O01_UserLoginActivity.class));
        }
    }
}
