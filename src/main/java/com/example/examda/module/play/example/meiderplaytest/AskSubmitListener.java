/*
 * Checks the ask text typed on P02_MeidiaAskActivity and starts the network request only when the
 * text is non-empty and a user is signed in. Otherwise it shows a toast or opens the login screen.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.bravoza.library.methods.util.ToastUtil;

class AskSubmitListener implements View.OnClickListener {
    final P02_MeidiaAskActivity activity;

    AskSubmitListener(P02_MeidiaAskActivity p02MeidiaAskActivity) {
        activity = p02MeidiaAskActivity;
    }

    @Override
    public void onClick(View view) {
        // The trimmed text is stored in askChapterId because AskTask.createMessage reads it from
        // there to build the request, so it must be set before polling starts.
        activity.askChapterId = activity.inputText.getText().toString().trim();
        if (this.activity.askChapterId.equals("") || this.activity.askChapterId == null) {
            ToastUtil.show(this.activity.activity, this.activity.getResources().getString(R.string.p02_un_input));
        } else if (this.activity.dataManager.isUserMissing(this.activity.activity)) {
            this.activity.startActivity(new Intent(this.activity.activity, O01_UserLoginActivity.class));
        } else {
            this.activity.networkTask.startPolling(1, this.activity.requestCallback);
        }
    }
}
