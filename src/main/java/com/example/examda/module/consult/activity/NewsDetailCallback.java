/*
 * Runs the two network requests of the news detail screen, chosen by
 * owner.networkTask.getInterval(): mode 1 loads the article and mode 2 posts a comment. Every hook
 * reads that mode and writes back into the C03_NewsDetail owner, sharing its newsId, newsType,
 * title, commentButton and dialog fields. The newsType stored by a mode 1 load is what later lets
 * mode 2 build a request.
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

import java.util.Collections;
import java.util.List;

class NewsDetailCallback extends MessageHandler {
	final C03_NewsDetail owner;

	NewsDetailCallback(C03_NewsDetail newsDetail) {owner = newsDetail;}

	@Override
	public Message createMessage() {
		// Stays null, so no request is sent, when mode 1 has no newsId, when mode 2 has an empty
		// newsType, or when the mode is neither 1 nor 2.
		Message message  =null;
		switch (owner.networkTask.getInterval()) {
		case 1:
			if(owner.newsId!=null)
				message = new NewsApi().getNewsDetails(owner.activity, owner.newsId, owner.dataManager.getClassMarks(owner.activity).getCourseClassId());
			break;
		case 2:
			//提交评论
			if(!owner.newsType.equals(""))
				message = new NewsApi().addReview(owner.activity, owner.editText, owner.dataManager.getUser(owner.activity).getUserId(), 0, owner.newsType, owner.newsId);
			break;
		}
		return message;
	}

	/**
	 * Mode 1 shows a retry screen; in other modes message.obj must be a String, which is shown as
	 * a toast.
	 */
	@Override
	public void handleSuccess(Message message) {
		if (owner.networkTask.getInterval() == 1){
			owner.showErrorWithRetry(R.drawable.err_no_internet, owner.getString(R.string.err_check_internet), owner.requestListener,true);}
		else
			ToastUtil.show(owner.activity, (String) message.obj);		
	}
	
	/**
	 * Consumes the returned data. Mode 1 casts message.obj to NewsDetail, reveals the comment
	 * button and the more icon, stores the domain as newsType and the html as title, then hands
	 * that html to LoadHtmlTask. Mode 2 toasts a success message.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void handleError(Message message) {
		switch (owner.networkTask.getInterval()) {
		case 1:
			owner.showPlaceholder();
			List<NewsDetail> newsDetailList = Collections.singletonList((NewsDetail) message.obj);
			if (newsDetailList.size() > 0) {
				owner.commentButton.setVisibility(View.VISIBLE);
				owner.findViewById(R.id.ic_more).setVisibility(View.VISIBLE);
				owner.newsType = newsDetailList.get(0).getDomain();
				owner.title = newsDetailList.get(0).getHtml();
				owner.commentButton.setText(""+newsDetailList.get(0).getReviewNum()+"评论");
				new LoadHtmlTask(owner).execute(owner.title);
			} else {
			
				owner.showError(R.drawable.err_net_res, owner.getString(R.string.err_res_update));
			}
			break;
		case 2:
			ToastUtil.show(owner.activity, owner.getResources().getString(R.string.comment_success));
			// The count is bumped only when arg2 is 10006: the digits before coments_flag are
			// parsed and incremented, so "12" plus the flag becomes "13" plus the flag. The parse
			// throws if the text is not digits followed by that flag.
			if(message.arg2==10006)
				owner.commentButton.setText(""+(Integer.valueOf(owner.commentButton.getText().toString().substring(0, owner.commentButton.getText().toString().indexOf(owner.getResources().getString(R.string.coments_flag))))+1)+""+owner.getResources().getString(R.string.coments_flag)+"");
			break;
		}
	
		
	}
	
	/**
	 * Mode 1 switches to the content view before the request runs.
	 */
	@Override
	public void onStart(){
		// For mode 2, this creates the loading dialog that onFinish dismisses.
		if(owner.networkTask.getInterval()==1)
			owner.showContentView();
		else
			owner.dialog = new LoadingDialog(owner.activity, R.string.text_login, true);
	}
	
	/**
	 * Only non-mode-1 requests close a dialog, pairing with the one onStart opens.
	 */
	@Override
	public void onFinish(){
		if(owner.networkTask.getInterval()!=1)
			owner.dialog.dismiss();
	}
	
	/**
	 * The three dispatch hooks form a chain: in mode 1 each shows its own retry screen with a
	 * different image and text, and in other modes each falls through to the next, ending in
	 * handleSuccess, which toasts message.obj.
	 */
	@Override
	public void dispatchStatus(Message msg){
		if(owner.networkTask.getInterval()==1)
			owner.showErrorWithRetry(R.drawable.err_not_online, owner.getString(R.string.err_try_again), owner.requestListener,true);
		else
			dispatchResult(msg);
	}
	
	@Override
	public void dispatchResult(Message msg){
		if(owner.networkTask.getInterval()==1)
			owner.showErrorWithRetry(R.drawable.err_not_online, owner.getString(R.string.err_try_again), owner.requestListener,true);
		else
			dispatchMessage(msg);
	}
	
	@Override
	public void dispatchMessage(Message msg){
		if(owner.networkTask.getInterval()==1)
			owner.showErrorWithRetry(R.drawable.err_bad, owner.getString(R.string.err_code_try), owner.requestListener,true);
		else
			handleSuccess(msg);
	}
}
