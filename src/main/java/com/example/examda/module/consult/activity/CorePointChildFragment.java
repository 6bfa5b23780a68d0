/*
 * Fragment page showing a paged news list for one ClassInfo2, passed in the "childList" argument,
 * with an optional side menu of its class tags. Setup is deferred: onCreateView inflates the
 * layout and sets pendingInit. loadData runs initViews only when visibleToUser and pendingInit
 * both hold, and clears the flag so setup happens once per inflation. SubListDataCallback reads
 * pageIndex, selectedIndex and childItem to build each request and writes newsItems, totalCount
 * and pageIndex back. The package's listeners change the same fields, and onDestroy stops the
 * poller.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.model.ClassInfo2;
import com.example.examda.module.consult.db.ReadHistoryStore;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.networking.Poller;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class CorePointChildFragment extends BaseFragment {

    View rootView;
    protected Poller requestManager;
    QuesPagerAdapter adapter;
    XListView listView;

    /**
     * newsItems holds the NewsSection rows shown by the list; readIds holds the ids already
     * opened, loaded from ReadHistoryStore.
     */
    List newsItems;
    List readIds;

    private ListView subListView;
    ClassInfo2 childItem;
    PhoneStateListener3 subAdapter;
    /**
     * Index into childItem's class tags used when a request is built; SubItemClickListener sets
     * it.
     */
    int selectedIndex;

    /**
     * totalCount is the server's total item count and pageIndex the 1-based page requested next or
     * last received.
     */
    int totalCount;
    int pageIndex;

    MessageHandler callback;

    public CorePointChildFragment() {
        super();
        rootView = null;
        this.requestManager = new Poller();
        this.pendingInit = false;

        this.totalCount = 0;
        this.pageIndex = 1;
        this.selectedIndex = 0;
        this.callback = new SubListDataCallback(this);

    }

    /**
     * Pages of 10, rounded up: totalCount 25 gives 2 + 1 = 3, 20 gives exactly 2, and 0 gives 0.
     */
    int getPageCount() {
        return totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
    }

    private boolean pendingInit;

    @Override
    protected void loadData() {
        // The view must exist, shown by pendingInit from onCreateView, and the page must be
        // visible; clearing the flag first keeps a later call from running setup again.
        if (visibleToUser && pendingInit) {
            pendingInit = false;
            initViews();
        }
    }

    public void initViews() {
        readIds = new ArrayList();
        // Read ids are copied into memory here; NewsPagingListener reloads them on refresh.
        readIds.addAll(new ReadHistoryStore(getActivity()).getAllIds());
        childItem = (ClassInfo2) getArguments().getSerializable("childList");
        listView = (XListView) rootView.findViewById(R.id.exam_point_listdata);
        subListView = (ListView) rootView.findViewById(R.id.exam_point_listmenu);
        newsItems = new ArrayList();
        adapter = new QuesPagerAdapter(this);
        subAdapter = new PhoneStateListener3(this, childItem.getClassTags(), 0);
        subListView.setAdapter(subAdapter);
        listView.setAdapter(adapter);
        // Load-more stays off until a response shows pageIndex below the page count.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new NewsPagingListener(this));// 这个接口的用处是处理列表的上拉加载等事件的监听。
        listView.setOnItemClickListener(new NewsItemClickListener2(this));
        subListView.setOnItemClickListener(new SubItemClickListener(this));
        // With no class tags the side menu is hidden, and SubListDataCallback queries the child
        // item's own class id instead.
        if (childItem.getClassTags().size() <= 0) {
            subListView.setVisibility(View.GONE);
        } else {
            subListView.setVisibility(View.VISIBLE);
        }
        // Mode 1 is the first load: SubListDataCallback shows the loading screen and, once data
        // arrives, scrolls the list to the first row.
        requestManager.startPolling(1, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(2130903072, container, false);
        pendingInit = true;
        loadData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requestManager.stop();
    }

}
