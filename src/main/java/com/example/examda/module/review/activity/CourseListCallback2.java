/*
 * Loads the course tabs for the chosen subject and stored area through StudyApi.getMyClass and
 * sets R29_CourseHomeActivity's views from the result. handleError stores the List in msg.obj as
 * activity.tabItems. It shows an empty view when the list has no items; otherwise it shows the
 * placeholder, loads courses and fills the content. handleSuccess and the dispatch overrides show
 * empty, server or network views that retry with this same callback.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class CourseListCallback2 extends MessageHandler {
    final R29_CourseHomeActivity activity;

    CourseListCallback2(R29_CourseHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message createMessage() {
        // The request uses the chosen subject's class id and the stored area code. The area code
        // becomes a string through concatenation with "".
        return new StudyApi().getMyClass(activity.activity, activity.dataManager.getClassMarks(activity.activity).getCourseClassId(), "" +
                activity.dataManager.getArea(activity.activity).getAreaCode());
    }

    @Override
    public void handleSuccess(Message msg) {
        // Passes this as the retry listener, so a retry runs the same request again.
        activity.showErrorWithRetry(R.drawable.mark_normal, activity.getString(R.string.empty_course_time), this, true);
    }

    @Override
    public void handleError(Message msg) {
        // tabItems is replaced before the size check, so even an empty result becomes the
        // activity's tab list.
        activity.tabItems = (List) msg.obj;
        if (activity.tabItems.size() <= 0) {
            activity.showError(R.drawable.mark_empty, activity.getString(R.string.empty_course_tab));
        } else {
            activity.showPlaceholder();
            activity.loadCourses(false);
            activity.populateContent();
        }
    }

    @Override
    public void onStart() {
        activity.showContentView();
    }

    @Override
    public void dispatchStatus(Message msg) {
        activity.showErrorWithRetry(R.drawable.mark_error, activity.getString(R.string.error_server_internal), this, true);
    }

    @Override
    public void dispatchResult(Message msg) {
        activity.showErrorWithRetry(R.drawable.mark_error, activity.getString(R.string.error_server_internal), this, true);
    }

    @Override
    public void dispatchMessage(Message msg) {
        activity.showErrorWithRetry(R.drawable.mark_network, activity.getString(R.string.error_network), this, true);
    }
}
