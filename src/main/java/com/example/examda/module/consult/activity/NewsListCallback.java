/*
 * Fetches pages of news for NewsListFragment and merges them into its newsList. The loader's
 * interval acts as the mode: 1 is a full load with loading and error screens, 2 a pull-to-refresh
 * and 3 a load-more that appends. The fragment's filterType, sourceId, category and pageIndex
 * choose the request. The callback writes back the list, totalCount and pageIndex, and toggles
 * pull-load on listView.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.PageInfo;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

import java.util.List;

class NewsListCallback extends MessageHandler {
	final NewsListFragment owner;

	NewsListCallback(NewsListFragment newsListFragment) {owner = newsListFragment;}

	@Override
	public Message createMessage() {
		// filterType 0 requests column news for sourceId, and 1 requests area news for category.
		// Both use a page size of 10, matching the divisor in getPageCount. Any other filterType
		// leaves message null.
		Message message = null;
		if(owner.filterType==0){
			message = new NewsApi().getColumnNews(owner.getActivity(),
					owner.sourceId, "0", "0", owner.pageIndex, 10);
        }
		if(owner.filterType==1){
			message = new NewsApi().getNewsByArea(owner.getActivity(),
        			owner.sourceId, owner.category, owner.pageIndex, 10);
        }
		
		return message;
	}

	@Override
	public void handleSuccess(Message message) {
		// Mode 1 shows a retry screen; otherwise message.obj must be a String, which is shown as a
		// toast.
		if(owner.loader.getInterval()==1)
			owner.showErrorWithRetry(R.drawable.err_no_internet, owner.getString(R.string.err_check_internet), owner.callback,true,owner.rootView,owner.loader);
		else
			ToastUtil.show(owner.getActivity(), (String)message.obj);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleError(Message message) {
		// A null message is ignored entirely.
		if (message != null) {
			PageInfo pageInfo = (PageInfo) message.obj;
			// A full load and a refresh replace the list, while load-more appends to it.
			if (owner.loader.getInterval() != 3) {
				owner.newsList.clear();
			}
			owner.newsList.addAll((List) pageInfo.getData());
			// After this switch, a scrollToTop set by loadById resets the selection once.
			// Pull-load stays on while pageIndex is below the page count: with totalCount 25 there
			// are 3 pages, so pages 1 and 2 enable it and page 3 disables it.
			switch(owner.loader.getInterval()){
			case 1:
				owner.showContent(owner.rootView);
				if(owner.newsList.size()>0){
					// totalCount and pageIndex are taken from the server only in mode 1; refresh
					// and load-more keep the values from the last full load.
					owner.totalCount=pageInfo.getTotal();
					owner.pageIndex=pageInfo.getPage();
					owner.adapter.notifyDataSetChanged();
				}else{
					owner.showError(R.drawable.err_net_res, owner.getString(R.string.err_res_update),owner.rootView, owner.loader);
				}break;
				
			case 2:
				owner.adapter.notifyDataSetChanged();
				break;
			case 3:
				owner.adapter.notifyDataSetChanged();
				break;
			}
			
			// scroll to top 
			if(owner.scrollToTop==1) {owner.scrollToTop=0;owner.listView.setSelection(0);}
			
			// set load more button based on available data
			if(owner.pageIndex<owner.getPageCount())
			    owner.listView.setPullLoadEnable(true);
			else
				owner.listView.setPullLoadEnable(false);
		}
	}
	
	@Override
	public void onStart(){
		// The loading screen appears only for a mode 1 load.
		if(owner.loader.getInterval()==1)
			owner.showLoading(owner.rootView);
	}
	
	@Override
	public void onFinish(){
		// Only refresh and load-more end through listView.onLoad(), matching the pull gestures
		// that start them.
		if(owner.loader.getInterval()!=1){
			owner.listView.onLoad();
		}
	}
	
	/**
	 * The same chain as the detail callback: in mode 1 each hook shows its own retry screen, and
	 * otherwise each falls through to the next, ending in a toast from handleSuccess.
	 */
	@Override
	public void dispatchStatus(Message msg){
		if(owner.loader.getInterval()==1)
			owner.showErrorWithRetry(R.drawable.err_not_online, owner.getString(R.string.err_try_again), owner.callback,true,owner.rootView, owner.loader);
		else
			dispatchResult(msg);
	}
	
	@Override
	public void dispatchResult(Message msg){
		if(owner.loader.getInterval()==1)
			owner.showErrorWithRetry(R.drawable.err_not_online, owner.getString(R.string.err_try_again), owner.callback,true,owner.rootView, owner.loader);
		else
			dispatchMessage(msg);
	}
	
	@Override
	public void dispatchMessage(Message msg){
		if(owner.loader.getInterval()==1)
			owner.showErrorWithRetry(R.drawable.err_bad, owner.getString(R.string.err_code_try), owner.callback,true,owner.rootView, owner.loader);
		else
			handleSuccess(msg);
	}
}
