/*
 * Handles network callbacks for the C12_Weekly list, branching on the request type from
 * networkTask.getInterval(). Type 1 is the first load, 2 a pull-to-refresh and 3 a load-more.
 * createMessage fetches weekly news for types 1 to 3, paged by filterText. handleError takes the
 * bundle list from message.obj, merges it into weeklyList, moves the paging cursor, sets load-more
 * and refreshes the adapter. For types other than 1, dispatchStatus, dispatchResult and
 * dispatchMessage pass to each other in turn and end in handleSuccess. Type 1 gets a full-screen
 * retry view instead.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.NewsBundle;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class WeeklyRequestCallback extends MessageHandler {
	final C12_Weekly weekly;

	WeeklyRequestCallback(C12_Weekly weekly) {
		this.weekly = weekly;
	}

	@Override
	public Message createMessage() {
		// Types outside 1 to 3 return null.
		Message messageResult = null;
		switch (weekly.networkTask.getInterval()) {
			case 1:
			case 2:
			case 3:
				// filterText is the paging cursor. It is empty for the initial load and for refresh,
				// and holds the last bundle's date for load more.
				messageResult = new NewsApi().getWeeklyNews(
						weekly.activity, weekly.dataManager.getClassMarks(weekly.activity)
								.getClassId(), weekly.filterText);
				break;
			default:
				break;
		}
		return messageResult;
	}

	@Override
	public void handleSuccess(Message message) {
		// Type 1 shows the tourist-mode tip with a retry. Other types keep the current list, show
		// a fixed toast and turn load-more back on.
		if (weekly.networkTask.getInterval() == 1) {
			weekly.showErrorWithRetry(R.drawable.tourist_mode,
					weekly.getString(R.string.tourist_mode_tip),
					weekly.messageHandler, true);
		} else {
			ToastUtil.show(weekly.activity, "网络出现故障了哦");
			weekly.listView.setPullLoadEnable(true);
		}
	}

	@Override
	public void handleError(Message message) {
		// A null message is ignored, leaving the list and the cursor unchanged.
		if (message != null) {
			if (weekly.networkTask.getInterval() <= 3) {
				// Types 1 and 2 replace the list, and type 3 appends to it.
				if (weekly.networkTask.getInterval() != 3) {
					weekly.weeklyList.clear();
				}
				weekly.weeklyList.addAll((List<NewsBundle>) message.obj);
				// filterText here is still the cursor the request used. A load-more that returns 0
				// bundles turns load-more off with a no-more-data toast. A result of exactly one
				// bundle also turns it off, and anything else turns it on. For example, a refresh
				// returning 5 bundles enables it.
				if (!weekly.filterText.equals("") && ((List<NewsBundle>) message.obj).size() <= 0) {
					weekly.listView.setPullLoadEnable(false);
					ToastUtil.show(weekly.activity, "没有更多的数据了哦");
				} else if (((List<NewsBundle>) message.obj).size() == 1) {
					weekly.listView.setPullLoadEnable(false);
				} else {
					weekly.listView.setPullLoadEnable(true);
				}
				// The cursor becomes the first ten characters of the last bundle's start time. An
				// empty page keeps the old cursor.
				if (((List<NewsBundle>) message.obj).size() > 0) {
					weekly.filterText = ((List<NewsBundle>) message.obj).get(((List<NewsBundle>) message.obj).size() - 1).getStartTime().substring(0, 10);
				}
				switch (weekly.networkTask.getInterval()) {
					case 1:
						// Type 1 shows the no_news error when the merged list is empty. Type 2
						// always notifies the adapter, and type 3 notifies without touching the
						// placeholder.
						weekly.showPlaceholder();
						if (weekly.weeklyList.size() > 0) {
							weekly.adapter.notifyDataSetChanged();
						} else {
							weekly.showError(R.drawable.icon_error_no_info,
									weekly.getString(R.string.no_news));
						}
						break;
					case 2:
						weekly.showPlaceholder();
						weekly.adapter.notifyDataSetChanged();
						break;
					case 3:
						weekly.adapter.notifyDataSetChanged();
						break;
					default:
						break;
				}
			}
		}
	}

	@Override
	public void onStart() {
		// Type 1 shows the content view before loading. Only types above 3 create loadingDialog,
		// which onFinish dismisses for the same types.
		if (weekly.networkTask.getInterval() == 1) {
			weekly.showContentView();
		}
		if (weekly.networkTask.getInterval() > 3) {
			weekly.loadingDialog = new LoadingDialog(weekly.activity,
					R.string.loading_dialog_style, true);
		}
	}

	@Override
	public void onFinish() {
		// Every type except 1 calls onLoad on the list, which matches the pull gestures that start
		// types 2 and 3.
		if (weekly.networkTask.getInterval() != 1) {
			weekly.listView.onLoad();
		}
		if (weekly.networkTask.getInterval() > 3) {
			weekly.loadingDialog.dismiss();
		}
	}

	@Override
	public void dispatchStatus(Message message) {
		if (weekly.networkTask.getInterval() == 1) {
			weekly.showErrorWithRetry(R.drawable.icon_network_error,
					weekly.getString(R.string.load_fail_tip),
					weekly.messageHandler, true);
		} else {
			dispatchResult(message);
		}
	}

	@Override
	public void dispatchResult(Message message) {
		if (weekly.networkTask.getInterval() == 1) {
			weekly.showErrorWithRetry(R.drawable.icon_network_error,
					weekly.getString(R.string.load_fail_tip),
					weekly.messageHandler, true);
		} else {
			dispatchMessage(message);
		}
	}

	@Override
	public void dispatchMessage(Message message) {
		// This is the end of the chain. Type 1 gets the loading_fail view, and other types reach
		// handleSuccess.
		if (weekly.networkTask.getInterval() == 1) {
			weekly.showErrorWithRetry(R.drawable.loading_fail,
					weekly.getString(R.string.load_fail),
					weekly.messageHandler, true);
		} else {
			handleSuccess(message);
		}
	}
}
