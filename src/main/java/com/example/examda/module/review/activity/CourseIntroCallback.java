/*
 * Loads the course introduction for the intent's courseId through StudyApi.getCourseContent and
 * maps each outcome to a view state on R28_CourseIntroductionActivity. handleError shows the
 * placeholder, then fills the page from the CourseDetail in msg.obj. handleSuccess shows an
 * empty-state view with msg.obj as its text, and the status, result and message dispatches show
 * server or network errors. Every retry goes through activity.loadListener.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.module.review.model.CourseDetail;
import com.bravoza.library.methods.networking.MessageHandler;

class CourseIntroCallback extends MessageHandler {
    final R28_CourseIntroductionActivity activity;

    CourseIntroCallback(R28_CourseIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message createMessage() {
        // courseId is read from the launching intent each time the request is built.
        return new StudyApi().getCourseContent(activity.activity, activity.getIntent().getStringExtra("courseId"));
    }

    @Override
    public void handleSuccess(Message msg) {
        activity.showErrorWithRetry(R.drawable.mark_empty, (String) msg.obj, activity.loadListener, true);
    }

    @Override
    public void handleError(Message msg) {
        activity.showPlaceholder();
        activity.showDetail((CourseDetail) msg.obj);
    }

    @Override
    public void onStart() {
        activity.showContentView();
    }

    @Override
    public void dispatchStatus(Message msg) {
        // Status and result failures both show the server-error view, with retry through
        // activity.loadListener.
        activity.showErrorWithRetry(R.drawable.mark_error, activity.getString(R.string.error_server_internal), activity
                .loadListener, true);
    }

    @Override
    public void dispatchResult(Message msg) {
        activity.showErrorWithRetry(R.drawable.mark_error, activity.getString(R.string.error_server_internal), activity
                .loadListener, true);
    }

    /**
     * This override does not call super, so any message reaching it shows the network-error view.
     */
    @Override
    public void dispatchMessage(Message msg) {
        activity.showErrorWithRetry(R.drawable.mark_network, activity.getString(R.string.error_network), activity
                .loadListener, true);
    }
}
