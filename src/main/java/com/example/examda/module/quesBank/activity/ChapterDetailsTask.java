/*
 * Runs the chapter-answer request for Q23_QuestionChapterDetails as a MessageHandler. It builds
 * the request from the screen's intent extras, shows a LoadingDialog on start, and dismisses it
 * when a result arrives. Depending on message.arg2, the result opens the login screen, starts a
 * practice in Q18_DoExcise, or shows message.obj as a toast.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.TikuApi;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

class ChapterDetailsTask extends MessageHandler {

    final Q23_QuestionChapterDetails activity;

    ChapterDetailsTask(Q23_QuestionChapterDetails activity) {
        this.activity = activity;
    }

    @Override // com.bravoza.library.methods.networking.MessageHandler
    public Message createMessage() {
        // getExtras() must be non-null. Any of the four keys that is missing reads as 0, because
        // that is what Bundle.getInt returns.
        return new TikuApi().setChapterAnswer(this.activity.activity,
                this.activity.getIntent().getExtras().getInt("chapterId"),
                this.activity.getIntent().getExtras().getInt("typ"),
                this.activity.getIntent().getExtras().getInt("year"), this.activity.getIntent().getExtras().getInt("num"));
    }

    @Override // com.bravoza.library.methods.networking.MessageHandler
    public void handleSuccess(Message message) {
        onFinish();
        // When arg2 is 10001 the login activity opens; every other success shows message.obj,
        // which must then be a String.
        if (message.arg2 == 10001) {
            this.activity.startActivity(new Intent(this.activity.activity, O01_UserLoginActivity.class));
        } else {
            ToastUtil.show(this.activity.activity, (String) message.obj);
        }
    }

    @Override // com.bravoza.library.methods.networking.MessageHandler
    public void handleError(Message message) {
        // A null message is ignored entirely, so onFinish is not called on that path.
        if (message != null) {
            onFinish();
            // On this path message.obj must be an Integer log id. The practice screen receives
            // that id together with the same four extras this screen was opened with.
            if (message.arg2 == 10006) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(this.activity.activity, Q18_DoExcise.class);
                bundle.putInt("logId", ((Integer) message.obj).intValue());
                bundle.putString("type", this.activity.getString(R.string.do_practice));
                bundle.putInt("year", this.activity.getIntent().getExtras().getInt("year"));
                bundle.putInt("num", this.activity.getIntent().getExtras().getInt("num"));
                bundle.putInt("typ", this.activity.getIntent().getExtras().getInt("typ"));
                bundle.putInt("chapterId", this.activity.getIntent().getExtras().getInt("chapterId"));
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
                // Finishing removes this screen from the back stack once the practice screen has
                // been started.
                this.activity.finish();
                return;
            }
            // Any other error code is shown as a toast, so obj must be a String here.
            ToastUtil.show(this.activity.activity, (String) message.obj);
        }
    }

    @Override // com.bravoza.library.methods.networking.MessageHandler
    public void onStart() {
        // onFinish dismisses whatever dialog is stored in loadingDialog, so this assignment
        // decides which instance it closes.
        this.activity.loadingDialog = new LoadingDialog(this.activity.activity, 2131099832, false);
    }

    @Override // com.bravoza.library.methods.networking.MessageHandler
    public void onFinish() {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
    }
}
