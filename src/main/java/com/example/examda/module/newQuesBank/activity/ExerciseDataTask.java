/*
 * Runs one exercise request through the MessageHandler callbacks, choosing the work by the type in
 * activity.networkTask. createMessage fetches a paper, a chapter or a daily set, reads a cached
 * paper from the local database, or adds or removes a favorite. handleError takes the resulting
 * message and binds the question group or updates the favorite mark, while handleSuccess shows a
 * retry screen or a toast. onStart and onFinish show the content view or a loading dialog and
 * dismiss it, and the three dispatch methods route results that did not reach those handlers.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.NameValue;
import com.example.examda.model.PageInfo;
import com.example.examda.module.newQuesBank.model.ExamSummary;
import com.example.examda.module.newQuesBank.model.QuestionGroup;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

/**
 * Loads or changes exercise data for the activity. Every callback branches on
 * activity.networkTask.getInterval(), so the type must not change while a task runs.
 */
class ExerciseDataTask extends MessageHandler {
    /**
     * Owning activity; the task reads its request fields and writes its totalCount, tempList,
     * loadingDialog and loading flag.
     */
    final NQ04_ExerciseModeActivity activity;

    ExerciseDataTask(NQ04_ExerciseModeActivity activity) {
        this.activity = activity;
    }

    // Builds the result message for the current task type
    @Override
    public Message createMessage() {
        // An interval outside 1 to 6 leaves message null, and null is returned.
        Message message = null;
        switch (activity.networkTask.getInterval()) {
            case 1:
                // Type 1 is the only type that sets loading to true; it then requests the page
                // given by pageNumber and pageSize.
                activity.loading = true;
                message = new ExamApi().requestPaperDo(activity.activity, activity.recordId, activity.pageNumber, activity.pageSize, false, activity.isRedo);
                break;
            case 2:
                // Chapter requests pass only recordId and the redo flag, with no paging values.
                message = new ExamApi().requestChapterDo(activity.activity, activity.recordId, activity.isRedo);
                break;
            case 3:
                // The daily update takes the redo flag as the string "1" or "0".
                String m = activity.isRedo ? "1" : "0";
                message = new ExamApi().updateDaily(activity.activity, String.valueOf(activity.recordId), m);
                break;
            case 4:
                // Reads the questions stored in the local database
                NameValue mm = null;
                // Only the first row for the paper id is used. An empty or null list, a null
                // value, bad JSON or a missing "list" object all lead to the first what code with
                // no payload.
                List<NameValue> mv = QuestionDatabase.getInstance(activity.activity).listQuestionListByPaper(String.valueOf(activity.recordId));
                if (mv != null && mv.size() > 0) {
                    mm = mv.get(0);
                }
                String mg = null;
                if (mm != null) {
                    mg = mm.getValue();
                }
                JSONObject mobj = null;
                if (mg != null) {
                    try {
                        mobj = new JSONObject(mg);
                    } catch (JSONException ex) {
                        Log.v("downloadNotify", "json error");
                    }
                }
                JSONObject result = null;
                if (mobj != null) {
                    result = mobj.optJSONObject("list");
                }
                // A plain Message is built here, so the cached case never goes through ExamApi;
                // the second what code carries the "list" object in obj.
                message = new Message();
                if (result == null) {
                    message.what = 151585171;
                } else {
                    message.what = 151585172;
                    message.obj = result;
                }
                break;
            case 5:
                // Adding and removing a favorite both cast firstQuestionId to int, so an id above
                // Integer.MAX_VALUE would wrap to a different value.
                message = new ExamApi().addFavorite(activity.activity, (int) activity.firstQuestionId, 1, 0);
                break;
            case 6:
                message = new ExamApi().deleteFavorite(activity.activity, (int) activity.firstQuestionId, 1);
                break;
        }
        return message;
    }

    // Request failed
    @Override
    public void handleSuccess(Message message) {
        // Type 1 shows the network error screen with retry through dataHandler. Every other type
        // shows message.obj as a toast, so obj must then be a String or the cast throws.
        switch (activity.networkTask.getInterval()) {
            case 1:
                activity.showErrorWithRetry(
                        R.drawable.ic_networkerror,
                        activity.getString(R.string.net_error),
                        activity.dataHandler,
                        true
                );
                break;
            default:
                ToastUtil.show(
                        activity.activity,
                        (String) message.obj
                );
        }
    }

    // Request succeeded
    @Override
    public void handleError(Message message) {
        switch (activity.networkTask.getInterval()) {
            case 3:
                // Type 3 delivers the group directly in obj, while types 1 and 2 wrap their data
                // in PageInfo.
                QuestionGroup dailyGroup = (QuestionGroup) message.obj;
                if (dailyGroup != null) {
                    activity.showPlaceholder();
                    // totalCount is set before the group is shown; the unanswered count in
                    // UnfinishedConfirmClickListener is derived from it.
                    activity.totalCount = dailyGroup.getQuestionNum();
                    activity.bindQuestions(dailyGroup);
                } else {
                    // A null daily group shows the same invalid-exam screen as a failed paper or
                    // chapter load.
                    activity.showErrorWithRetry(
                            R.drawable.ic_exam_no_auth,
                            activity.getString(R.string.dialog_exam_outvalid),
                            activity.dataHandler,
                            true
                    );
                }
                break;
            case 1:
                PageInfo examInfo = (PageInfo) message.obj;
                // A missing PageInfo or missing data is treated as an invalid exam and shows the
                // no-auth screen with retry.
                if (examInfo == null || examInfo.getData() == null) {
                    activity.showErrorWithRetry(
                            R.drawable.ic_exam_no_auth,
                            activity.getString(R.string.dialog_exam_outvalid),
                            activity.dataHandler,
                            true
                    );
                } else {
                    activity.showPlaceholder();
                    // For a paper, the data is an ExamSummary and the questions come from its
                    // getDeal group.
                    ExamSummary examSummary = (ExamSummary) examInfo.getData();
                    QuestionGroup examGroup = null;
                    if (examSummary != null) {
                        examGroup = examSummary.getDeal();
                    }
                    // A summary without a group leaves only the placeholder on screen and
                    // totalCount unchanged.
                    if (examGroup != null) {
                        activity.totalCount = examGroup.getQuestionNum();
                        activity.bindQuestions(examGroup);
                    }
                }
                break;
            case 2:
                PageInfo chapterInfo = (PageInfo) message.obj;
                if (chapterInfo == null || chapterInfo.getData() == null) {
                    activity.showErrorWithRetry(
                            R.drawable.ic_exam_no_auth,
                            activity.getString(R.string.dialog_exam_outvalid),
                            activity.dataHandler,
                            true
                    );
                } else {
                    activity.showPlaceholder();
                    // For a chapter, the data is the QuestionGroup itself rather than a summary.
                    QuestionGroup chapterGroup = (QuestionGroup) chapterInfo.getData();
                    if (chapterGroup != null) {
                        activity.totalCount = chapterGroup.getQuestionNum();
                        activity.bindQuestions(chapterGroup);
                    }
                }
                break;
            case 4:
                // The cached case shows the placeholder before it checks its data, so a null obj
                // leaves only the placeholder and no error screen.
                activity.showPlaceholder();
                JSONObject bankData = (JSONObject) message.obj;
                ExamSummary bankSummary = null;
                if (bankData != null) {
                    // ExamSummary.fromJson parses the stored "list" object into the same summary
                    // type that a type 1 response carries.
                    bankSummary = ExamSummary.fromJson(bankData);
                }
                QuestionGroup bankGroup = null;
                if (bankSummary != null) {
                    bankGroup = bankSummary.getDeal();
                }
                if (bankGroup != null) {
                    activity.totalCount = bankGroup.getQuestionNum();
                    activity.bindQuestions(bankGroup);
                }
                break;
            case 5:
                // Only arg2 value 10006 is acted on; any other code leaves the favorite mark and
                // tempList untouched.
                switch (message.arg2) {
                    case 10006:
                        ToastUtil.show(activity.activity, message.obj.toString());
                        // tempList holds favorited question ids as Long, and the contains check
                        // keeps each id in it at most once.
                        if (!activity.tempList.contains(Long.valueOf(activity.firstQuestionId))) {
                            activity.tempList.add(Long.valueOf(activity.firstQuestionId));
                        }
                        if (activity.markView != null) {
                            // markView may be null, so tempList is updated even when no mark is on
                            // screen.
                            activity.markView.setText(activity.getString(R.string.isfavor));
                            activity.markView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    null,
                                    activity.getResources().getDrawable(R.drawable.icon_collect_true),
                                    null,
                                    null
                            );
                        }
                        break;
                }
                break;
            case 6:
                switch (message.arg2) {
                    case 10006:
                        ToastUtil.show(
                                activity.activity,
                                message.obj.toString()
                        );
                        // remove is given a Long, so List.remove(Object) removes by value rather
                        // than by index.
                        if (activity.tempList.contains(Long.valueOf(activity.firstQuestionId))) {
                            activity.tempList.remove(Long.valueOf(activity.firstQuestionId));
                        }
                        if (activity.markView != null) {
                            activity.markView.setText(activity.getString(R.string.nofavor));
                            activity.markView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    null,
                                    activity.getResources().getDrawable(R.drawable.icon_collect_false),
                                    null,
                                    null
                            );
                        }
                        break;
                }
                break;
        }
    }

    // Request started
    @Override
    public void onStart() {
        // The first page of a loading type swaps in the content view, and later pages create a
        // loading dialog instead. A favorite change on page 1 shows neither.
        if (activity.pageNumber == 1 && activity.networkTask.getInterval() != 5 &&
                activity.networkTask.getInterval() != 6) {
            activity.showContentView();
        } else {
            if (activity.pageNumber > 1) {
                // onFinish() dismisses this dialog, but only when the type is 1, 5 or 6.
                activity.loadingDialog = new LoadingDialog(
                        activity.activity,
                        R.string.dialog_loading,
                        false
                );
            }
        }
    }

    // Request finished
    @Override
    public void onFinish() {
        // Only types 1, 5 and 6 dismiss loadingDialog, and the field keeps its reference after
        // dismissal.
        if (activity.networkTask.getInterval() == 1 || activity.networkTask.getInterval() == 5
                || activity.networkTask.getInterval() == 6) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void dispatchStatus(Message message) {
        // For type 1, dispatchStatus, dispatchResult and dispatchMessage each show their own error
        // screen. For other types each falls to the next, and dispatchMessage falls to
        // handleSuccess(message), so all of them end in the failure handler.
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(
                    R.drawable.ic_holiday,
                    activity.getString(R.string.parse_error),
                    activity.dataHandler,
                    true
            );
        } else {
            dispatchResult(message);
        }
    }

    @Override
    public void dispatchResult(Message message) {
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(
                    R.drawable.ic_holiday,
                    activity.getString(R.string.parse_error),
                    activity.dataHandler,
                    true
            );
        } else {
            dispatchMessage(message);
        }
    }

    @Override
    public void dispatchMessage(Message message) {
        if (activity.networkTask.getInterval() == 1) {
            // This screen uses the net_error text, unlike the parse_error text that dispatchStatus
            // and dispatchResult show.
            activity.showErrorWithRetry(
                    2130837538,
                    activity.getString(R.string.net_error),
                    activity.dataHandler,
                    true
            );
        } else {
            // Messages of any type other than 1 end in handleSuccess and so show message.obj as a
            // toast.
            handleSuccess(message);
        }
    }
}
