/*
 * Runs every network request on the course-evaluation screen, chosen by the number
 * networkTask.getInterval() returns. Types 1 to 3 load comment pages, with type 1 using
 * full-screen states, 2 refreshing and 3 loading more. Type 4 sends agreeTaolun, 5 sends
 * replyReview and 6 sends saveTaolun. createMessage builds each request from activity fields such
 * as pageIndex, lastEditText, sortOrder and editText. handleError merges returned pages into
 * activity.items and follows up after types 4 to 6. handleSuccess and the dispatch chain show
 * retry screens for type 1 and toasts for the other types.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.model.PageInfo;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class CourseEvaluationCallback extends MessageHandler {
    final R07_CourseEvaluationActivity activity;

    CourseEvaluationCallback(R07_CourseEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message createMessage() {
        StudyApi api;
        Message message = null;
        // Types 1 to 3 send the same request and differ only in how the result is merged. pageIndex
        // is reset to 1 on refresh and incremented on load more.
        switch (activity.networkTask.getInterval()) {
            case 1:
            case 2:
            case 3:
                api = new StudyApi();
                // Requests page pageIndex with 10 comments per page, using the class id from the
                // intent extra "myclassid".
                message = api.getTaolun(activity.activity, activity.getIntent().getStringExtra("myclassid"), 0, activity.pageIndex, 10);
                break;

            case 4:
                api = new StudyApi();
                // lastEditText holds the id of the comment whose text or reply was last tapped, as
                // set by the text click listeners.
                message = api.agreeTaolun(activity.activity, activity.lastEditText);
                break;

            case 5:
                api = new StudyApi();
                // sortOrder holds the comment's own id or the tapped reply's id, depending on
                // which text click listener ran.
                message = api.replyReview(activity.activity, activity.lastEditText, activity.sortOrder, activity.editText);
                break;

            case 6:
                api = new StudyApi();
                message = api.saveTaolun(activity.activity, activity.getIntent().getStringExtra("myclassid"), activity.editText, 1, activity.getIntent().getStringExtra("teacherid"));
                break;
        }
        // Any type outside 1 to 6 returns null.
        return message;
    }

    @Override
    public void handleSuccess(Message message) {
        // Type 1 replaces the content with a retry screen. Other types show message.obj as a
        // toast, so obj must be a String.
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_no_discuss), activity.getString(R.string.error_no_info), activity.callback, true);
        } else {
            ToastUtil.show(activity.activity, (String) message.obj);
        }
    }

    @Override
    public void handleError(Message message) {
        PageInfo pageInfo;
        // Only list types 1 to 3 with a non-null message reach the merge, and message.obj must be
        // a PageInfo.
        if (message != null && activity.networkTask.getInterval() <= 3) {
            pageInfo = ((PageInfo) message.obj);
            // Load more (type 3) appends to the existing items, while types 1 and 2 replace them.
            if (activity.networkTask.getInterval() != 3) {
                activity.items.clear();
            }
            activity.items.addAll((List) pageInfo.getData());
            switch (activity.networkTask.getInterval()) {
                case 1:
                    activity.showPlaceholder();
                    if (activity.items.size() > 0) {
                        // Only type 1 copies the total and page from the response. Types 2 and 3
                        // keep the pageIndex that CourseEvaluationListener set.
                        activity.totalCount = pageInfo.getTotal();
                        activity.pageIndex = pageInfo.getPage();
                        activity.adapter.notifyDataSetChanged();
                    } else {
                        // An empty first page swaps the list for an error view instead of drawing
                        // it.
                        activity.showError(Integer.valueOf(R.drawable.error_no_teacher_subjects), activity.getString(R.string.error_no_lecturer));
                    }
                    break;
                case 2:
                    activity.showPlaceholder();
                    activity.adapter.notifyDataSetChanged();
                    break;
                case 3:
                    activity.adapter.notifyDataSetChanged();
                    break;
            }

            // Pull-to-load stays enabled while pageIndex is below getPageCount(). For example, page
            // 2 of 3 keeps it enabled; page 3 of 3 disables it.
            if (activity.pageIndex < activity.getPageCount()) {
                activity.listView.setPullLoadEnable(true);
            } else {
                activity.listView.setPullLoadEnable(false);
            }
        }
        if (activity.networkTask.getInterval() == 4) {
            // For type 4 the tapped row is updated through access$1500 with the value 1.
            // currentHolder is then cleared so the update applies only once, and a null holder
            // skips it.
            if (activity.currentHolder != null) {
                R07_CourseEvaluationActivity.access$1500(activity, activity.currentHolder, 1);
                activity.currentHolder = null;
            }
        }
        else if (activity.networkTask.getInterval() == 5) {
            // After a reply is sent, the list reloads from page 1 as a type 2 refresh.
            activity.pageIndex = 1;
            activity.networkTask.startPolling(2, activity.callback);
            ToastUtil.show(activity.activity, activity.getResources().getString(R.string.operation_reply_success));
        }
        else if (activity.networkTask.getInterval() == 6) {
            // After a comment is saved, the list reloads the same way as a type 2 refresh from
            // page 1.
            activity.pageIndex = 1;
            activity.networkTask.startPolling(2, activity.callback);
            ToastUtil.show(activity.activity, activity.getResources().getString(R.string.operation_comment_success));
        }
    }

    @Override
    public void onStart() {
        if (activity.networkTask.getInterval() == 1) {
            activity.showContentView();
        }
        // Types 5 and 6 create the dialog that onFinish dismisses for the same types.
        if (activity.networkTask.getInterval() > 4) {
            activity.loadingDialog = new LoadingDialog(activity.activity, R.string.processing, true);
        }
    }

    @Override
    public void onFinish() {
        if (activity.networkTask.getInterval() != 1) {
            // Types 2 to 6 call onLoad on the pull list, while type 1 reports its state through
            // the full-screen views.
            activity.listView.onLoad();
        }
        if (activity.networkTask.getInterval() > 4) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void dispatchStatus(Message message) {
        // For types other than 1, dispatchStatus, dispatchResult and dispatchMessage pass the
        // message down to handleSuccess, so each ends in a toast of message.obj. Type 1 stops at
        // the first of these methods with a retry screen.
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.product_failed_icon), activity.getString(R.string.error_unknown), activity.callback, true);
        } else {
            dispatchResult(message);
        }
    }

    @Override
    public void dispatchResult(Message message) {
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.product_failed_icon), activity.getString(R.string.error_unknown), activity.callback, true);
        } else {
            dispatchMessage(message);
        }
    }

    @Override
    public void dispatchMessage(Message message) {
        if (activity.networkTask.getInterval() == 1) {
            // Type 1 shows the network-failure image and message here, unlike the unknown-error
            // screens of the other two dispatch methods.
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.network_failed_icon), activity.getString(R.string.error_network), activity.callback, true);
        } else {
            handleSuccess(message);
        }
    }
}
