/*
 * Drives the course list load for R01_CourseActivity through a MessageHandler: createMessage
 * builds the StudyApi request, onStart switches the screen to its content view, and the handle and
 * dispatch methods then replace that view with an error or fill activity.courseAdapter.
 * handleError is the only method that fills the list. Every other outcome ends in an error screen,
 * and all three dispatch methods show one with the same retry listener.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;

import java.util.List;

/**
 * Course list callback for R01_CourseActivity. handleSuccess and the three dispatch handlers all
 * offer a retry through activity.loadListener.
 */
class CourseListCallback extends com.bravoza.library.methods.networking.MessageHandler {

    /**
     * Owning screen; the callback reads its dataManager and courseAdapter and calls its show
     * methods, so it must outlive no more than that activity.
     */
    final R01_CourseActivity activity;

    CourseListCallback(R01_CourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message createMessage() {
        // The request is built for the chosen subject's class id.
        return new StudyApi().getBz(activity.activity, activity.dataManager.getClassMarks(activity.activity).getCourseClassId());
    }

    @Override
    public void handleSuccess(Message msg) {

        // 显示错误
        activity.showErrorWithRetry(R.drawable.error_default, activity.getString
                (R.string.err_msg_course_info), activity.loadListener, true);
    }

    @Override
    public void handleError(Message msg) {
        // msg.obj must hold a List here; the raw cast passes the elements to the adapter
        // unchecked.
        List courseList = (List) msg.obj;

        // An empty list gets an error picture with no retry, unlike the other error paths, so the
        // user cannot reload from here.
        if(courseList.size() <= 0) {
            activity.showError(R.drawable.error_policy, activity.getString(R.string.err_msg_no_suite));
        } else {
            // The placeholder is shown before the adapter receives the data, so the list is filled
            // behind it.
            activity.showPlaceholder();

            activity.courseAdapter.setData(courseList);
        }
    }

    @Override
    public void onStart() {
        activity.showContentView();
    }

    @Override
    public void dispatchStatus(Message msg) {
        // 显示错误
        activity.showErrorWithRetry(R.drawable.error_connection, activity.getString
                (R.string.err_msg_check_network), activity.loadListener, true);
    }

    @Override
    public void dispatchResult(Message msg) {
        // 显示错误
        activity.showErrorWithRetry(R.drawable.error_connection, activity.getString
                (R.string.err_msg_check_network), activity.loadListener, true);
    }

    @Override
    public void dispatchMessage(Message msg) {
        // 显示错误
        activity.showErrorWithRetry(2130837538, activity.getString
                (2131099843), activity.loadListener, true);
    }
}
