/*
 * Runs the location update request for the area screen through MessageHandler callbacks. onStart
 * creates a loading dialog kept on the activity, and onFinish dismisses it if present.
 * createMessage sends the trimmed area text. handleError reports the profile as saved and returns
 * that text, while handleSuccess shows the area-save-failed dialog.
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

class SetAreaTask extends MessageHandler {

    final O12_SetAreaActivity activity;

    SetAreaTask(O12_SetAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message createMessage() {
        return new AccountApi().setLocation(activity.activity, activity.areaEditText.getText().toString().trim());
    }

    @Override
    public void handleSuccess(Message msg) {

        ConfirmDialog2.show(activity.activity,
                R.string.dialog_title,
                activity.getString(R.string.msg_area_save_failed),
                R.string.button_confirm, new AreaRetryListener(this));
    }

    @Override
    public void handleError(Message msg) {
        Toast.makeText(activity.activity, R.string.msg_profile_saved, Toast.LENGTH_SHORT).show();

        Intent intent = new Intent();
        // The area is read again from the field here, so the result holds the text as it is when
        // the response arrives. It goes back under "area" with result code 6, the request code
        // OpenAreaEditListener uses.
        intent.putExtra("area", activity.areaEditText.getText().toString().trim());
        activity.setResult(6, intent);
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
