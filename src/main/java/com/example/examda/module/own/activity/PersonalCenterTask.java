/*
 * Drives the three-step avatar change for the personal center. The network task's interval value
 * selects both the request built and the reaction to it. Step 1 uploads avatarFile, step 2 saves
 * the resulting image address, and step 3 logs in again with the stored credentials. Each step
 * starts the next from handleError, and pendingPath carries the address from step 1 to step 2. In
 * every step, handleSuccess dismisses the progress dialog and shows the server-not-responding
 * dialog with a step-specific retry listener.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.store.PreferenceStore;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.bravoza.library.methods.utils.BitmapUtils;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.HashMap;
import java.util.Map;

class PersonalCenterTask extends MessageHandler {

    final O09_PersonalCenterActivity activity;

    PersonalCenterTask(O09_PersonalCenterActivity activity) {
        this.activity = activity;
    }


    @Override
    public Message createMessage() {

        Message msg = null;

        // Any interval other than 1, 2 or 3 leaves msg null, and null is returned.
        switch (activity.networkTask.getInterval()) {

            case 1:

                Map uploadFileMap = new HashMap<>();
                uploadFileMap.put("233head", activity.avatarFile);
                msg = new AccountApi().uploadHeadPic(activity.activity, uploadFileMap);

                break;

            case 2:

                msg = new AccountApi().saveAvatar(activity.activity, activity.pendingPath);

                break;

            case 3:

                PreferenceStore preference = new PreferenceStore(activity.activity);

                // Uses the password login when no login type is stored, when the type is
                // "ZHANGHAO", or when the value stored under the login user is empty. Any other
                // type goes to oauthLogin with the stored union id, province and city.
                if (preference.getLoginUserType().equals("") || preference.getLoginUserType().equals("ZHANGHAO") || preference.getValue(preference.getLoginUser()).equals("")) {

                    msg = new AccountApi().login(activity.activity, preference.getLoginUser(), preference.getValue(preference.getLoginUser()));

                } else {

                    msg = new AccountApi().oauthLogin(activity.activity, preference.getLoginUser(), preference.getValue(preference.getLoginUser()), preference.getLoginUserType(), preference.getLoginUnionId(), preference.getLoginProvince(), preference.getLoginCity());

                }

                break;

        }

        return msg;
    }

    @Override
    public void handleSuccess(Message msg) {

        switch (activity.networkTask.getInterval()) {

            case 1:

                if (activity.progressDialog != null) {

                    activity.progressDialog.dismiss();

                }

                ConfirmDialog2.show(activity.activity, R.string.dialog_title, activity.getString(R.string.msg_server_not_responding), R.string.button_confirm, new RetryHeadUploadListener(this));

                break;

            case 2:

                if (activity.progressDialog != null) {

                    activity.progressDialog.dismiss();

                }

                ConfirmDialog2.show(activity.activity, R.string.dialog_title, activity.getString(R.string.msg_server_not_responding), R.string.button_confirm, new RetryProfileSaveListener(this));

                break;
            case 3:

                if (activity.progressDialog != null) {

                    activity.progressDialog.dismiss();

                }

                ConfirmDialog2.show(activity.activity, R.string.dialog_title, activity.getString(R.string.msg_server_not_responding), R.string.button_confirm, new RetryAccountSyncListener(this));

                break;

        }

    }

    @Override
    public void handleError(Message msg) {

        switch (activity.networkTask.getInterval()) {

            case 1:

                // Backslashes in the returned path become slashes before it is appended to the
                // image base address, so a\b.jpg becomes a/b.jpg. msg.obj is cast to String here,
                // and the result feeds step 2 through pendingPath.
                activity.pendingPath = "http://images.examsite.example/student/img/headpic/" + ((String) msg.obj).replace("\\", "/");

                activity.networkTask.startPolling(2, activity.asyncCallback);

                break;

            case 2:

                // The circle-cropped avatarBitmap is shown only after step 2 ends through this
                // path, just before step 3 starts.
                activity.avatarView.setImageBitmap(new BitmapUtils().toCircle(activity.avatarBitmap));

                activity.networkTask.startPolling(3, activity.asyncCallback);

                break;

            case 3:

                if (activity.progressDialog != null) {

                    activity.progressDialog.dismiss();

                }

                break;

        }

    }


}
