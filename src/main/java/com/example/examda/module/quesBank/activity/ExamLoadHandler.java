/*
 * Loads pages of the exam list and feeds them to the adapter, with the loader interval telling the
 * kind of load: intervals 1 and 2 replace the list and interval 3 appends to it. createMessage
 * picks the plain list request when hasMore is set and the filtered request otherwise. handleError
 * reads the PageInfo reply and updates paging state and pull-to-load. The other reply hooks show a
 * full retry overlay for interval 1 and a toast for intervals 2 and 3.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Message;

import com.example.examda.api.TikuApi;
import com.example.examda.model.PageInfo;
import com.example.examda.model.ResultBundle;

import java.util.List;

class ExamLoadHandler extends com.bravoza.library.methods.networking.MessageHandler
{

    @Override
    public Message createMessage()
    {
        // Normal mode passes 0 where the other mode passes 2; the filtered request also sends
        // chapter, page and current-page state with a page size of 10.
        if(!exam.hasMore)
            if(exam.isNormalMode)
                return (new TikuApi()).getExamListByFilter(exam.activity, Integer.valueOf(exam.classId).intValue(), exam.subjectId, exam.chapterCount, exam.pageNumber, exam.totalPages, 0, exam.currentPage, 10);
            else
                return (new TikuApi()).getExamListByFilter(exam.activity, Integer.valueOf(exam.classId).intValue(), exam.subjectId, exam.chapterCount, exam.pageNumber, exam.totalPages, 2, exam.currentPage, 10);
        if(exam.isNormalMode)
            return (new TikuApi()).getExamList(exam.activity, Integer.valueOf(exam.classId).intValue(), 10, 0);
        else
            return (new TikuApi()).getExamList(exam.activity, Integer.valueOf(exam.classId).intValue(), 10, 2);
    }

    @Override
    public void handleSuccess(Message message)
    {
        if(exam.loader.getInterval() == 1)
        {
            // A non-zero arg2 shows the reply text in the retry overlay; zero falls back to a
            // fixed string.
            if(message.arg2 != 0)
                exam.showErrorWithRetry(Integer.valueOf(0x7f020022), (String)message.obj, exam.questionCallback, true);
            else
                exam.showErrorWithRetry(Integer.valueOf(0x7f02000f), exam.getString(0x7f0600c5), exam.questionCallback, true);
        } else
        {
            com.bravoza.library.methods.util.ToastUtil.show(exam.activity, (String)message.obj);
        }
    }

    @Override
    public void onStart()
    {
        // Only the interval-1 load switches to the content view when it starts.
        if(exam.loader.getInterval() == 1)
            exam.showContentView();
    }

    @Override
    public void dispatchMessage(Message message)
    {
        if(exam.loader.getInterval() == 1)
            exam.showErrorWithRetry(Integer.valueOf(0x7f020022), exam.getString(0x7f0600c3), exam.questionCallback, true);
        else
        if(exam.loader.getInterval() == 2 || exam.loader.getInterval() == 3)
            com.bravoza.library.methods.util.ToastUtil.show(exam.activity, (String)message.obj);
    }

    @Override
    public void handleError(Message message)
    {
        if(message != null)
        {
            exam.showPlaceholder();
            // The reply must carry a PageInfo whose data is a ResultBundle; total and page are
            // stored before the list is applied.
            PageInfo info = (PageInfo)message.obj;
            exam.totalQuestions = info.getTotal();
            exam.currentPage = info.getPage();
            ResultBundle bundle = (ResultBundle)info.getData();
            List list = null;
            // The subject, area and year lists are read only on the hasMore path, which matches
            // the plain list request in createMessage.
            if(exam.hasMore)
            {
                exam.subjects = bundle.getEntries();
                list = bundle.getRecords();
                exam.areas = bundle.getAreas();
                exam.years = bundle.getLabels();
            } else
            {
                list = bundle.getRecords();
            }
            switch(exam.loader.getInterval())
            {
            case 1:
                exam.adapter.setItems(list);
                // An empty page at interval 1 or 2 shows the retry overlay rather than a blank
                // list.
                if(list.size() <= 0)
                    exam.showErrorWithRetry(Integer.valueOf(0x7f02001e), exam.getString(0x7f0600cc), exam.questionCallback, true);
                break;

            case 2:
                exam.adapter.setItems(list);
                if(list.size() <= 0)
                    exam.showErrorWithRetry(Integer.valueOf(0x7f02001e), exam.getString(0x7f0600cc), exam.questionCallback, true);
                break;

            case 3:
                exam.adapter.appendItems(list);
                break;
            }
            // Pull-to-load stays on while currentPage is below pageCount(); for example, page 3 of
            // 3 turns it off.
            if(exam.currentPage < exam.pageCount())
                exam.listView.setPullLoadEnable(true);
            else
                exam.listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void dispatchStatus(Message message)
    {
        if(exam.loader.getInterval() == 1)
            exam.showErrorWithRetry(Integer.valueOf(0x7f020024), exam.getString(0x7f0600c4), exam.questionCallback, true);
        else
        if(exam.loader.getInterval() == 2 || exam.loader.getInterval() == 3)
            com.bravoza.library.methods.util.ToastUtil.show(exam.activity, (String)message.obj);
    }

    @Override
    public void onFinish()
    {
        // Interval 1 uses the full-screen views, so only intervals 2 and 3 tell the list view that
        // loading has ended.
        if(exam.loader.getInterval() != 1)
            exam.listView.onLoad();
    }

    @Override
    public void dispatchResult(Message message)
    {
        if(exam.loader.getInterval() == 1)
            exam.showErrorWithRetry(Integer.valueOf(0x7f020024), exam.getString(0x7f0600c4), exam.questionCallback, true);
        else
        if(exam.loader.getInterval() == 2 || exam.loader.getInterval() == 3)
            com.bravoza.library.methods.util.ToastUtil.show(exam.activity, (String)message.obj);
    }

    final Q03_ModelExam exam;

    ExamLoadHandler(Q03_ModelExam examModel)
    {
        exam = examModel;
    }
}
