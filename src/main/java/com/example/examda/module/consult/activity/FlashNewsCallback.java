/*
 * Network callback for ConsultHomeFragment that fetches date-based news in pages of 10 for
 * owner.requestCode. It splits the response map into banner items ("newsList") and list items
 * ("flashList"). owner.networkHelper.getInterval() picks the mode. In mode 1 it shows loading
 * first, then records total and page and resets the banner; mode 2 resets without touching the
 * counters; mode 3 keeps existing banner items and refreshes only the list. After non-empty data,
 * load-more is on while pageIndex is below the owner's page count. Error hooks show a retry screen
 * in mode 1 and otherwise end in a toast.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.api.NewsApi;
import com.example.examda.model.PageInfo;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;
import java.util.Map;

class FlashNewsCallback extends MessageHandler {

    final ConsultHomeFragment owner;

    FlashNewsCallback(ConsultHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public Message createMessage() {
        // A requestCode of 0 yields no message; otherwise the code is sent as a string together
        // with the current pageIndex and a page size of 10.
        return owner.requestCode != 0
                ? new NewsApi()
                .getNewsByDate(owner.getActivity(), owner.requestCode + "", owner.pageIndex, 10)
                : null;
    }

    @Override
    public void handleSuccess(Message msg) {
        if (owner.networkHelper.getInterval() == 1) {
            owner.showErrorWithRetry(
                    Integer.valueOf(2130837519),
                    owner.getString(2131099845), owner.callback, true,
                    owner.rootView, owner.networkHelper);
        } else {
            ToastUtil.show(owner.getActivity(), (String) msg.obj);
        }
    }

    @Override
    public void handleError(Message msg) {
        // msg.obj must be a PageInfo whose data is a map holding "newsList" and "flashList"; an
        // empty map shows the no-data error.
        if (null != msg) {
            PageInfo pageInfo = (PageInfo) msg.obj;
            Map<String, List> map = (Map<String, List>) pageInfo.getData();

            if (map.size() <= 0) {
                owner.showError(
                        Integer.valueOf(2130837534),
                        owner.getString(2131099852), owner.rootView,
                        owner.networkHelper);

            } else {
                owner.listItems.clear();

                // Mode 3 keeps the current banner items and appends the new ones; other modes
                // start from an empty banner list.
                if (owner.networkHelper.getInterval() != 3) {
                    owner.bannerItems.clear();
                }

                owner.bannerItems.addAll(map.get("newsList"));
                // listItems is replaced by the "flashList" list in every mode, and populateBanner
                // is given that list.
                owner.listItems = map.get("flashList");

                switch (owner.networkHelper.getInterval()) {
                    case 1:
                        owner.showContent(owner.rootView);
                        // Only mode 1 copies total and page from the response; modes 2 and 3 keep
                        // the earlier values for the page-count check below.
                        owner.totalCount = pageInfo.getTotal();
                        owner.pageIndex = pageInfo.getPage();

                        owner.populateBanner(owner.listItems);
                        owner.bannerAdapter.notifyDataSetChanged();
                        owner.bannerPager.setCurrentItem(0);
                        owner.listAdapter.notifyDataSetChanged();
                        break;

                    case 2:
                        owner.populateBanner(owner.listItems);
                        owner.bannerAdapter.notifyDataSetChanged();
                        owner.bannerPager.setCurrentItem(0);
                        owner.listAdapter.notifyDataSetChanged();
                        break;

                    case 3:
                        owner.listAdapter.notifyDataSetChanged();
                        break;
                }

                // getPageCount belongs to the owner; load-more stays enabled only while pageIndex
                // is below it.
                if (owner.pageIndex < owner.getPageCount()) {
                    owner.listView.setPullLoadEnable(true);

                } else {
                    owner.listView.setPullLoadEnable(false);
                }
            }
        }
    }

    @Override
    public void onStart() {
        if (owner.networkHelper.getInterval() == 1) {
            owner.showLoading(owner.rootView);
        }
    }

    @Override
    public void onFinish() {
        // For modes other than 1, onLoad is called on the list when the request finishes; mode 1
        // used showLoading instead.
        if (owner.networkHelper.getInterval() != 1) {
            owner.listView.onLoad();
        }
    }

    @Override
    public void dispatchStatus(Message msg) {
        // Interval 1 shows a retry screen using owner.callback; otherwise msg passes down
        // dispatchResult and dispatchMessage to handleSuccess.
        if (owner.networkHelper.getInterval() == 1) {
            owner.showErrorWithRetry(
                    Integer.valueOf(2130837540),
                    owner.getString(2131099844), owner.callback, true,
                    owner.rootView, owner.networkHelper);

        } else {
            dispatchResult(msg);
        }
    }

    @Override
    public void dispatchResult(Message msg) {
        if (owner.networkHelper.getInterval() == 1) {
            owner.showErrorWithRetry(
                    Integer.valueOf(2130837540),
                    owner.getString(2131099844), owner.callback, true,
                    owner.rootView, owner.networkHelper);

        } else {
            dispatchMessage(msg);
        }
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (owner.networkHelper.getInterval() == 1) {
            owner.showErrorWithRetry(
                    Integer.valueOf(2130837538),
                    owner.getString(2131099843), owner.callback, true,
                    owner.rootView, owner.networkHelper);

        } else {
            handleSuccess(msg);
        }
    }

}
