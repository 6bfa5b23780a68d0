/*
 * Posts the typed note through StudyApi.addNote for askItem's chapter at askTime, with a loading
 * dialog shown around the request. On success it shows a toast and closes the note screen; on
 * failure it shows the server text in a dialog.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

class NoteTask extends MessageHandler {
    final P03_MeidiaNoteActivity activity;

    NoteTask(P03_MeidiaNoteActivity p03MeidiaNoteActivity) {
        super();
        activity = p03MeidiaNoteActivity;
    }

    @Override
    public Message createMessage() {
        // Uses the chapter item's own chapterId and displayName, not the ChapterID extra. onCreate
        // guarantees askTime is non-empty, falling back to "0".
        return new StudyApi().addNote(this.activity.activity, this.activity.askItem.getChapterId(), this.activity.askItem.getDisplayName(), this.activity.noteText, this.activity.askTime, 1);
    }

    @Override
    public void handleError(Message message) {
        // The error text is read from message.obj as a String.
        ConfirmDialog2.show(this.activity.activity, R.string.dialog_title, (String) message.obj, R.string.dialog_button, null);
    }

    @Override
    public void handleSuccess(Message message) {
        ToastUtil.show(this.activity.activity, this.activity.getResources().getString(R.string.p03_exception_1));
        this.activity.finish();
    }

    @Override
    public void onStart() {
        // Stored on the activity so onFinish can dismiss the same instance.
        this.activity.loadingDialog = new LoadingDialog(this.activity.activity, R.string.p03_loading_tip, false);
    }

    @Override
    public void onFinish() {
        // Dismisses the dialog created in onStart.
        this.activity.loadingDialog.dismiss();
    }
}
