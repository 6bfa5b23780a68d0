/*
 * Runs the per-paper download pipeline over the activity's four parallel queues. createMessage
 * builds the request for the step read from requester.getInterval(), always for the paper id at
 * the head of pendingQueue. handleError moves the pipeline forward: step 1 saves its reply and
 * starts step 2, step 2 chooses step 3 or 4 from its reply, and steps 3 and 4 write the paper, its
 * detail and its question list to the question database. handleSuccess and the three dispatch
 * callbacks each drop the head of all four queues and restart at step 1 if papers remain.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.api.ExamApi;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.PaperItem;
import com.example.examda.module.newQuesBank.model.PaperInfo;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

class MockExamTaskHandler extends MessageHandler
{
    final NQ07_MockExamActivity activity;
    
    MockExamTaskHandler(NQ07_MockExamActivity nq07_mockExamActivity)
    {
        super();
        activity = nq07_mockExamActivity;
    }

    @Override
    public Message createMessage()
    {
        Message message = null;
        // Each case yields null when pendingQueue is empty, and any step outside 1 to 4 also
        // yields null.
        switch (activity.requester.getInterval())
        {
        case 1:
            if (activity.pendingQueue.size() != 0)
                message = new ExamApi().requestPaperResult(activity.activity, Integer.valueOf(((Long)activity.pendingQueue.get(0)).toString()).intValue());
            break;
        case 2:
            if (activity.pendingQueue.size() != 0)
                message = new ExamApi().checkPaperDo(activity.activity, Integer.valueOf(((Long)activity.pendingQueue.get(0)).toString()).intValue(), false);
            break;
        case 3:
            if (activity.pendingQueue.size() != 0)
                message = new ExamApi().requestPaperDoPage(activity.activity, Integer.valueOf(((Long)activity.pendingQueue.get(0)).toString()).intValue(), 1, 500, false, false);
            break;
        case 4:
            if (activity.pendingQueue.size() != 0)
                message = new ExamApi().requestPaperDoPage(activity.activity, Integer.valueOf(((Long)activity.pendingQueue.get(0)).toString()).intValue(), 1, 500, false, true);
            break;
        default:
            break;
        }
        return message;
    }

    @Override
    public void handleSuccess(Message paramMessage)
    {
        // Pops the head of every queue together so the four queues stay aligned on the same paper;
        // each pop is guarded, so an already empty queue is skipped.
        if (activity.pendingQueue.size() > 0)
            activity.pendingQueue.remove(0);
        if (activity.positionQueue.size() > 0)
            activity.positionQueue.remove(0);
        if (activity.taskQueue.size() > 0)
            activity.taskQueue.remove(0);
        if (activity.queuedIds.size() > 0)
            activity.queuedIds.remove(0);
        if (activity.pendingQueue.size() > 0)
            activity.requester.startPolling(1, activity.downloadListener);
    }


    @Override
    public void handleError(Message paramMessage)
    {
        switch (activity.requester.getInterval())
        {
        case 1:
            if (activity.pendingQueue.size() != 0)
            {
                // The step-1 reply is kept in lastTip; steps 3 and 4 store it as the paper detail
                // and skip all database writes while it is null.
                activity.lastTip = paramMessage.obj.toString();
                // clickNum goes to 25, 50 and 75 as steps 1, 2 and 3 or 4 reply, and
                // PaperListAdapter animates a queued row once its clickNum is nonzero.
                if (activity.examAdapter != null && activity.positionQueue.size() > 0)
                {
                    ((PaperInfo)activity.examAdapter.getItem((Integer)activity.positionQueue.get(0))).setClickNum(25);
                    activity.examAdapter.notifyDataSetChanged();
                }
                activity.requester.startPolling(2, activity.downloadListener);
            }
            break;
        case 2:
            // Step 2 expects a numeric String reply; any other object returns here without
            // starting a step or popping the queues, and non-numeric text makes parseInt throw.
            if (!(paramMessage.obj instanceof String))
                return;
            int value = Integer.parseInt(paramMessage.obj.toString());
            if (activity.examAdapter != null && activity.positionQueue.size() > 0)
            {
                ((PaperInfo)activity.examAdapter.getItem((Integer)activity.positionQueue.get(0))).setClickNum(50);
                activity.examAdapter.notifyDataSetChanged();
            }
            // A reply of 1 leads to step 3 and a reply of 2 to step 4; for example the text "2"
            // calls startPolling(4), while any other number starts no further step.
            if (value == 1)
                activity.requester.startPolling(3, activity.downloadListener);
            else if (value == 2)
                activity.requester.startPolling(4, activity.downloadListener);
            break;
        case 3:
        case 4:
            if (activity.examAdapter != null && activity.positionQueue.size() > 0)
            {
                ((PaperInfo)activity.examAdapter.getItem((Integer)activity.positionQueue.get(0))).setClickNum(75);
                activity.examAdapter.notifyDataSetChanged();
            }
            activity.json = paramMessage.obj.toString();
            // The paper row is stored under the activity's classId as text, while the detail and
            // the question list are both keyed by the head paper id's string.
            if (activity.json != null && activity.lastTip != null)
            {
                PaperItem paper = PaperInfo.toReport((PaperInfo)activity.examAdapter.getItem(((Integer)activity.positionQueue.get(0)).intValue()));
                QuestionDatabase.getInstance(activity.activity).insertPaper(paper, new StringBuilder(String.valueOf(activity.classId)).toString());
                QuestionDatabase.getInstance(activity.activity).insertDetail(((Long)activity.pendingQueue.get(0)).toString(), activity.lastTip);
                QuestionDatabase.getInstance(activity.activity).insertQuestionList(((Long)activity.pendingQueue.get(0)).toString(), activity.json);
                // handleDownloadResponse gets the head id only after all three inserts.
                activity.handleDownloadResponse((Long)activity.pendingQueue.get(0));
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void dispatchStatus(Message paramMessage)
    {
        if (activity.pendingQueue.size() > 0)
            activity.pendingQueue.remove(0);
        if (activity.positionQueue.size() > 0)
            activity.positionQueue.remove(0);
        if (activity.taskQueue.size() > 0)
            activity.taskQueue.remove(0);
        if (activity.queuedIds.size() > 0)
            activity.queuedIds.remove(0);
        if (activity.pendingQueue.size() > 0)
            activity.requester.startPolling(1, activity.downloadListener);
        // Advances the queues the same way as handleSuccess, then shows a fixed message resource.
        ToastUtil.show(activity.activity, 2131100125);
    }

    @Override
    public void dispatchResult(Message paramMessage)
    {
        if (activity.pendingQueue.size() > 0)
            activity.pendingQueue.remove(0);
        if (activity.positionQueue.size() > 0)
            activity.positionQueue.remove(0);
        if (activity.taskQueue.size() > 0)
            activity.taskQueue.remove(0);
        if (activity.queuedIds.size() > 0)
            activity.queuedIds.remove(0);
        if (activity.pendingQueue.size() > 0)
            activity.requester.startPolling(1, activity.downloadListener);
        // Shows the message's obj as the toast text, so obj must be a String for the cast to
        // succeed.
        ToastUtil.show(activity.activity, (String)paramMessage.obj);
    }

    @Override
    public void dispatchMessage(Message paramMessage)
    {
        if (activity.pendingQueue.size() > 0)
            activity.pendingQueue.remove(0);
        if (activity.positionQueue.size() > 0)
            activity.positionQueue.remove(0);
        if (activity.taskQueue.size() > 0)
            activity.taskQueue.remove(0);
        if (activity.queuedIds.size() > 0)
            activity.queuedIds.remove(0);
        if (activity.pendingQueue.size() > 0)
            activity.requester.startPolling(1, activity.downloadListener);
        ToastUtil.show(activity.activity, (String)paramMessage.obj);
    }

}
