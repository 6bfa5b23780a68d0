/*
 * Loads the user's course list through StudyApi for R30_MyCourseActivity and drives the screen's
 * state from the MessageHandler callbacks. onStart shows the content view. handleError receives
 * the result list and either shows an empty-state message or fills the adapter. The three dispatch
 * callbacks and handleSuccess each show an error screen, passing this task along.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.api.StudyApi;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class MyCourseLoadTask extends MessageHandler {
    final R30_MyCourseActivity activity;

    MyCourseLoadTask(R30_MyCourseActivity r30_mycourseactivity)
    {
        activity = r30_mycourseactivity;
    }

    @Override
    public Message createMessage()
    {
        return (new StudyApi()).getCourseList(activity.activity);
    }

    @Override
    public void dispatchMessage(Message message)
    {
        // This task is handed to showErrorWithRetry along with the image and the message, and the
        // boolean argument is true in every call in this class.
        activity.showErrorWithRetry(Integer.valueOf(2130837538), activity.getString(2131099843), this, true);
    }

    @Override
    public void dispatchResult(Message message)
    {
        // dispatchResult and dispatchStatus show the same image and message.
        activity.showErrorWithRetry(Integer.valueOf(2130837540), activity.getString(2131099844), this, true);
    }

    @Override
    public void dispatchStatus(Message message)
    {
        activity.showErrorWithRetry(Integer.valueOf(2130837540), activity.getString(2131099844), this, true);
    }

    @Override
    public void handleError(Message message)
    {
        List list = (List)message.obj;
        // An empty list shows a plain error through showError, with no task passed.
        if (list.size() <= 0)
        {
            activity.showError(Integer.valueOf(2130837534), activity.getString(2131099852));
            return;
        } else
        {
            // showPlaceholder runs before the adapter gets the list, and setItems refreshes the
            // rows by itself.
            activity.showPlaceholder();
            activity.adapter.setItems(list);
            return;
        }
    }

    @Override
    public void handleSuccess(Message message)
    {
        activity.showErrorWithRetry(Integer.valueOf(2130837519), activity.getString(2131099845), this, true);
    }

    @Override
    public void onStart()
    {
        activity.showContentView();
    }
}
