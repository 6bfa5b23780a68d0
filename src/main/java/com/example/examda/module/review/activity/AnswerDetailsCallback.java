/*
 * Builds and handles the network requests of the answer details screen, choosing both the request
 * and how its result is applied from the type number in activity.networkTask.getInterval().
 * createMessage turns the type into a StudyApi request: 1 to 3 fetch a page of answers, 4 agrees
 * with an answer, and 5 to 9 post answers, replies, follow-ups or the best-answer choice. A parsed
 * result reaches handleError, which rebinds the question header and answer list for 1 to 3, and
 * for 5 to 9 resets to page 1 and starts a type 2 reload. For type 1, failures show a retry
 * screen; for other types they end in handleSuccess, which toasts msg.obj.
 */
package com.example.examda.module.review.activity;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.model.Question;
import com.example.examda.util.TextHelper;
import com.example.examda.module.consult.utils.TypesetTextView;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.handler.ImageLoader;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

import java.util.List;

/**
 * 问答详情网络请求回调
 */
class AnswerDetailsCallback extends MessageHandler {
    /**
     * Shared screen whose fields both feed the requests (askid extra, currentPage, pendingText,
     * replyText, answerText, editText) and receive the results.
     */
    final R21_CurriculumAnswerDetailsActivity activity;

    AnswerDetailsCallback(R21_CurriculumAnswerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message createMessage() {
        // 下面是不同情况的处理方式
        switch (activity.networkTask.getInterval()) {
            // Types 1, 2 (pull refresh) and 3 (load more) send the same page query with 10 items
            // per page; only currentPage differs, and it is set before the request starts.
            case 1:
            case 2:
            case 3:
                return new StudyApi().getAskAnswers(activity.activity,
                        activity.getIntent().getStringExtra("askid"),
                        activity.currentPage, 10);
            // pendingText holds the id of the answer picked by LikeClickListener2 or an item click
            // listener.
            case 4:
                return new StudyApi().agreeAnswer(activity.activity,
                        activity.pendingText, 1);
            // replyText is stored only by a type 1 or 2 load, so types 5, 7 and 8 need a loaded
            // page first; editText holds the user's text.
            case 5:
                return new StudyApi().answerQuestion(activity.activity,
                        activity.replyText, "1", activity.editText);
            // answerText is the answer id stored by PopupAnswerClickListener.
            case 6:
                return new StudyApi().replyAnswer(activity.activity,
                        activity.answerText, activity.editText);
            case 7:
                return new StudyApi().askMore(activity.activity,
                        activity.replyText, activity.editText);
            // pageIndex must point at a current entry of answerList, or get throws.
            case 8:
                return new StudyApi().setAnswer(activity.activity,
                        activity.replyText,
                        activity.answerList.get(activity.pageIndex).getId());
            case 9:
                return new StudyApi().appendAsk(activity.activity,
                        activity.answerText, activity.editText);
        }
        // Any other type builds no request.
        return null;
    }

    @Override
    public void handleSuccess(Message msg) {
        // Type 1 shows the full-screen load error with a retry; every other type toasts msg.obj,
        // which must therefore be a String.
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(R.drawable.icon_fail,
                    activity.getString(R.string.error_load_content),
                    activity.responseHandler, true);
        } else {
            ToastUtil.show(activity.activity,
                    (String) msg.obj);
        }
    }

    @Override
    public void handleError(Message msg) {
        // A null message or a type above 3 skips the list rebinding; types 4 to 9 are handled in
        // the branches below.
        if (msg != null && activity.networkTask.getInterval() <= 3) {
            Question question = (Question) msg.obj;
            // Type 3 appends a further page, so it keeps the header and existing answers; types 1
            // and 2 replace them.
            if (activity.networkTask.getInterval() != 3) {
                activity.answerList.clear();
                // isLoading, taken from isChecked, later makes PopupActionClickListener refuse the
                // best-answer request.
                activity.isLoading = question.isChecked();
                activity.nameView.setText(question.getAnalysis());
                activity.contentView.setText(question.getAddDate());
                activity.replyCountView.setText(activity.getResources().getString(
                        R.string.answer_items)
                        + question.getDifficulty());
                activity.timeView.setText(TextHelper
                        .formatTimestamp(question.getType()));
                activity.ratingView.setText(question.getNumber()
                        + activity.getResources().getString(R.string.score_items));
                ImageLoader.getImageLoader().loadImageCache2SD(question.getAnswer(),
                        question.getContent(), "/.233/233/CONSULT",
                        activity.avatarView, 8421509,
                        Integer.valueOf(R.drawable.default_user_lesson));
                // 如果有提问日志，显示日志到提问内容下方
                activity.headerLayout.removeAllViews();
                // Each log entry gets its own inflated row; entries equal to the text "null" are
                // skipped.
                if (question.getItems() != null && question.getItems().size() > 0) {
                    for (int i = 0; i < question.getItems().size(); i++) {
                        if (question.getItems().get(i).equals("null"))
                            continue;
                        View item = LayoutInflater.from(
                                activity.activity).inflate(
                                R.layout.item_phone_footer, null);
                        TypesetTextView log = (TypesetTextView) item
                                .findViewById(R.id.reply_phone_footer);
                        log.setText((CharSequence) question.getItems().get(i));
                        activity.headerLayout.addView(item);
                    }
                }
                // Kept for the type 5, 7 and 8 requests built in createMessage.
                activity.replyText = question.getContent();
            }
            // For type 3 this appends after the existing answers; for types 1 and 2 the list was
            // just cleared, so it ends up holding only this page.
            activity.answerList.addAll((List) question.getData());
            if (activity.answerList.size() > 0) {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            } else {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            }
            switch (activity.networkTask.getInterval()) {
                case 1:
                    activity.showPlaceholder();
                    // Only type 1 takes totalCount and currentPage from the response; types 2 and
                    // 3 keep the currentPage set before the request.
                    activity.totalCount = question.getNumber();
                    activity.currentPage = question.getId();
                    activity.answerAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    activity.showPlaceholder();
                    activity.answerAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    activity.answerAdapter.notifyDataSetChanged();
                    break;
            }
            // Pull-up loading stays on while pages remain; e.g. currentPage 2 with getPageCount()
            // 3 enables it, while 3 of 3 turns it off.
            if (activity.currentPage < activity.getPageCount()) {
                activity.listView.setPullLoadEnable(true);
            } else {
                activity.listView.setPullLoadEnable(false);
            }
        } else if (activity.networkTask.getInterval() == 4) {
            // Level 2 marks a fresh agree; AnswerListAdapter.getView then adds one to the shown
            // count and drops the level to 1.
            activity.answerList.get(activity.pageIndex).setLevel(2);
            if (activity.selectedHolder != null) {
                activity.playItemAnimation(activity.selectedHolder, 1);
            }
            activity.answerAdapter.notifyDataSetChanged();
        } else if (activity.networkTask.getInterval() == 5) {
            ToastUtil.show(activity.activity,
                    activity.getResources().getString(R.string.reply_success));
            // After a successful post the list reloads from page 1 through a type 2 request; types
            // 6 to 9 do the same.
            activity.currentPage = 1;
            activity.networkTask.startPolling(2, activity.responseHandler);
        } else if (activity.networkTask.getInterval() == 6) {
            ToastUtil.show(activity.activity,
                    activity.getResources().getString(R.string.reply_success));
            activity.currentPage = 1;
            activity.networkTask.startPolling(2, activity.responseHandler);
        } else if (activity.networkTask.getInterval() == 7) {
            ToastUtil.show(activity.activity,
                    activity.getResources().getString(R.string.reply_success));
            activity.currentPage = 1;
            activity.networkTask.startPolling(2, activity.responseHandler);
        } else if (activity.networkTask.getInterval() == 8) {// 设置为最佳答案
            activity.isLoading = true;// 不能再设置最佳答案
            ToastUtil.show(activity.activity,
                    activity.getResources().getString(R.string.answer_on_the));
            activity.currentPage = 1;
            activity.networkTask.startPolling(2, activity.responseHandler);
        } else if (activity.networkTask.getInterval() == 9) {
            activity.isLoading = true;// 不能再设置最佳答案
            ToastUtil.show(activity.activity,
                    activity.getResources().getString(R.string.reply_success));
            activity.currentPage = 1;
            activity.networkTask.startPolling(2, activity.responseHandler);
        }

    }

    @Override
    public void onStart() {
        // Type 1 switches to the content view before its request runs.
        if (activity.networkTask.getInterval() == 1) {
            activity.showContentView();
        }
        // Types above 4 get a new LoadingDialog here, and onFinish dismisses it for the same
        // types.
        if (activity.networkTask.getInterval() > 4) {
            // Stored on the activity so that onFinish dismisses this same dialog.
            activity.loadingDialog = new LoadingDialog(activity.activity, R.string.loading,
                    true);
        }
    }

    @Override
    public void onFinish() {
        // Types 2 to 9 end the list's pull refresh or load-more state.
        if (activity.networkTask.getInterval() != 1) {
            activity.listView.onLoad();
        }
        if (activity.networkTask.getInterval() > 4) {
            activity.loadingDialog
                    .dismiss();
        }
    }

    @Override
    public void dispatchStatus(Message msg) {
        // dispatchStatus, dispatchResult and dispatchMessage each stop at type 1 with an error
        // screen and otherwise pass the message down the chain, ending in the toast of
        // handleSuccess.
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(
                    R.drawable.icon_nointernet,
                    activity.getString(R.string.error_no_internet),
                    activity.responseHandler, true);
            return;
        }
        dispatchResult(msg);
    }

    @Override
    public void dispatchResult(Message msg) {
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(
                    R.drawable.icon_nointernet,
                    activity.getString(R.string.error_no_internet),
                    activity.responseHandler, true);
            return;
        }
        dispatchMessage(msg);
    }

    @Override
    public void dispatchMessage(Message msg) {
        // 判断是否为主要部分加载，如果不是，按正常处理。如果是，根据不同情况进行加载
        if (activity.networkTask.getInterval() == 1) {
            // Type 1 gets the parse-error image and text, unlike the no-network screen of the two
            // methods above.
            activity.showErrorWithRetry(R.drawable.wrong,
                    activity.getString(R.string.error_parse),
                    activity.responseHandler, true);
        } else {
            handleSuccess(msg);
        }
    }

}
