/*
 * Click handler for the note screen's submit button. Empty trimmed text gets a toast and a missing
 * user is sent to O01_UserLoginActivity. Otherwise networkTask polls with networkTask2, the
 * NoteTask built in the activity's constructor.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.bravoza.library.methods.util.ToastUtil;

class NoteSubmitListener implements View.OnClickListener {
    final P03_MeidiaNoteActivity activity;

    NoteSubmitListener(P03_MeidiaNoteActivity p03MeidiaNoteActivity) {
        activity = p03MeidiaNoteActivity;
    }

    @Override
    public void onClick(View view) {
        // Stored on the activity because NoteTask.createMessage reads noteText when it builds the
        // addNote request.
        activity.noteText = this.activity.noteInput.getText().toString().trim();
        if (this.activity.noteText.equals("") || this.activity.noteText == null) {
            ToastUtil.show(this.activity.activity, this.activity.getResources().getString(R.string.p03_un_input));
        } else if (this.activity.dataManager.isUserMissing(this.activity.activity)) {
            this.activity.startActivity(new Intent(this.activity.activity, O01_UserLoginActivity.class));
        } else {
            this.activity.networkTask.startPolling(1, this.activity.networkTask2);
        }
    }
}
