/*
 * Runs the nickname update request for the change-nickname screen and reacts to its outcome
 * through MessageHandler callbacks. onStart opens a loading dialog stored on the activity, and
 * onFinish dismisses it if present. createMessage sends the trimmed nickname field. handleError
 * reports the profile as saved and hands the nickname back to the caller, while handleSuccess
 * shows a dialog with the save-failed text.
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

class ChangeNicknameTask extends MessageHandler {

    final O10_ChangeNicknameActivity activity;

    ChangeNicknameTask(O10_ChangeNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message createMessage() {

        return new AccountApi().setNickName(activity.activity,
                activity.nicknameEditText.getText().toString().trim());

    }

    @Override
    public void handleSuccess(Message msg) {
        ConfirmDialog2.show(activity.activity,
                R.string.dialog_title,
                activity.getString(R.string.msg_nickname_save_failed),
                R.string.button_confirm, new NicknameRetryListener(this));
    }

    @Override
    public void handleError(Message msg) {
        Toast.makeText(activity.activity, R.string.msg_profile_saved,
                Toast.LENGTH_SHORT).show();

        // 传数据
        Intent intent = new Intent();
        // The result carries the trimmed nickname under the key "nikename" with result code 4.
        // That is the same number OpenNicknameEditListener uses as its request code.
        intent.putExtra("nikename", activity.nicknameEditText.getText()
                .toString().trim());
        activity.setResult(4, intent);

        activity.finish();
    }

    @Override
    public void onStart() {

        activity.progressDialog = new LoadingDialog(activity.activity,
                R.string.title_please_wait, false);

    }

    @Override
    public void onFinish() {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

}
