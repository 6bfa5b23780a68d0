/*
 * Confirm action of the dialog PersonalCenterTask shows when step 1, the avatar file upload,
 * reaches handleSuccess. It reaches the personal center, its data manager and finish through the
 * task.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.bravoza.library.methods.util.ToastUtil;

class RetryHeadUploadListener implements View.OnClickListener {

    final PersonalCenterTask task;

    RetryHeadUploadListener(PersonalCenterTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {

        // When isUserMissing reports true, shows msg_forbidden_logout and closes the screen;
        // otherwise does nothing.
        if (task.activity.dataManager.isUserMissing(task.activity.activity)) {

            ToastUtil.show(task.activity.activity, R.string.msg_forbidden_logout);
            task.activity.finish();
        }

    }

}
