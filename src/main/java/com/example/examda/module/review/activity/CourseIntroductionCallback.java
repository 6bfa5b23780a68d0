/*
 * Loads class information for the course-introduction screen, using the "myclassid" and
 * "teacherid" extras from the intent. onStart shows the content view. handleError shows the
 * placeholder and passes the returned map to access$1300. handleSuccess and the three dispatch
 * methods each replace the content with a retry screen, and the image and message depend on which
 * method ran.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.Map;

class CourseIntroductionCallback extends MessageHandler {

    final R06_CourseIntroductionActivity activity;

    CourseIntroductionCallback(R06_CourseIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message createMessage() {
        StudyApi api = new StudyApi();
        return api.getMyClassInfo(activity.activity, activity.getIntent().getStringExtra("myclassid"), activity.getIntent().getStringExtra("teacherid"));
    }

    @Override
    public void handleSuccess(Message message) {
        activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_no_discuss), activity.getString(R.string.error_no_info), activity.callback, true);
    }

    @Override
    public void handleError(Message message) {
        activity.showPlaceholder();
        // message.obj must be a Map, because it is cast without a check before being handed to the
        // activity.
        R06_CourseIntroductionActivity.access$1300(activity, (Map) message.obj);
    }

    @Override
    public void onStart() {
        activity.showContentView();
    }

    @Override
    public void dispatchStatus(Message message) {
        activity.showErrorWithRetry(Integer.valueOf(R.drawable.product_failed_icon), activity.getString(R.string.error_unknown), activity.callback, true);
    }

    @Override
    public void dispatchResult(Message message) {
        activity.showErrorWithRetry(Integer.valueOf(R.drawable.product_failed_icon), activity.getString(R.string.error_unknown), activity.callback, true);
    }

    @Override
    public void dispatchMessage(Message message) {
        // Only this path shows the network-failure image. dispatchStatus and dispatchResult use
        // the unknown-error one.
        activity.showErrorWithRetry(Integer.valueOf(R.drawable.network_failed_icon), activity.getString(R.string.error_network), activity.callback, true);
    }
}
