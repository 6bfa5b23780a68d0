/*
 * Loads the question history for NQ17_DoQuesRecordActivity: createMessage requests the history of
 * the stored class, sized by the activity's pageSize, and the records in the reply are appended to
 * the activity's adapter. Only task type 1 sends a request; any other type returns a null message,
 * and handleSuccess does nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.api.ExamApi;
import com.example.examda.model.PageInfo;
import com.example.examda.module.newQuesBank.model.HistoryData;
import com.bravoza.library.methods.networking.MessageHandler;

// 做题记录
class DoQuesRecordLoader extends MessageHandler {

    final NQ17_DoQuesRecordActivity activity;

    DoQuesRecordLoader(NQ17_DoQuesRecordActivity doQuesRecordActivity)
    {
        super();
        activity = doQuesRecordActivity;
    }

    @Override
    public Message createMessage()
    {
        // The stored class id is parsed with parseInt, which throws NumberFormatException on
        // non-numeric text.
        int i = Integer.parseInt(activity.dataManager.getClassMarks(activity.activity).getClassId());
        Object obj = null;
        switch(activity.networkTask.getInterval())
        {
        default:
            break;

        case 1:
            obj = (new ExamApi()).requestHistory(activity.activity, i,activity.pageSize);
            break;
        }
        return ((Message) (obj));
    }

    @Override
    public void handleSuccess(Message message) {

    }

    /**
     * The server's records (obj a PageInfo of HistoryData) of task type 1 fill the list, one row
     * each. Other task types are ignored.
     */
    @Override
    public void handleError(Message message) {
        switch(activity.networkTask.getInterval())
        {
        case 1:
            HistoryData data = (HistoryData) ((PageInfo) message.obj).getData();
            if(data != null && data.getHistory() != null)
                activity.adapter.addAll(data.getHistory());
            break;
        default:
            break;
        }
    }
}
