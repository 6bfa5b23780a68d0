/*
 * Sends a question through StudyApi.askQuestion for the activity's current item and time, with a
 * loading dialog shown while the request runs. On success it shows a toast and closes the
 * activity; on failure it shows the returned message in a dialog.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

class AskTask extends MessageHandler {
    final P02_MeidiaAskActivity activity;

    AskTask(P02_MeidiaAskActivity p02MeidiaAskActivity) {
        super();
        activity = p02MeidiaAskActivity;
    }

    @Override
    public Message createMessage() {
        // askChapterId, the trimmed input, goes into two argument positions. The course and
        // chapter ids come from askItem, so askItem must be non-null when polling starts.
        return new StudyApi().askQuestion(this.activity.activity, "0", this.activity.askItem.getCourseId(), this.activity.askItem.getChapterId(), this.activity.askChapterId, this.activity.askChapterId, this.activity.askTime);
    }

    @Override
    public void handleError(Message message) {
		// message.obj is cast to String, so the error path expects the failure text there.
		ConfirmDialog2.show(this.activity.activity, R.string.dialog_title,
                (String) message.obj, R.string.dialog_button, null);
	}

	@Override
	public void handleSuccess(Message message) {
		ToastUtil.show(this.activity.activity, this.activity
                .getResources().getString(R.string.p02_exception_1));
		this.activity.finish();
	}

	@Override
	public void onStart() {
		// onFinish dismisses this same dialog, so onStart must have run first or loadingDialog may
		// still be null.
		this.activity.loadingDialog = new LoadingDialog(
                this.activity.activity, R.string.p02_loading_tip, false);
	}

	@Override
	public void onFinish() {
		// Dismisses the dialog created in onStart.
		this.activity.loadingDialog.dismiss();
	}

}
