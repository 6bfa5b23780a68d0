/*
 * Drives every network request of the news comments screen, using the poller interval as a mode: 1
 * to 3 fetch a page of reviews, 4 sends diggReview, 5 sends addReview. createMessage builds the
 * request for the current mode, onStart and onFinish handle the content view, list indicators and
 * posting dialog, and the result paths update the shared comment list, page counter and load-more
 * switch. Status and result messages pass down dispatchStatus, dispatchResult and dispatchMessage
 * to handleSuccess, except in mode 1, where each step shows its own retry error panel.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.PageInfo;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class CommentsRequestCallback extends MessageHandler {

	final C05_NewsComments comments;

	CommentsRequestCallback(C05_NewsComments comments) {
		super();
		this.comments = comments;
	}

	@Override
	public Message createMessage() {
		Message message = null;

		switch (comments.networkTask.getInterval()) {
			case 1:
			case 2:
			case 3:
				// 调用接口
				message = new NewsApi().getReviews(comments.activity, comments.getIntent().getStringExtra("domain"), comments.getIntent()
						.getStringExtra("id"), comments.currentPage, 10);
				break;

			case 4:
				message = new NewsApi().diggReview(comments.activity, comments.lastReply);
				break;

			case 5:
				// lastReply must hold a decimal integer string here, since Integer.valueOf parses
				// it.
				message = new NewsApi().addReview(comments.activity, comments.replyContent
						, comments.dataManager.getUser(comments.activity).getUserId(), Integer.valueOf(comments.lastReply).intValue(), comments.getIntent().getStringExtra("domain"),
						comments.getIntent().getStringExtra("id"));
				break;

			// Any other mode returns null.
			default:
				break;
		}

		return message;
	}

	@Override
	public void handleSuccess(Message message) {
		if (comments.networkTask.getInterval() == 1) {
			// In mode 1 this path shows the connection error with a retry; other modes toast the
			// message object, which must be a String.
			comments.showErrorWithRetry(R.drawable.ic_error_cloud, comments.getString(R.string.error_connectionFailed), comments.requestListener, true);
		} else {
			ToastUtil.show(comments.activity, (String) message.obj);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleError(Message message) {
		// Page data is handled here for modes up to 3 when a message is present; its obj must be a
		// PageInfo.
		if (message != null && comments.networkTask.getInterval() <= 3) {
			PageInfo commentsPage = (PageInfo) message.obj;

			// Mode 3 keeps the existing items and appends, modes 1 and 2 replace them.
			if (comments.networkTask.getInterval() != 3) {
				comments.comments.clear();
			}

			// 获取所有评论列表
			comments.comments.addAll((List) commentsPage.getData());

			switch (comments.networkTask.getInterval()) {
				case 1:
					comments.showPlaceholder();

					// 0条评论
					if (comments.comments.size() <= 0) {
						// With no comments, commentCount and currentPage are left unchanged.
						comments.showError(R.drawable.ic_consult, comments.getString(R.string.commentEmpty));
					} else {
						comments.commentCount = commentsPage.getTotal();

						comments.currentPage = commentsPage.getPage();
						comments.adapter.notifyDataSetChanged();
					}

					break;

				case 2:
					comments.showPlaceholder();
					comments.adapter.notifyDataSetChanged();
					break;

				case 3:
					comments.adapter.notifyDataSetChanged();
					break;

				default:
					break;
			}

			// Load more stays on only while pages remain: at page 2 of 3 it is enabled, at page 3
			// of 3 it is disabled.
			if (comments.currentPage >= comments.getPageCount()) {
				comments.listView.setPullLoadEnable(false);
			} else {
				comments.listView.setPullLoadEnable(true);
			}
		} else if (comments.networkTask.getInterval() == 4) {
			if (comments.lastReply != null) {
				comments.applyLike(comments.selectedHolder, comments.pageNumber);
				// Cleared after use so a repeated mode 4 success does not apply the like twice.
				comments.lastReply = null;
			}
		}else if (comments.networkTask.getInterval() == 5){
			comments.currentPage = 1;
			// Refreshes from page 1 with mode 2 so the new comment shows.
			comments.networkTask.startPolling(2, comments.requestListener);
			ToastUtil.show(comments.activity, comments.getResources().getString(R.string.publishSuccess));
		}
	}

	@Override
	public void onStart() {
		if (comments.networkTask.getInterval() == 1) {
			comments.showContentView();
		}

		// 发表评论
		if (comments.networkTask.getInterval() > 4) {
			// Modes above 4, here the posting mode 5, get a loading dialog; onFinish dismisses it,
			// so onStart must have run first.
			comments.dialog = new LoadingDialog(comments.activity, R.string.dialogMessage, true);
		}
	}

	@Override
	public void onFinish() {
		if (comments.networkTask.getInterval() != 1) {
			// Stops the list's refresh or load-more indicator in every mode except 1.
			comments.listView.onLoad();
		}

		if (comments.networkTask.getInterval() > 4) {
			comments.dialog.dismiss();
		}
	}

	@Override
	public void dispatchStatus(Message statusMessage) {
		if (comments.networkTask.getInterval() == 1) {
			comments.showErrorWithRetry(R.drawable.error_wifi, comments.getString(R.string.errorAPI), comments.requestListener, true);
		} else {
			// Other modes fall through dispatchResult and dispatchMessage to handleSuccess, ending
			// in a toast.
			dispatchResult(statusMessage);
		}
	}

	@Override
	public void dispatchResult(Message resultMessage) {
		if (comments.networkTask.getInterval() == 1) {
			comments.showErrorWithRetry(R.drawable.error_wifi, comments.getString(R.string.errorAPI), comments.requestListener, true);
		} else {
			dispatchMessage(resultMessage);
		}
	}

	@Override
	public void dispatchMessage(Message message) {
		if (comments.networkTask.getInterval() == 1) {
			comments.showErrorWithRetry(R.drawable.ic_error_none, comments.getString(R.string.errorNone), comments.requestListener, true);
		} else {
			handleSuccess(message);
		}
	}
}
