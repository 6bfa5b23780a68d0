/*
 * Network callback that loads one page of 10 column news items for CorePointChildFragment.
 * createMessage chooses the query from the fragment's state: the child item's own class id when it
 * has no tags, otherwise the tag at selectedIndex with its help URL. handleError adds the PageInfo
 * data to newsItems, clearing it first except in mode 3. It then sets load-more from pageIndex
 * against getPageCount. Modes 1, 2 and 3 match the startPolling calls from initViews and
 * SubItemClickListener, onRefresh, and onLoadMore. Error hooks show a retry screen in mode 1 and
 * otherwise end in a toast.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.api.NewsApi;
import com.example.examda.model.ClassInfo2;
import com.example.examda.model.PageInfo;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class SubListDataCallback extends MessageHandler {

    final CorePointChildFragment owner;

    SubListDataCallback(CorePointChildFragment owner) {
        this.owner = owner;
    }

    @Override
    public Message createMessage() {
        // With no tags, selectedIndex is not read; with tags, it must be below the tag count.
        if (owner.childItem.getClassTags().size() <= 0) {
            // The tagless query sends "0" where the tag query sends the tag's help URL.
            return new NewsApi().getColumnNews(owner.getActivity(), owner.childItem.getClassId(),
                    "0", "0", owner.pageIndex, 10);

        } else {
            return new NewsApi().getColumnNews(owner.getActivity(),
                    ((ClassInfo2) owner.childItem.getClassTags().get(owner.selectedIndex)).getClassId(), "0",
                    ((ClassInfo2) owner.childItem.getClassTags().get(owner.selectedIndex)).getHelpUrl(),
                    owner.pageIndex, 10);
        }
    }

    @Override
    public void handleSuccess(Message msg) {
        if (owner.requestManager.getInterval() == 1) {
            owner.showErrorWithRetry(
                    Integer.valueOf(2130837519),
                    owner.getString(2131099845), owner.callback, true,
                    owner.rootView, owner.requestManager);

        } else {
            ToastUtil.show(owner.getActivity(), (String) msg.obj);
        }
    }

    @Override
    public void handleError(Message msg) {
        if (null != msg) {
            PageInfo pageInfo = (PageInfo) msg.obj;
            // Mode 3 keeps earlier pages and appends; modes 1 and 2 start over.
            if (owner.requestManager.getInterval() != 3) {
                owner.newsItems.clear();
            }

            // pageInfo.getData() must be a List of NewsSection, the type NewsItemClickListener2
            // casts rows to.
            owner.newsItems.addAll((List) pageInfo.getData());

            switch (owner.requestManager.getInterval()) {
                case 1:
                    owner.showContent(owner.rootView);

                    // An empty first page shows the no-data error and leaves totalCount and
                    // pageIndex as they were.
                    if (owner.newsItems.size() <= 0) {
                        owner.showError(
                                Integer.valueOf(2130837534),
                                owner.getString(2131099852), owner.rootView,
                                owner.requestManager);


                    } else {
                        // Only mode 1 stores total and page from the server; in modes 2 and 3,
                        // pageIndex keeps the value NewsPagingListener set.
                        owner.totalCount = pageInfo.getTotal();
                        owner.pageIndex = pageInfo.getPage();
                        owner.adapter.notifyDataSetChanged();
                        owner.listView.setSelection(0);
                    }
                    break;

                case 2:
                case 3:
                    owner.adapter.notifyDataSetChanged();
                    break;
            }

            // Example: total 23 gives 3 pages, so after page 2 load-more stays on, and after page
            // 3 it turns off.
            if (owner.pageIndex < owner.getPageCount()) {
                owner.listView.setPullLoadEnable(true);

            } else {
                owner.listView.setPullLoadEnable(false);
            }
        }
    }

    @Override
    public void onStart() {
        if (owner.requestManager.getInterval() == 1) {
            owner.showLoading(owner.rootView);
        }
    }

    @Override
    public void onFinish() {
        // Modes other than 1 call onLoad on the list when the request finishes; mode 1 used the
        // full-screen loader started in onStart.
        if (owner.requestManager.getInterval() != 1) {
            owner.listView.onLoad();
        }
    }

    @Override
    public void dispatchStatus(Message msg) {
        // Interval 1 shows a retry screen using owner.callback; otherwise msg passes down
        // dispatchResult and dispatchMessage to handleSuccess.
        if (owner.requestManager.getInterval() == 1) {
            owner.showErrorWithRetry(
                    Integer.valueOf(2130837540),
                    owner.getString(2131099844), owner.callback, true,
                    owner.rootView, owner.requestManager);

        } else {
            dispatchResult(msg);
        }
    }

    @Override
    public void dispatchResult(Message msg) {
        if (owner.requestManager.getInterval() == 1) {
            owner.showErrorWithRetry(
                    Integer.valueOf(2130837540),
                    owner.getString(2131099844), owner.callback, true,
                    owner.rootView, owner.requestManager);

        } else {
            dispatchMessage(msg);
        }
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (owner.requestManager.getInterval() == 1) {
            owner.showErrorWithRetry(
                    Integer.valueOf(2130837538),
                    owner.getString(2131099843), owner.callback, true,
                    owner.rootView, owner.requestManager);

        } else {
            handleSuccess(msg);
        }
    }

}
