/*
 * Runs the gender update request for the gender screen through MessageHandler callbacks, with a
 * loading dialog opened in onStart and dismissed in onFinish. createMessage sends genderValue as a
 * decimal string, such as "2". handleError reports the profile as saved and returns the value,
 * while handleSuccess shows the gender-save-failed dialog.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

class SetGenderTask extends MessageHandler {

    final O11_SetGenderActivity activity;

    SetGenderTask(O11_SetGenderActivity activity) {
        this.activity = activity;
    }


    @Override
    public Message createMessage() {
        return new AccountApi().setGender(activity.activity, String.valueOf(activity.genderValue));
    }

    @Override
    public void handleSuccess(Message msg) {
        ConfirmDialog2.show(activity.activity,
                R.string.dialog_title,
                activity.getString(R.string.msg_gender_save_failed),
                R.string.button_confirm, new GenderRetryListener(this));
    }

    @Override
    public void handleError(Message msg) {
        Toast.makeText(activity.activity, R.string.msg_profile_saved,
                Toast.LENGTH_SHORT).show();

        Intent intent = new Intent();
        // genderValue + "" turns the number into text, so 1 is sent back as "1" under "sex". It
        // uses result code 5, matching the request code of OpenGenderEditListener.
        intent.putExtra("sex", activity.genderValue + "");
        activity.setResult(5, intent);
        activity.finish();
    }

    @Override
    public void onStart() {

        activity.progressDialog = new LoadingDialog(activity.activity, R.string.title_please_wait, false);

    }

    @Override
    public void onFinish() {

        if (activity.progressDialog != null) {

            activity.progressDialog.dismiss();

        }

    }

}
