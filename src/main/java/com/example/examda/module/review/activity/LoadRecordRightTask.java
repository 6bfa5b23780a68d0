/*
 * Loads the records for R20_MyRecordRrightActivity through StudyApi.getAnswerPage, with arguments
 * 1 and 1000, and binds the result to the activity's list view. handleError is the callback that
 * reads message.obj as the record list and builds a RecordListAdapter from it. handleSuccess and
 * the three dispatch overrides each show an error view that retries through the activity's
 * loadCallback.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.api.StudyApi;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.ArrayList;
import java.util.List;

class LoadRecordRightTask extends MessageHandler
{

    LoadRecordRightTask(R20_MyRecordRrightActivity r20_myrecordrrightactivity)
    {
        super();
        activity = r20_myrecordrrightactivity;
    }

    @Override
    public Message createMessage()
    {
        return (new StudyApi()).getAnswerPage(activity.activity, 1, 1000);
    }

    @Override
    public void handleSuccess(Message message)
    {
        activity.showErrorWithRetry(Integer.valueOf(0x7f02000f), activity.getString(0x7f0600c5), activity.loadCallback, true);
    }

    @Override
    public void handleError(Message message)
    {
        activity.items = new ArrayList();
        activity.items = (List)message.obj;
        // An empty result shows an error view without retry. Any records replace the placeholder
        // and fill the list.
        if(activity.items.size() <= 0)
        {
            activity.showError(Integer.valueOf(0x7f02001e), activity.getString(0x7f0600cc));
        } else
        {
            activity.showPlaceholder();
            RecordListAdapter recordlistadapter = new RecordListAdapter(activity, activity.activity, activity.items);
            activity.listView.setAdapter(recordlistadapter);
            try
            {
                // 2 is View.OVER_SCROLL_NEVER. Any exception from the call is swallowed after the
                // adapter is already set.
                activity.listView.setOverScrollMode(2);
            }
            catch(Exception exception) { }
        }
    }

    @Override
    public void onStart()
    {
        activity.showContentView();
    }

    @Override
    public void dispatchStatus(Message message)
    {
        activity.showErrorWithRetry(Integer.valueOf(0x7f020024), activity.getString(0x7f0600c4), activity.loadCallback, true);
    }

    @Override
    public void dispatchResult(Message message)
    {
        activity.showErrorWithRetry(Integer.valueOf(0x7f020024), activity.getString(0x7f0600c4), activity.loadCallback, true);
    }

    @Override
    public void dispatchMessage(Message message)
    {
        activity.showErrorWithRetry(Integer.valueOf(0x7f020022), activity.getString(0x7f0600c3), activity.loadCallback, true);
    }

    final R20_MyRecordRrightActivity activity;
}
