/*
 * Behaves like DownloadClickListener. When dataManager.isUserMissing is false, it starts the
 * owner's network task with type 4, which ExamDetailTask answers with getUserAnswer. Otherwise it
 * shows a ConfirmDialog2 login prompt using ExamDownloadCancelListener and
 * ExamDownloadLoginListener.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class ExamDownloadClickListener implements View.OnClickListener {

    final Q11_ModelexamDetails owner;

    ExamDownloadClickListener(Q11_ModelexamDetails owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!this.owner.dataManager.isUserMissing(this.owner.activity)) {
            this.owner.networkTask.startPolling(4, this.owner.callback);
        } else {
            ConfirmDialog2.show(this.owner.activity, R.string.sk_error_message_tips,
                    this.owner.getString(R.string.sk_login_validater), R.string.sk_r_detail_start2,
                    R.string.btn_cancel, new ExamDownloadCancelListener(this), new ExamDownloadLoginListener(this));
        }
    }
}
