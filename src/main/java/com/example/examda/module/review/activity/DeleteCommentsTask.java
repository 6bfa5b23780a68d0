/*
 * Deletes the comments selected in the comments adapter with one request, showing a loading dialog
 * while it runs. On the handleError path it toasts success, leaves edit mode and reloads the list
 * in mode 2. On handleSuccess it shows message.obj in a failure dialog.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

class DeleteCommentsTask extends MessageHandler {
    final SubmitCommentsClickListener parent;

    DeleteCommentsTask(SubmitCommentsClickListener submitCommentsClickListener) {
        super();
        this.parent = submitCommentsClickListener;
    }

    @Override
    public Message createMessage() {
        // Selected ids are read when the message is created, so the selection at that moment is
        // what gets sent.
        return new StudyApi().deleteTaolun(this.parent.activity.activity, this.parent.activity.commentsAdapter.getSelectedIds());
    }

    @Override
    public void handleSuccess(Message message) {
        ConfirmDialog2.show(this.parent.activity.activity, R.string.operate_failed_title, (String) message.obj, R.string.operate_failed_confirm, null);
    }

    @Override
    public void handleError(Message message) {
        ToastUtil.show(this.parent.activity.activity, R.string.remove_success);
        // Leaving edit mode and then reloading page 1 makes the list and panel reflect the
        // deletion.
        this.parent.activity.editMode = false;
        this.parent.activity.updateEditPanel();
        this.parent.activity.networkTask.startPolling(2, this.parent.activity.loadCallback);
    }

    @Override
    public void onStart() {
        // A new dialog is stored on the activity each time, and onFinish dismisses the one stored
        // there.
        this.parent.activity.progressDialog = new LoadingDialog(this.parent.activity.activity, R.string.deleting_message, false);
    }

    @Override
    public void onFinish() {
        this.parent.activity.progressDialog.dismiss();
    }
}
