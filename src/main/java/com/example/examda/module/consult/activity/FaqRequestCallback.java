/*
 * Loads pages of FAQ items through NewsApi.getColumnNews and merges them into the FAQ screen's
 * faqList. The mode from networkTask.getInterval() selects the behavior. Mode 1 is the first load,
 * with full-screen states. Mode 2 replaces the list after a refresh, and mode 3 appends after a
 * load-more. Modes above 3 only manage a loading dialog. Each handled response ends by enabling
 * pull-up loading only while pageIndex is below getPageCount().
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.PageInfo;
import com.example.examda.model.NewsSection;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

/**
 * 数据接口回调
 */
class FaqRequestCallback extends MessageHandler 
{
	final C07_ExamFAQ activity;
	
	FaqRequestCallback(C07_ExamFAQ context) {
		super();
		activity = context;
	}
	
	@Override
	public Message createMessage() 
    {
		// The request uses the classId intent extra, the current pageIndex and a page size of 10.
		return new NewsApi().getColumnNews(activity.activity, 
							 		       activity.getIntent().getStringExtra("classId"), 
							 		       "0", "0", activity.pageIndex, 10);
	}

	/**
	 * In mode 1 this shows a retry screen; in other modes msg.obj must be a String, which is
	 * toasted.
	 */
	@Override
	public void handleSuccess(Message msg) 
	{
		// 首次刷新失败
		if(activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(R.drawable.state_logo , activity.getString(R.string.x01_getDataFailed), activity.messageHandler, true);
		else 
			ToastUtil.show(activity.activity, (String)msg.obj);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleError(Message msg) 
	{
		// A null message, or any mode above 3, leaves the list and pull state untouched.
		if(msg == null || activity.networkTask.getInterval() > 3)
			return;
		
		// msg.obj must be a PageInfo whose data is a List of NewsSection.
		PageInfo result = (PageInfo)msg.obj;
		
		// 只有不是加载更多: 刷新、重试刷新、首次刷新才清空
		if(activity.networkTask.getInterval() != 3)
			activity.faqList.clear();
		// In mode 3 the new page is appended to the items already shown; in the other modes it
		// replaces them.
		activity.faqList.addAll((List<NewsSection>)result.getData());

		// 收到响应
		switch (activity.networkTask.getInterval()) {
		
		case 1: 
			activity.showPlaceholder();
			if(activity.faqList.size() > 0) {
				// Total and page are taken from the response only here, in mode 1 with a non-empty
				// list.
				activity.totalCount = result.getTotal();
				activity.pageIndex = result.getPage();
				activity.adapter.notifyDataSetChanged();
			} else 
				activity.showError(R.drawable.state_empty, activity.getString(R.string.x01_getDataEmpty));
			break;
		
		case 2: 
			activity.showPlaceholder();
		// Case 2 has no break, so the refresh also runs mode 3's notify.
		case 3: // force drop through
			activity.adapter.notifyDataSetChanged();
			break;
		}
		
		// 判断是否可以继续下载
		if(activity.pageIndex < activity.getPageCount())
			activity.listView.setPullLoadEnable(true);
		else 
			activity.listView.setPullLoadEnable(false);
	}

	@Override
	public void onStart() 
	{
		if(activity.networkTask.getInterval() == 1 )
			activity.showContentView();
		
		// The loading dialog is only created for modes above 3, and onFinish dismisses it under
		// the same condition.
		if(activity.networkTask.getInterval() > 3)
			activity.loadingDialog = new LoadingDialog(activity.activity, R.string.x01_sending, true);
	}

	@Override
	public void onFinish() 
	{
		// In every mode except 1, the list's pull header or footer is ended.
		if(activity.networkTask.getInterval() != 1)
			activity.listView.onLoad();
		if(activity.networkTask.getInterval() > 3)
			activity.loadingDialog.dismiss();
	}

	@Override
	public void dispatchStatus(Message msg) 
	{
		// In mode 1 this shows a timeout retry; other modes chain through dispatchResult and
		// dispatchMessage to handleSuccess.
		if(activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(R.drawable.state_timeout, activity.getString(R.string.global_timeout), activity.messageHandler, true);
		else 
			dispatchResult(msg);
	}

	@Override
	public void dispatchResult(Message msg) {
		
		if(activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(R.drawable.state_timeout, activity.getString(R.string.global_timeout), activity.messageHandler, true);
		else 
			dispatchMessage(msg);
	}

	@Override
	public void dispatchMessage(Message msg) {
		
		// In mode 1 this shows a network-error retry; other modes toast msg.obj through
		// handleSuccess.
		if(activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(R.drawable.state_error, activity.getString(R.string.global_networkError), activity.messageHandler, true);
		else 
			handleSuccess(msg);
	}
};
