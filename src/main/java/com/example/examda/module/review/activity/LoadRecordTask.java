/*
 * Loads the question records for R19_MyRecordLeftActivity through StudyApi.getQaList and binds the
 * result to the activity's list view. handleError reads message.obj as the record list and builds
 * a RecordAdapter, which is also kept on the activity. handleSuccess and the three dispatch
 * overrides each show an error view that retries through the activity's loadCallback.
 * handleSuccess additionally closes the screen when the data manager reports no user.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.api.StudyApi;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.ArrayList;
import java.util.List;

class LoadRecordTask extends MessageHandler
{

    LoadRecordTask(R19_MyRecordLeftActivity r19_myrecordleftactivity)
    {
        super();
        activity = r19_myrecordleftactivity;
    }

    @Override
    public Message createMessage()
    {
        return (new StudyApi()).getQaList(activity.activity, "0", 1, 1000, 1);
    }

    @Override
    public void handleSuccess(Message message)
    {
        activity.showErrorWithRetry(Integer.valueOf(0x7f02000f), activity.getString(0x7f0600c5), activity.loadCallback, true);
        // After the retry view is shown, a missing user ends the screen with a toast.
        if(activity.dataManager.isUserMissing(activity.activity))
        {
            ToastUtil.show(activity.activity, 0x7f06010b);
            activity.finish();
        }
    }

    @Override
    public void handleError(Message message)
    {
        activity.items = new ArrayList();
        activity.items = (List)message.obj;
        if(activity.items.size() <= 0)
        {
            // An empty result shows an error view without retry. Any records replace the
            // placeholder and fill the list.
            activity.showError(Integer.valueOf(0x7f02001e), activity.getString(0x7f0600cc));
        } else
        {
            activity.showPlaceholder();
            // The adapter is stored on the activity as well as set on the list.
            activity.adapter = new RecordAdapter(activity, activity.activity, activity.items);
            activity.listView.setAdapter(activity.adapter);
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

    final R19_MyRecordLeftActivity activity;
}
