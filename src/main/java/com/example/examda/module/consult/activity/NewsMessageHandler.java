/*
 * Runs the article screen's network tasks, chosen by networkTask.getInterval(). Task 1's
 * handleError copies the article's fields, lists and page into the activity. Later share and
 * comment actions read those fields, so they depend on that load having run. Task 2 posts
 * activity.replyText and raises the shown comment count by one. Failures go to handleSuccess or to
 * the dispatch chain, which show a retry screen for task 1 and a toast for task 2.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.NewsDetail;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

/**
 * Task 1 loads the article with its course and related news, task 2 posts the comment in
 * replyText.
 */
class NewsMessageHandler extends MessageHandler {
	final C20_NewsDetails activity;

	NewsMessageHandler(C20_NewsDetails activity) {
		this.activity = activity;
	}

	@Override
	public Message createMessage() {
		Message message = null;
		switch (activity.networkTask.getInterval()) {
		case 1:
			// The course class id comes from the data manager's stored class marks and is sent
			// with the article id.
			message = new NewsApi().getNewsDetails(activity.activity, activity.newsId,
					activity.dataManager.getClassMarks(activity.activity).getCourseClassId());
			break;
		case 2:
			// Posting needs the article's comment domain, known once the article has loaded.
			if (!activity.source.equals("")) {
				message = new NewsApi().addReview(activity.activity, activity.replyText,
						activity.dataManager.getUser(activity.activity).getUserId(), 0, activity.source, activity.newsId);
			}
			break;
		}
		// When source is still empty, task 2 returns a null message.
		return message;
	}

	@Override
	public void handleSuccess(Message message) {
		// A failed article load replaces the screen with a retry, while a failed post keeps the
		// article and shows message.obj.
		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(R.drawable.err_no_internet, activity.getString(R.string.err_check_internet), activity.listener, true);
		} else {
			ToastUtil.show(activity.activity, (String) message.obj);
		}
	}

	@Override
	public void handleError(Message message) {
		// For task 1, message.obj is a NewsDetail, and the fields copied from it feed sharing,
		// posting and the bottom bar.
		switch (activity.networkTask.getInterval()) {
		case 1:
			activity.showPlaceholder();
			NewsDetail detail = (NewsDetail) message.obj;
			activity.title = detail.getTitle();
			activity.summary = detail.getSummary();
			activity.imageUrl = detail.getPicPath();
			activity.shareUrl = detail.getShareUrl();
			// The article's domain becomes source, which task 2 requires before it will post.
			activity.source = detail.getDomain();
			activity.loaded = detail.isCollectState();
			activity.commentCount = detail.getReviewNum();
			activity.commentButton.setText(activity.commentCount + activity.getResources().getString(R.string.consult_comment_count_text));
			activity.commentCountView.setText(activity.commentCount + "");
			activity.findViewById(R.id.consult_news_bottom).setVisibility(View.VISIBLE);
			// newsItems takes the course list and comments takes the related-news list. Both are
			// cleared first, so a retried load doesn't duplicate rows.
			activity.newsItems.clear();
			activity.newsItems.addAll(detail.getCourseList());
			activity.comments.clear();
			activity.comments.addAll(detail.getRelationNewsList());
			// An article with its own HTML is rendered from that text. Only when the HTML is empty
			// is the news URL loaded.
			if (!detail.getHtml().equals("")) {
				activity.webView.loadDataWithBaseURL(null, detail.getHtml(), "text/html", "utf-8", null);
			} else {
				activity.webView.loadUrl(detail.getNewsUrl());
			}
			// bindNews runs after both lists are filled.
			activity.bindNews();
			break;
		case 2:
			ToastUtil.show(activity.activity, activity.getResources().getString(R.string.publishSuccess));
			// The count is raised locally instead of reloading, so both count views show one more
			// comment.
			activity.commentCount++;
			activity.commentButton.setText(activity.commentCount + activity.getResources().getString(R.string.consult_comment_count_text));
			activity.commentCountView.setText(activity.commentCount + "");
			break;
		}
	}

	@Override
	public void onStart() {
		// Task 1 uses the content view's loading state, and task 2 uses a blocking dialog.
		// onFinish dismisses that dialog for the same tasks.
		if (activity.networkTask.getInterval() == 1) {
			activity.showContentView();
		} else {
			activity.dialog = new LoadingDialog(activity.activity, R.string.dialogMessage, true);
		}
	}

	@Override
	public void onFinish() {
		if (activity.networkTask.getInterval() != 1) {
			activity.dialog.dismiss();
		}
	}

	@Override
	public void dispatchStatus(Message message) {
		// For task 1, each level shows its own error with retry through activity.listener. Task 2
		// falls through dispatchResult and dispatchMessage to handleSuccess.
		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(R.drawable.err_not_online, activity.getString(R.string.err_try_again), activity.listener, true);
		} else {
			dispatchResult(message);
		}
	}

	@Override
	public void dispatchResult(Message message) {
		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(R.drawable.err_not_online, activity.getString(R.string.err_try_again), activity.listener, true);
		} else {
			dispatchMessage(message);
		}
	}

	@Override
	public void dispatchMessage(Message message) {
		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(R.drawable.err_bad, activity.getString(R.string.err_code_try), activity.listener, true);
		} else {
			handleSuccess(message);
		}
	}
}
