/*
 * Runs a per-paper download chain for the exam list, with the downloadLoader interval selecting
 * the stage. Stage 4 fetches the paper at the head of pendingDownloads, stage 5 checks it, and
 * stage 6 or 7 fetches its questions. handleError reads each stage's reply, marks the adapter row,
 * starts the next stage and, at the end, writes the paper into QuestionDatabase. The other four
 * reply hooks drop the head entry and start stage 4 for the next queued paper. pendingDownloads
 * and downloadedList are parallel queues whose index 0 is the paper in progress.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Message;

import com.example.examda.api.TikuApi;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.PaperItem;

class ExamAnswerHandler extends com.bravoza.library.methods.networking.MessageHandler
{

    @Override
    public Message createMessage()
    {
        // Every stage reads index 0 of pendingDownloads, so the queue must be non-empty whenever
        // polling starts.
        if(exam.downloadLoader.getInterval() == 4)
            return (new TikuApi()).getExamByPaper(exam.activity, (String)exam.pendingDownloads.get(0));
        if(exam.downloadLoader.getInterval() == 5)
            return (new TikuApi()).checkExamDo(exam.activity, (String)exam.pendingDownloads.get(0), false);
        // Stages 6 and 7 parse the queued id as an integer and differ only in the last flag, which
        // is false at 6 and true at 7.
        if(exam.downloadLoader.getInterval() == 6)
            return (new TikuApi()).getExamDoPaged(exam.activity, Integer.valueOf((String)exam.pendingDownloads.get(0)).intValue(), 1, 400, false, false);
        else
            return (new TikuApi()).getExamDoPaged(exam.activity, Integer.valueOf((String)exam.pendingDownloads.get(0)).intValue(), 1, 400, false, true);
    }

    @Override
    public void handleSuccess(Message message)
    {
        // Both parallel queues lose their head together; the two cache lists are trimmed only when
        // non-empty, and the chain restarts at stage 4 only while papers remain.
        exam.pendingDownloads.remove(0);
        exam.downloadedList.remove(0);
        if(exam.cachedItems.size() > 0)
            exam.cachedItems.remove(0);
        if(exam.cachedQuestionIds.size() > 0)
            exam.cachedQuestionIds.remove(0);
        if(exam.pendingDownloads.size() > 0)
            exam.downloadLoader.startPolling(4, exam.chapterCallback);
        com.bravoza.library.methods.util.ToastUtil.show(exam.activity, (String)message.obj);
    }

    @Override
    public void onFinish()
    {
        exam.listView.onLoad();
    }

    @Override
    public void dispatchStatus(Message message)
    {
        exam.pendingDownloads.remove(0);
        exam.downloadedList.remove(0);
        if(exam.cachedItems.size() > 0)
            exam.cachedItems.remove(0);
        if(exam.cachedQuestionIds.size() > 0)
            exam.cachedQuestionIds.remove(0);
        if(exam.pendingDownloads.size() > 0)
            exam.downloadLoader.startPolling(4, exam.chapterCallback);
        com.bravoza.library.methods.util.ToastUtil.show(exam.activity, 0x7f0601dd);
    }

    @Override
    public void dispatchResult(Message message)
    {
        exam.pendingDownloads.remove(0);
        exam.downloadedList.remove(0);
        if(exam.cachedItems.size() > 0)
            exam.cachedItems.remove(0);
        if(exam.cachedQuestionIds.size() > 0)
            exam.cachedQuestionIds.remove(0);
        if(exam.pendingDownloads.size() > 0)
            exam.downloadLoader.startPolling(4, exam.chapterCallback);
        com.bravoza.library.methods.util.ToastUtil.show(exam.activity, (String)message.obj);
    }

    @Override
    public void dispatchMessage(Message message)
    {
        exam.pendingDownloads.remove(0);
        exam.downloadedList.remove(0);
        if(exam.cachedItems.size() > 0)
            exam.cachedItems.remove(0);
        if(exam.cachedQuestionIds.size() > 0)
            exam.cachedQuestionIds.remove(0);
        if(exam.pendingDownloads.size() > 0)
            exam.downloadLoader.startPolling(4, exam.chapterCallback);
        com.bravoza.library.methods.util.ToastUtil.show(exam.activity, (String)message.obj);
    }

    @Override
    public void handleError(Message message)
    {
        // With no message the chain stops here and no further stage is polled.
        if(message == null)
            return;
        if(exam.downloadLoader.getInterval() == 4)
        {
            // Kept for stage 6 or 7, which stores it as the paper detail.
            exam.lastTag = "" + message.obj;
            ((PaperItem)exam.adapter.getItems().get(((Integer)exam.downloadedList.get(0)).intValue())).setStatus(25);
            // Passing the adapter its own list makes it redraw the changed status.
            exam.adapter.replaceItems(exam.adapter.getItems());
            exam.downloadLoader.startPolling(5, exam.chapterCallback);
        } else
        if(exam.downloadLoader.getInterval() == 5)
        {
            ((PaperItem)exam.adapter.getItems().get(((Integer)exam.downloadedList.get(0)).intValue())).setStatus(61);
            exam.spareIndex = 61;
            exam.adapter.replaceItems(exam.adapter.getItems());
            // A reply of "1" selects stage 6; anything else selects stage 7.
            if(message.obj.toString().equals("1"))
                exam.downloadLoader.startPolling(6, exam.chapterCallback);
            else
                exam.downloadLoader.startPolling(7, exam.chapterCallback);
        } else
        if(exam.downloadLoader.getInterval() == 6 || exam.downloadLoader.getInterval() == 7)
        {
            exam.responseJson = "" + message.obj;
            // The paper row, the stage 4 detail and the question JSON are all keyed by the adapter
            // row at the head of downloadedList, which must still point at this paper.
            QuestionDatabase.getInstance(exam.activity).insertPaper((PaperItem)exam.adapter.getItems().get(((Integer)exam.downloadedList.get(0)).intValue()), exam.classId);
            QuestionDatabase.getInstance(exam.activity).insertDetail(((PaperItem)exam.adapter.getItems().get(((Integer)exam.downloadedList.get(0)).intValue())).getPaperId(), exam.lastTag);
            QuestionDatabase.getInstance(exam.activity).insertQuestionList(((PaperItem)exam.adapter.getItems().get(((Integer)exam.downloadedList.get(0)).intValue())).getPaperId(), exam.responseJson);
            exam.parseQuestions();
        }
    }

    final Q03_ModelExam exam;

    ExamAnswerHandler(Q03_ModelExam examModel)
    {
        exam = examModel;
    }
}
