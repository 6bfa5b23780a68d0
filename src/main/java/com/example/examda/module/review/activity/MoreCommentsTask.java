/*
 * Runs each network request of the more-comments screen and applies its result to the shared
 * fields of R22_MoreComments, reading page, comment id, reply ids and text from that activity, so
 * callers set those before starting a request. For type 1 the dispatch methods and handleSuccess
 * replace the content with a retry screen; for the other types they end in a toast of msg.obj.
 */
package com.example.examda.module.review.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.examda.api.StudyApi;
import com.example.examda.model.PageInfo;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class MoreCommentsTask extends MessageHandler {
	final R22_MoreComments comments;

	MoreCommentsTask(R22_MoreComments comments) {
		this.comments = comments;
	}

	// Request types 1-3 load a page of comments, 4 likes the comment, 5 submits a reply
	@Override
	public Message createMessage() {
		Message message = null;
		switch (this.comments.networkTask.getInterval()) {
		// Cases 1 to 3 share one call with a fixed page size of 10, using whatever currentPage the
		// caller set before starting.
		case 1:
		case 2:
		case 3:
			message = new StudyApi().getTaolunMore(this.comments.activity, this.comments.commentDetail.getId(),
				this.comments.currentPage, 10);
			break;
		case 4:
			message = new StudyApi().agreeTaolun(this.comments.activity, this.comments.commentDetail.getId());
			break;
		case 5:
			message = new StudyApi().replyReview(this.comments.activity, this.comments.commentDetail.getId(),
				this.comments.editText, this.comments.replyText);
			break;
		default:
			break;
		}
		return message;
	}

	@Override
	public void handleError(Message message) {
		if (message != null) {
			// Types 1 to 3 treat message.obj as a PageInfo; only type 3 keeps the existing rows,
			// so load-more appends the next page while a refresh replaces the list.
			if (this.comments.networkTask.getInterval() <= 3) {
				PageInfo page=(PageInfo)message.obj;
				if(this.comments.networkTask.getInterval()!=3){
					this.comments.commentList.clear();
				}
				this.comments.commentList.addAll((List) page.getData());
				switch(this.comments.networkTask.getInterval()){
				case 1:
					this.comments.showPlaceholder();
					// An empty first load shows the empty-state screen, and totalCount and
					// currentPage are taken from the response only when rows exist.
					if(this.comments.commentList.size()>0){
						this.comments.totalCount=page.getTotal();
						this.comments.currentPage=page.getPage();
						this.comments.commentAdapter.notifyDataSetChanged();
					}else{
						this.comments.showError(2130837534,this.comments.getString(2131099852));
					}
					break;
				case 2:
					this.comments.showPlaceholder();
					this.comments.commentAdapter.notifyDataSetChanged();
					break;
				case 3:
					this.comments.commentAdapter.notifyDataSetChanged();
				}
				// For example, with currentPage 2 and a page count of 3 load-more stays enabled;
				// at 3 of 3 it is turned off.
				if(this.comments.currentPage<this.comments.getPageCount()){
					this.comments.listView.setPullLoadEnable(true);
				}else{
					this.comments.listView.setPullLoadEnable(false);
				}
			}else if(this.comments.networkTask.getInterval()==4){
				// isLoading marks the comment as liked, which makes both like listeners refuse
				// further requests.
				this.comments.isLoading=true;
				this.comments.replyCountView.setVisibility(View.VISIBLE);
				this.comments.replyCountView.startAnimation(this.comments.highlightAnimation);
				new Handler().postDelayed(new DelayHideRunnable(this), 1000);
				// The count in ratingView is parsed and raised by one locally, so it must hold a
				// plain integer; for example "7" becomes "8".
				this.comments.ratingView.setText(""+(Integer.parseInt(this.comments.ratingView.getText().toString())+1));
				this.comments.headerImageView.setImageResource(2130837892);
			}else if(this.comments.networkTask.getInterval() == 5){
				// After a reply the list restarts from page 1 with a type 2 refresh so the new
				// reply appears.
				this.comments.currentPage=1;
				this.comments.networkTask.startPolling(2, this.comments.responseHandler);
				ToastUtil.show(this.comments.activity, "提交成功");
			}
		}
	}

	@Override
	public void handleSuccess(Message message) {
		if(this.comments.networkTask.getInterval()==1)
			this.comments.showErrorWithRetry(2130837519,
				this.comments.getString(2131099845), this.comments.responseHandler, true);
		else{
			ToastUtil.show(this.comments.activity, (String)message.obj);
		}
	}

	@Override
	public void onFinish() {
		if(this.comments.networkTask.getInterval()!=1){
			this.comments.listView.onLoad();
		}
		// Among types 1 to 5, only type 5 passes this check, matching where onStart creates
		// loadingDialog.
		if(this.comments.networkTask.getInterval()>4)
			this.comments.loadingDialog.dismiss();
	}

	@Override
	public void onStart() {
		// Type 1 switches to the content view before the request, and only type 5 (above 4) gets a
		// loading dialog.
		if(this.comments.networkTask.getInterval()==1){
			this.comments.showContentView();
		}else if(this.comments.networkTask.getInterval()>4){
			this.comments.loadingDialog = new LoadingDialog(this.comments.activity, 2131099834, true);
		}
	}

	@Override
	public void dispatchStatus(Message msg) {
		if(this.comments.networkTask.getInterval()==1){
			this.comments.showErrorWithRetry(2130837540, this.comments.getString(2131099844),
				this.comments.responseHandler, true);
		}else{
			dispatchResult(msg);
		}
	}

	@Override
	public void dispatchResult(Message msg) {
		if(this.comments.networkTask.getInterval()==1){
			this.comments.showErrorWithRetry(2130837540, this.comments.getString(2131099844),
				this.comments.responseHandler, true);
		}else
			dispatchMessage(msg);
	}

	@Override
	public void dispatchMessage(Message msg) {
		if(comments.networkTask.getInterval()==1){
			this.comments.showErrorWithRetry(2130837538, this.comments.getString(2131099843),
				this.comments.responseHandler, true);
		}else
			handleSuccess(msg);
	}
}
