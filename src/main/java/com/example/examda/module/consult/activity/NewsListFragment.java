/*
 * Lists news for one source or area, loading lazily the first time the view exists and is visible.
 * onCreateView inflates the root and marks a load as pending. loadData then runs initView once
 * visibleToUser is set; initView wires the list, adapter and listeners and starts mode 1 on
 * loader. loadCategory and loadById restart mode 1 with new filters, and NewsListCallback reads
 * and writes the shared fields.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.R;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.networking.Poller;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends BaseFragment{
	
	View rootView=null;
    XListView listView;
    /**
     * A raw list of NewsSection items, shared by the adapter, the callback and the item-click
     * listener.
     */
    List newsList;
    NewsListAdapter adapter;
    protected Poller loader = new Poller();
    private boolean pendingLoad = false;
    
    String category;
    int totalCount=0;
    /**
     * A 1-based page number that load-more increments and that refresh and new filters reset to 1.
     */
    int pageIndex=1;
    String sourceId="";
    int scrollToTop=0;
    int filterType=0; //0:栏目  1：地域
    
    /**
     * The ceiling of totalCount over a page size of 10: 25 gives 3, 20 gives 2 and 0 gives 0.
     */
    final int getPageCount() {
    	return totalCount%10== 0 ? totalCount/10 :totalCount/10 + 1;
    }
    
    MessageHandler callback = new NewsListCallback(this);
	
	public void initView() {
		// The initial sourceId comes from the fragment's target request code.
		this.sourceId=getTargetRequestCode()+"";
		listView =  (XListView) rootView.findViewById(R.id.listView);
		newsList=new ArrayList();
		adapter = new NewsListAdapter(this);
		listView.setAdapter(adapter);
		// Load-more starts off; NewsListCallback turns it on once a page shows that more remain.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new NewsListRefreshListener(this));
		listView.setOnItemClickListener(new NewsListItemClickListener(this));

		loader.startPolling(1, callback);
	}
    
    /**
     * "all" selects column news for the current sourceId, and any other value selects area news
     * for that category. A null cat throws.
     */
    public void loadCategory(String cat){
    	if(cat.equals("all"))
    		filterType=0;
    	else
    		filterType=1;
    	this.pageIndex = 1;
		this.category = cat;
    	loader.startPolling(1, callback);
    }
    
    public void loadById(String sourceId){
    	this.filterType=0;
    	this.pageIndex = 1;
		this.sourceId = sourceId;
		// scrollToTop makes the callback jump to the first row once results arrive.
		this.scrollToTop=1;
    	loader.startPolling(1, callback);
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
    	super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.activity_consult_newslist, container, false);
        pendingLoad = true;
        return rootView;
    }
	
	@Override
	protected void loadData() {
		// pendingLoad is set on each onCreateView and cleared here, so initView runs once per
		// created view.
		if (visibleToUser && pendingLoad) {
			pendingLoad = false;
			initView();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the poller when the fragment is destroyed.
		loader.stop();
	}
}
