/*
 * Runs the login flows of O01_UserLoginActivity, with networkTask's interval choosing the request:
 * 1 account login, 3 a WeChat token fetch, 4 an oauthLogin from the saved account, and 2 the user
 * label fetch that follows each of them. handleError is the path that moves on: from 1 it stores
 * the account and chains to 2, from 3 or 4 it chains straight to 2, and from 2 it finishes the
 * activity. handleSuccess shows the reply in a dialog, except at interval 2, where it forwards to
 * handleError.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.api.AccountApi;
import com.example.examda.api.TikuApi;
import com.example.examda.store.PreferenceStore;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

class LoginNetTask extends MessageHandler {
    final O01_UserLoginActivity outerActivity;

    LoginNetTask(O01_UserLoginActivity activity) {
        this.outerActivity = activity;
    }

    @Override
    public Message createMessage() {
        Message message = null;
        if (this.outerActivity.networkTask.getInterval() == 1) {
            // Every login variant empties the stored session id before its request; the interval 2
            // label fetch leaves it untouched.
            new PreferenceStore(this.outerActivity.activity).saveSessionId("");
            String account = this.outerActivity.accountInput.getText().toString().trim();
            String password = this.outerActivity.passwordInput.getText().toString().trim();
            message = new AccountApi().login(this.outerActivity.activity, account, password);
        } else if (this.outerActivity.networkTask.getInterval() == 3) {
            new PreferenceStore(this.outerActivity.activity).saveSessionId("");
            message = new AccountApi().fetchWechatToken(this.outerActivity.activity, this.outerActivity.dataManager.getToken());
        } else if (this.outerActivity.networkTask.getInterval() == 4) {
            new PreferenceStore(this.outerActivity.activity).saveSessionId("");
            message = new AccountApi().oauthLogin(this.outerActivity.activity, this.outerActivity.savedAccount, this.outerActivity.savedPassword, this.outerActivity.loginType, null, "", "");
        } else if (this.outerActivity.networkTask.getInterval() == 2) {
            message = new TikuApi().getUserLabels(this.outerActivity.activity);
        }
        return message;
    }

    @Override
    public void handleSuccess(Message message) {
        if (this.outerActivity.networkTask.getInterval() != 2) {
            this.outerActivity.loadingDialog.dismiss();
            ConfirmDialog2.show(this.outerActivity.activity, 2131099840, (String) message.obj, 2131099841, null);
            // pendingAction is reset to 0 only on this dialog path.
            this.outerActivity.pendingAction = 0;
        } else if (this.outerActivity.networkTask.getInterval() == 2) {
            // At interval 2 both outcomes end in handleError, which finishes the activity.
            handleError(message);
        }
    }

    @Override
    public void handleError(Message message) {
        if (this.outerActivity.networkTask.getInterval() == 1) {
            PreferenceStore preferenceStore = new PreferenceStore(this.outerActivity.activity);
            // After an account login, the trimmed account becomes the saved login user. The
            // password is stored with the account as its key, and the user type is marked before
            // the label fetch starts.
            preferenceStore.saveLoginUser(this.outerActivity.accountInput.getText().toString().trim());
            preferenceStore.putValue(this.outerActivity.accountInput.getText().toString().trim(), this.outerActivity.passwordInput.getText().toString().trim());
            preferenceStore.saveLoginUserType("ZHANGHAO");
            this.outerActivity.networkTask.startPolling(2, this.outerActivity.loginCallback);
        } else if (this.outerActivity.networkTask.getInterval() != 3 && this.outerActivity.networkTask.getInterval() != 4) {
            // Interval 2, or any value other than 1, 3 or 4, closes the login screen.
            this.outerActivity.finish();
        } else {
            // Intervals 3 and 4 go straight to the label fetch without saving the typed account.
            this.outerActivity.networkTask.startPolling(2, this.outerActivity.loginCallback);
        }
    }

    @Override
    public void onStart() {
        // The loading dialog opens for every login step but not for the label fetch.
        if (this.outerActivity.networkTask.getInterval() != 2)
            this.outerActivity.loadingDialog = new LoadingDialog(this.outerActivity.activity, 2131099838, false);
    }

    @Override
    public void onFinish() {
        // The dialog is dismissed here only after the label fetch, so it stays up across the
        // chained step.
        if (this.outerActivity.networkTask.getInterval() == 2)
            this.outerActivity.loadingDialog.dismiss();
    }
}
