/*
 * Runs every network request of the all-replies screen through the host's poller, branching each
 * callback on the task number read through getInterval. Loaded data arrives in handleError, which
 * updates the host's comments list, pageIndex, totalCount, list view and the liked row's holder.
 * The three dispatch methods fall through to handleSuccess, which toasts the message text; on a
 * first load each of them shows a retry panel instead.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.Comment2;
import com.example.examda.model.PageInfo;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

import java.util.List;

/**
 * Task types: 1 first load, 2 refresh, 3 next page of replies, 4 like the selected reply, 5 post a
 * reply to targetId.
 */
class CommentRequestCallback extends MessageHandler {
	final C06_MoreComments host;

	CommentRequestCallback(C06_MoreComments host) {
		this.host = host;
	}

	@Override
	public Message createMessage() {
		Message message = null;
		// Tasks 1 to 3 send the same request and differ only in how the answer is merged. The page
		// comes from host.pageIndex, with 10 replies per page. Any other task number leaves
		// message null.
		switch (host.networkTask.getInterval()) {
		case 1:
		case 2:
		case 3:
			message = new NewsApi().getReplies(host.activity, host.comment.getId(), host.getIntent().getStringExtra("domain"),
					host.getIntent().getStringExtra("id"), host.pageIndex, 10);
			break;
		case 4:
			message = new NewsApi().diggReview(host.activity, host.targetId);
			break;
		case 5:
			// targetId goes through Integer.valueOf, so it must hold a decimal number or this
			// throws NumberFormatException.
			message = new NewsApi().addReview(host.activity, host.replyContent, host.dataManager.getUser(host.activity).getUserId(),
					Integer.valueOf(host.targetId).intValue(), host.getIntent().getStringExtra("domain"), host.getIntent().getStringExtra("id"));
			break;
		}
		return message;
	}

	@Override
	public void handleSuccess(Message message) {
		if (host.networkTask.getInterval() == 1) {
			host.showErrorWithRetry(R.drawable.ic_error_cloud, host.getString(R.string.error_connectionFailed), host.messageHandler, true);
		} else {
			ToastUtil.show(host.activity, (String) message.obj);
		}
	}

	@Override
	public void handleError(Message message) {
		int task = host.networkTask.getInterval();
		if (message != null && task <= 3) {
			PageInfo page = (PageInfo) message.obj;
			// Only a next page appends; first load and refresh replace the list.
			if (task != 3) {
				host.comments.clear();
			}
			host.comments.addAll((List) page.getData());
			if (task == 1) {
				host.showPlaceholder();
				// totalCount and pageIndex are taken from the answer only on the first load; a
				// refresh or a next page keeps them.
				host.totalCount = page.getTotal();
				host.pageIndex = page.getPage();
			}
			host.adapter.notifyDataSetChanged();
			// Pull-to-load stays on while pageIndex is below host.getPageCount() and turns off on
			// the last page.
			if (host.pageIndex < host.getPageCount()) {
				host.listView.setPullLoadEnable(true);
			} else {
				host.listView.setPullLoadEnable(false);
			}
		} else if (task == 4) {
			// A like updates the cached reply and the row's views directly instead of rebinding
			// the list. host.position and host.itemHolder must therefore still point at the liked
			// row; a count of 4, for example, becomes 5.
			Comment2 reply = (Comment2) host.comments.get(host.position);
			reply.setLevel(1);
			reply.setDigg(reply.getDigg() + 1);
			host.itemHolder.dateView.setText(reply.getDigg() + "");
			host.itemHolder.iconView.setImageResource(R.drawable.image_liked);
			host.animateItem(host.itemHolder, 1);
		} else if (task == 5) {
			// The new reply shows after reloading from page 1.
			host.pageIndex = 1;
			host.networkTask.startPolling(2, host.messageHandler);
			ToastUtil.show(host.activity, host.getResources().getString(R.string.publishSuccess));
		}
	}

	@Override
	public void onStart() {
		if (host.networkTask.getInterval() == 1) {
			host.showContentView();
		}
		// Only tasks 4 and 5 show a blocking dialog. onFinish dismisses the dialog created here,
		// so onStart must run first.
		if (host.networkTask.getInterval() > 3) {
			host.loadingDialog = new LoadingDialog(host.activity, R.string.dialogMessage, true);
		}
	}

	@Override
	public void onFinish() {
		// onLoad ends the list's refresh or load-more indicator for every task except the first
		// load.
		if (host.networkTask.getInterval() != 1) {
			host.listView.onLoad();
		}
		if (host.networkTask.getInterval() > 3) {
			host.loadingDialog.dismiss();
		}
	}

	@Override
	public void dispatchStatus(Message message) {
		if (host.networkTask.getInterval() == 1) {
			host.showErrorWithRetry(R.drawable.error_wifi, host.getString(R.string.errorAPI), host.messageHandler, true);
		} else {
			dispatchResult(message);
		}
	}

	@Override
	public void dispatchResult(Message message) {
		if (host.networkTask.getInterval() == 1) {
			host.showErrorWithRetry(R.drawable.error_wifi, host.getString(R.string.errorAPI), host.messageHandler, true);
		} else {
			dispatchMessage(message);
		}
	}

	@Override
	public void dispatchMessage(Message message) {
		if (host.networkTask.getInterval() == 1) {
			host.showErrorWithRetry(R.drawable.ic_error_none, host.getString(R.string.errorNone), host.messageHandler, true);
		} else {
			handleSuccess(message);
		}
	}
}
