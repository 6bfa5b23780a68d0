/*
 * Runs every request of the course Q&A screen through the host's shared networkTask, and each hook
 * uses its getInterval() value to choose its behaviour. Types 1 to 3 request a page of questions,
 * type 4 sends an answer to host.keyword, and type 5 sends a new question. createMessage builds
 * the request, onStart and onFinish manage the content view, loading dialog and list pull state,
 * and handleError applies the returned data. For type 1, dispatchStatus, dispatchResult and
 * dispatchMessage each show a retry screen. For other types they pass the message down the chain
 * into handleSuccess, which shows message.obj as a toast.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import java.util.List;

import com.example.examda.api.StudyApi;
import com.example.examda.model.PageInfo;
import com.example.examda.model.QuestionItem;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

class AnsweringTaskCallback extends MessageHandler {
    final R08_CurriculumAnsweringActivity host;

    AnsweringTaskCallback(R08_CurriculumAnsweringActivity r08_swYjsActivity) {
        this.host = r08_swYjsActivity;
    }

    @Override
    public Message createMessage() {
        // For any type outside 1 to 5 no case matches, and null is returned.
        Message obtainMessage = null;
        StudyApi studyApi;
        switch (this.host.networkTask.getInterval()) {
            case 1:
            case 2:
            case 3:
                studyApi = new StudyApi();
                // All three list types send the same request. The page comes from host.pageIndex,
                // which the refresh and load-more listeners reset and increment.
                obtainMessage = studyApi.getQaListByCourse(this.host.activity, this.host.getIntent().getStringExtra("myclassid"), null, 0, this.host.pageIndex, 10);
                break;
            case 4:
                studyApi = new StudyApi();
                // host.keyword holds the question id that AnswerActionClickListener stored when
                // the answer action was tapped.
                obtainMessage = studyApi.answerQuestion(this.host.activity, this.host.keyword, "1", this.host.editText);
                break;
            case 5:
                studyApi = new StudyApi();
                // The course class id comes from the data manager's stored class marks; the other
                // id is the same "myclassid" extra that the list requests use.
                obtainMessage = studyApi.askQuestion(this.host.activity, this.host.dataManager.getClassMarks(this.host.activity).getCourseClassId(), this.host.getIntent().getStringExtra("myclassid"), "0", this.host.editText, null, "0");
                break;
        }
        return obtainMessage;
    }

    @Override
    public void handleSuccess(Message message) {
        // On type 1 the content is replaced by a retry screen that reruns through host.callback.
        // Other types cast message.obj to a String and show it as a toast.
        if (this.host.networkTask.getInterval() == 1) {
            String network = this.host.getString(2131099845);
            this.host.showErrorWithRetry(Integer.valueOf(2130837519), network, this.host.callback, true);
        } else {
            ToastUtil.show(this.host.activity, (String) message.obj);
        }
    }

    @Override
    public void handleError(Message message) {
        // A null message is ignored for every type.
        if (message != null) {
            if (this.host.networkTask.getInterval() <= 3) {
                // For the list types, message.obj must be a PageInfo, and its data list is added
                // to host.items.
                PageInfo pageInfo = (PageInfo) message.obj;
                // Only type 3 keeps the existing items, so load-more appends the new page while
                // types 1 and 2 replace the whole list.
                if (this.host.networkTask.getInterval() != 3) {
                    this.host.items.clear();
                }
                this.host.items.addAll((List) pageInfo.getData());

                switch (this.host.networkTask.getInterval()) {
                    case 1:
                        this.host.showPlaceholder();
                        // When the first load is empty, the empty-state error is shown and
                        // totalCount, pageIndex and the adapter are left unchanged.
                        if (this.host.items.size() <= 0) {
                            this.host.showError(Integer.valueOf(2130837534), this.host.getString(2131099852));
                            break;
                        }

                        this.host.totalCount = pageInfo.getTotal();
                        // Only the first load copies the server's total and page back onto the
                        // host; refresh and load-more keep the page that their listener set.
                        this.host.pageIndex = pageInfo.getPage();
                        this.host.adapter.notifyDataSetChanged();
                        break;
                    case 2:
                        this.host.showPlaceholder();
                        this.host.adapter.notifyDataSetChanged();

                        break;
                    case 3:
                        this.host.adapter.notifyDataSetChanged();
                        break;
                }

                // Pull-to-load stays on while host.pageIndex is below getPageCount(). For example,
                // 2 against 3 keeps it on and 3 against 3 turns it off.
                if (this.host.pageIndex < this.host.getPageCount()) {
                    this.host.listView.setPullLoadEnable(true);
                } else {
                    this.host.listView.setPullLoadEnable(false);
                }
            } else if (this.host.networkTask.getInterval() == 4) {
                ((QuestionItem) this.host.items.get(this.host.sortOrder)).setAnswerCount(((QuestionItem) this.host.items.get(this.host.sortOrder)).getAnswerCount() + 1);
                ToastUtil.show(this.host.activity, "提交成功");
                // The row at host.sortOrder now has one more answer, for example 0 became 1, so
                // this rebind switches that row to its "next" mode.
                this.host.adapter.notifyDataSetChanged();
            } else if (this.host.networkTask.getInterval() == 5) {
                // A posted question is not inserted locally; a type 2 refresh from page 1 reloads
                // the list, and the new question arrives through that path.
                this.host.pageIndex = 1;
                this.host.networkTask.startPolling(2, this.host.callback);
            }
        }
    }

    @Override
    public void onStart() {
        if (this.host.networkTask.getInterval() == 1) {
            // Only the first load switches the host to its content view before the request runs.
            this.host.showContentView();
        } else if (this.host.networkTask.getInterval() == 4 || this.host.networkTask.getInterval() == 5) {
            // onFinish dismisses this dialog for the same types, so it relies on loadingDialog
            // having been assigned.
            this.host.loadingDialog = new LoadingDialog(this.host.activity, "", true);
        }
    }

    @Override
    public void onFinish() {
        if (this.host.networkTask.getInterval() != 1) {
            // Every type other than 1 resets the list's pull state here, including types 4 and 5.
            this.host.listView.onLoad();
        }

        if (this.host.networkTask.getInterval() == 4 || this.host.networkTask.getInterval() == 5) {
            this.host.loadingDialog.dismiss();
        }
    }

    @Override
    public void dispatchStatus(Message message) {
        if (this.host.networkTask.getInterval() == 1) {
            String network = this.host.getString(2131099844);
            this.host.showErrorWithRetry(Integer.valueOf(2130837540), network, this.host.callback, true);
        } else {
            dispatchResult(message);
        }
    }

    @Override
    public void dispatchResult(Message message) {
        if (this.host.networkTask.getInterval() == 1) {
            // This uses the same text and image as dispatchStatus, so on type 1 the two hooks show
            // the same retry screen.
            String network = this.host.getString(2131099844);
            this.host.showErrorWithRetry(Integer.valueOf(2130837540), network, this.host.callback, true);
        } else {
            dispatchMessage(message);
        }

    }

    @Override
    public void dispatchMessage(Message message) {
        if (this.host.networkTask.getInterval() == 1) {
            // This last link of the chain has its own text and image for type 1; any other type
            // reaches the toast in handleSuccess.
            String network = this.host.getString(2131099843);
            this.host.showErrorWithRetry(Integer.valueOf(2130837538), network, this.host.callback, true);
        } else {
            handleSuccess(message);
        }
    }
}
