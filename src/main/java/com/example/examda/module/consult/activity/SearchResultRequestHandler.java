/*
 * Builds and renders the search request for the search activity. The mode number from
 * networkTask.getInterval() chooses the behaviour: 1 is a fresh search from the submit button, 2 a
 * refresh, and 3 the next page. All three send the same searchNews call with the class id,
 * keyword, current pageNumber and a page size of 10. A non-null message reaches handleError
 * carrying a PageInfo, which fills or extends activity.results and updates paging. dispatchStatus,
 * dispatchResult and dispatchMessage chain into one another and end in handleSuccess. In mode 1
 * each shows a full-page error with retry; in other modes the chain ends in a toast of msg.obj.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.NewsSection;
import com.example.examda.model.PageInfo;
import com.example.examda.view.dialog.LoadingDialog;

import java.util.List;

class SearchResultRequestHandler extends com.bravoza.library.methods.networking.MessageHandler {

    final C19_SeacherDetails activity;

    SearchResultRequestHandler(C19_SeacherDetails searchActivity) {
        activity = searchActivity;
    }

    @Override
    public Message createMessage() {
        // Any mode other than 1 to 3 leaves msg null.
        Message msg = null;
        switch (activity.networkTask.getInterval()) {
            case 1:
            case 2:
            case 3:
                NewsApi consult = new NewsApi();
                msg = consult.searchNews(activity.activity, activity.dataManager.getClassMarks(activity.activity).getClassId(), activity.keyword, activity.pageNumber, 10);
                break;
        }

        return msg;
    }

    @Override
    public void handleError(Message msg) {
        // Modes above 3 skip result handling and go to the else branch, whatever msg holds.
        if (msg != null && activity.networkTask.getInterval() <= 3) {
            PageInfo obj = (PageInfo) msg.obj;
            // Only mode 3 keeps the old rows, so a next page is appended while modes 1 and 2
            // replace the list.
            if (activity.networkTask.getInterval() != 3) {
                activity.results.clear();
            }
            activity.results.addAll((List<NewsSection>) obj.getData());
            switch (activity.networkTask.getInterval()) {
                case 1:
                    // In mode 1, totalCount, the count label and pageNumber come from the PageInfo
                    // only when rows came back. An empty result shows the empty-search error
                    // instead.
                    activity.showPlaceholder();
                    if (activity.results.size() > 0) {
                        activity.totalCount = obj.getTotal();
                        activity.countView.setText(activity.totalCount + "");
                        activity.pageNumber = obj.getPage();

                        activity.adapter.notifyDataSetChanged();
                    } else {
                        activity.showError(R.drawable.icon_search_empty, activity.getString(R.string.error_message_452));
                    }
                    break;
                case 2:
                    activity.showPlaceholder();
                    activity.adapter.notifyDataSetChanged();
                    break;
                case 3:
                    activity.adapter.notifyDataSetChanged();
                    break;
            }
            // Load-more stays enabled while pageNumber is below getPageCount(). For example, page
            // 2 of 3 enables it and page 3 of 3 disables it.
            if (activity.pageNumber < activity.getPageCount()){
                activity.listView.setPullLoadEnable(true);
            }else{
                activity.listView.setPullLoadEnable(false);
            }

        } else if (activity.networkTask.getInterval() != 4) {
            // Mode 5 restarts the list as a mode 2 refresh from page 1 and shows the read_update
            // toast. Mode 4, and a null msg in modes 1 to 3, do nothing.
            if (activity.networkTask.getInterval() == 5) {
                activity.pageNumber = 1;
                activity.networkTask.startPolling(2, activity.listener);
                com.bravoza.library.methods.util.ToastUtil.show(activity.activity, activity.getResources().getString(R.string.read_update));
            }
        }

    }

    @Override
    public void handleSuccess(Message msg) {
        if (activity.networkTask.getInterval() == 1) {
            // msg.obj is cast to String for the toast in every mode but 1.
            activity.showErrorWithRetry(R.drawable.icon_load_error,activity.getString(R.string.error_message_456),activity.listener,true);
        } else {
            com.bravoza.library.methods.util.ToastUtil.show(activity.activity, (String) msg.obj);
        }
    }

    @Override
    public void onStart() {
        // The loading dialog is made only for modes above 3, and onFinish dismisses it under the
        // same test, so the two checks must stay matched.
        if (activity.networkTask.getInterval() == 1) {
            activity.showContentView();
        }
        if (activity.networkTask.getInterval() > 3) {
            activity.dialog = new LoadingDialog(activity.activity, R.string.dialog_message_update, true);
        }
    }

    @Override
    public void onFinish() {
        // The list's onLoad is called for every mode except 1, the fresh-search mode.
        if (activity.networkTask.getInterval() != 1) {
            activity.listView.onLoad();
        }
        if (activity.networkTask.getInterval() > 3) {
            activity.dialog.dismiss();
        }
    }

    @Override
    public void dispatchStatus(Message msg) {
        if (activity.networkTask.getInterval() == 1) {
            // In mode 1, dispatchStatus and dispatchResult show the network-error image with
            // error_message_455, and dispatchMessage shows the empty image with error_message_454.
            // Every retry uses activity.listener.
            activity.showErrorWithRetry(R.drawable.icon_load_net_error,activity.getString(R.string.error_message_455),activity.listener,true);
        } else {
            dispatchResult(msg);
        }
    }

    @Override
    public void dispatchResult(Message msg) {
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(R.drawable.icon_load_net_error,activity.getString(R.string.error_message_455),activity.listener,true);
        } else {
            dispatchMessage(msg);
        }
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(R.drawable.icon_load_empty,activity.getString(R.string.error_message_454),activity.listener,true);
        } else {
            handleSuccess(msg);
        }
    }
}
