/*
 * Runs the exam-mode question load through the MessageHandler lifecycle. onStart shows the content
 * view or a loading dialog, createMessage builds the result message for the current type, the
 * outcome callbacks route it, and onFinish closes any dialog. In this class handleError is the
 * branch that renders questions: it sets activity.totalCount and calls showQuestions with a
 * QuestionGroup. handleSuccess only shows the retry error view or a toast. Error views go through
 * showErrorWithRetry, with activity.loadListener as the retry action.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.util.Log;

import com.example.examda.api.ExamApi;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.NameValue;
import com.example.examda.model.PageInfo;
import com.example.examda.module.newQuesBank.model.ExamSummary;
import com.example.examda.module.newQuesBank.model.QuestionGroup;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network handler for the exam-mode screen. Every callback branches on
 * activity.networkTask.getInterval(): 1 requests a paper, 2 a chapter, 3 calls updateDaily, and 4
 * reads stored questions from the local database.
 */
class NetworkCallback extends MessageHandler {
    final NQ09_ExamModeActivity activity;
    
    NetworkCallback(NQ09_ExamModeActivity activity) {
        this.activity = activity;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public Message createMessage() {
        Message msg = null;
        
        // Any type other than 1 to 4 leaves msg null, and null is returned.
        switch (activity.networkTask.getInterval()) {
            // 开始做试卷
        case 1:
            // populating is set only for paper requests, and nothing in this class clears it.
            activity.populating = true;
            // paperId is cast to int, and pageNumber and pageSize pick the page of questions.
            msg = new ExamApi().requestPaperDo(activity.activity, (int) activity.paperId, activity.pageNumber,
                    activity.pageSize, false, false);
            break;
        
        case 2:
            msg = new ExamApi().requestChapterDo(activity.activity, activity.logId, activity.isRedo);
            break;
            
        case 3:
            // isRedo goes to the server as "1" or "0", and logId is sent as a string.
            String t = activity.isRedo ? "1" : "0";
            msg = new ExamApi().updateDaily(activity.activity,
                    activity.logId + "", t);
            break;
            
        case 4:// 从本地数据库读取试题
            // Only the first stored entry for logId is used. An empty list, a null value,
            // unparseable JSON or a missing "list" object all give code 151585171 with no obj;
            // otherwise code 151585172 carries the "list" object.
            List<NameValue> nameValues = QuestionDatabase.getInstance(activity.activity)
                    .listQuestionListByPaper(activity.logId + "");
            NameValue nv = null;
            if (nameValues != null && nameValues.size() > 0) {
                nv = nameValues.get(0);
            }
            String str = null;
            
            if (nv != null) {
                str = nv.getValue();
            }
            JSONObject jsonObj = null;
            if (str != null) {
                try {
                    
                    jsonObj = new JSONObject(str);
                    
                } catch (JSONException e) {
                    Log.v("downloadNotify", "json error");
                }
            }
            
            JSONObject listJsonObj = null;
            if (jsonObj != null) {
                listJsonObj = jsonObj.optJSONObject("list");
            }
            msg = new Message();
            if (listJsonObj == null) {
                msg.what = 151585171;
            } else {
                msg.what = 151585172;
                msg.obj = listJsonObj;
            }
            break;
        }
        
        return msg;
    }
    
    @Override
    public void handleSuccess(Message msg) {
        // Type 1 only shows the retry error view here. Other types toast msg.obj, which must then
        // be a String or null because it is cast.
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(2130837519, activity.getString(2131099845),
                    activity.loadListener, true);
        } else {
            ToastUtil.show(activity.activity, (String) msg.obj);
        }
    }
    
    /**
     * Content is shown only when msg.obj is present and, if it is a PageInfo, its getData() is
     * non-null. Otherwise the retry error view is shown.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void handleError(Message msg) {
        if ((msg.obj != null)
                && (!(msg.obj instanceof PageInfo) || ((PageInfo) msg.obj).getData() != null)) {
            // showPlaceholder runs for every accepted result, and cases 2 to 4 call it again just
            // before showing questions.
            activity.showPlaceholder();
            
            switch (activity.networkTask.getInterval()) {
            // 试卷作答
            case 1:
                // Type 1 expects a PageInfo wrapping an ExamSummary whose getDeal() is the group.
                // A null group leaves the placeholder showing, with no error view and no timer.
                PageInfo pageInfo1 = (PageInfo) msg.obj;
                ExamSummary summary = null;
                if (pageInfo1 != null) {
                    summary = (ExamSummary) pageInfo1.getData();
                }
                QuestionGroup group = null;
                if (summary != null) {
                    group = summary.getDeal();
                }
                if (group != null) {
                    // totalCount is set before showQuestions here and in the other cases; the
                    // submit dialog subtracts answerMap.size() from it to get the unanswered
                    // count.
                    activity.totalCount = group.getQuestionNum();
                    activity.showQuestions(group);
                    // Only type 1 calls startTimer, and only after the questions are shown.
                    activity.startTimer();
                }
                break;
            
            case 2:
                // Type 2 expects the PageInfo data itself to be the QuestionGroup, with no summary
                // around it.
                PageInfo pageInfo2 = (PageInfo) msg.obj;
                if (pageInfo2 != null && pageInfo2.getData() != null) {
                    activity.showPlaceholder();
                    QuestionGroup questionGroup = (QuestionGroup) pageInfo2.getData();
                    if (questionGroup != null) {
                        activity.totalCount = questionGroup.getQuestionNum();
                        activity.showQuestions(questionGroup);
                    }
                } else {
                    activity.showErrorWithRetry(2130837534,
                            activity.getString(2131099852), activity.loadListener, true);
                }
                
                break;
            
            case 3:// 每日一练
                // Type 3 expects msg.obj to be the QuestionGroup itself, not a PageInfo.
                QuestionGroup questionGroup = (QuestionGroup) msg.obj;
                if (questionGroup != null) {
                    activity.showPlaceholder();
                    activity.totalCount = questionGroup.getQuestionNum();
                    activity.showQuestions(questionGroup);
                } else {
                    activity.showErrorWithRetry(2130837534,
                            activity.getString(2131099852), activity.loadListener, true);
                }
                
                break;
            case 4:
                // Type 4 gets the "list" object that createMessage stored in obj and parses it
                // with ExamSummary.fromJson. The 151585171 message has no obj, so it would fail
                // the outer check and show the error view.
                JSONObject listJsonObj = (JSONObject) msg.obj;
                ExamSummary examSummary = null;
                if (listJsonObj != null) {
                    examSummary = ExamSummary.fromJson(listJsonObj);
                }
                
                QuestionGroup group2 = null;
                if (examSummary != null) {
                    group2 = examSummary.getDeal();
                }
                if (group2 != null) {
                    activity.showPlaceholder();
                    activity.totalCount = group2.getQuestionNum();
                    activity.showQuestions(group2);
                } else {
                    activity.showErrorWithRetry(2130837534,
                            activity.getString(2131099852), activity.loadListener, true);
                }
                
                break;
            }
        } else {
            activity.showErrorWithRetry(2130837534,
                    activity.getString(2131099852), activity.loadListener, true);
        }
        
    }
    
    @Override
    public void onStart() {
        // Page 1 shows the content view at once; only later pages open a LoadingDialog, and a
        // pageNumber of 0 or less does neither.
        if (activity.pageNumber == 1) {
            activity.showContentView();
        } else if (activity.pageNumber > 1) {
            activity.loadingDialog = new LoadingDialog(activity.activity,
                    2131099832, false);
        }
    }
    
    /**
     * The dialog is dismissed only if onStart created one.
     */
    @Override
    public void onFinish() {
        // loadingDialog is not reset to null, so after a later-page load, a following page-1 load
        // dismisses that same dialog again.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        
    }
    
    @Override
    public void dispatchStatus(Message msg) {
        
        // Type 1 stops each dispatch step at an error view. Other types fall through
        // dispatchStatus, dispatchResult and dispatchMessage to handleSuccess, which toasts
        // msg.obj.
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(2130837540, activity.getString(2131099844), activity.loadListener, true);
        } else {
            dispatchResult(msg);
        }
    }
    
    @Override
    public void dispatchResult(Message msg) {
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(2130837540, activity.getString(2131099844), activity.loadListener, true);
        } else {
            dispatchMessage(msg);
        }
    }
    
    @Override
    public void dispatchMessage(Message msg) {
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(2130837538, activity.getString(2131099845),
                    activity.loadListener, true);
        } else {
            handleSuccess(msg);
        }
    }
}
