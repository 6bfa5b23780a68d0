/*
 * Runs the information screen's two requests, chosen by the network task's interval value: 1
 * fetches the category navigation for the current news class id, and 2 fetches the area list. For
 * code 1, the returned classes rebuild the tab maps and the saved layout string before the pages
 * are refreshed. For code 2, the areas are appended to the drawer lists. Failures on code 1 show
 * an error view with a retry through dataCallback, while failures on code 2 pass through the
 * dispatch chain to a toast.
 */
package com.example.examda.activity;

import android.os.Message;

import com.example.examda.api.NewsApi;
import com.example.examda.model.AreaInfo;
import com.example.examda.model.ClassInfo2;
import com.example.examda.store.PreferenceStore;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class InformationNetworkTask extends MessageHandler {
	final E04_InformationActivity activity;
	
	InformationNetworkTask(E04_InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public Message createMessage() {
		// Any other code leaves msg null.
		Message msg = null;
		switch (activity.networkTask.getInterval()) {
		case 1:
			String newsClassId = activity.dataManager.getClassMarks(activity.activity).getNewsClassId();
			msg = new NewsApi().getCategoryNav(activity.activity, newsClassId);
			break;
		case 2:
			msg = new NewsApi().getAreaList(activity.activity);
			break;
		}
		return msg;
	}

	@Override
	public void onStart() {
		// Only the navigation request shows the loading view when it starts.
		if (activity.networkTask.getInterval() == 1)
			activity.showContentView();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleError(Message msg) {
		switch (activity.networkTask.getInterval()) {
			case 1:
				// msg.obj is cast without a check, so it must be a non-null list of classes.
				List<ClassInfo2> navigateList = (List<ClassInfo2>) msg.obj;
				if (navigateList.size() > 0) {
					activity.showPlaceholder();
					activity.selectedIds.clear();
					activity.subjectMap.clear();
					activity.idMap.clear();
					// "热点" maps to no children, so its drawer shows only the leading entry.
					activity.subjectMap.put("热点", null);
					// Format: subject@热点&subject#name&id#...@ (subject: its news class id)
					activity.stateString = activity.dataManager.getClassMarks(activity.activity).getNewsClassId() + "@" + "热点&" + activity.dataManager.getClassMarks(activity.activity).getNewsClassId() + "#";
					for (int i = 0; i < navigateList.size(); i ++) {
						activity.subjectMap.put(navigateList.get(i).getClassName(), navigateList.get(i).getChildren());
						activity.idMap.put(navigateList.get(i).getClassName(), navigateList.get(i).getShowDiquTf());
						activity.stateString += (navigateList.get(i).getClassName() + "&" + navigateList.get(i).getClassId() + "#");
					}
					// With subject u and classes A (id 1) and B (id 2), the loop gives
					// "u@热点&u#A&1#B&2#". Trimming the last "#" gives "u@热点&u#A&1#B&2@".
					activity.stateString = activity.stateString.substring(0, activity.stateString.lastIndexOf("#")) + "@";
					// The saved layout is kept unless it belongs to another subject, judged by the
					// text before the first "@".
					if (!new PreferenceStore(activity.activity).hasClassType()) {
						new PreferenceStore(activity.activity).saveClassType(activity.stateString);
					} else if (!new PreferenceStore(activity.activity).getClassType().split("@")[0].equals(activity.dataManager.getClassMarks(activity.activity).getNewsClassId())) {
						new PreferenceStore(activity.activity).saveClassType(activity.stateString);
					}
					activity.refreshPages();
				} else {
					// An empty navigation list shows an error view without a retry action.
					activity.showError(2130837534, activity.getString(2131099852));
				}
				break;
			case 2:
				// Clearing first empties the old list object before the response list replaces it.
				activity.pageCache.clear();
				activity.pageCache = (List<AreaInfo>) msg.obj;
				if (activity.pageCache.size() > 0) {
					for (int i = 0; i < activity.pageCache.size(); i ++) {
						// Area names and ids are appended after the leading entries that the
						// drawer click added, which keeps both lists aligned by index.
						activity.drawerItems.add(((AreaInfo) activity.pageCache.get(i)).getAreaName());
						activity.favoriteList.add(((AreaInfo) activity.pageCache.get(i)).getId());
					}
				}
				activity.drawerAdapter.update(activity.drawerItems, activity.selectedCount);
				if (activity.selectedCount == 0)
					activity.drawerList.setSelection(0);
				break;
		
		default:
			break;
		}
	}
	
	@Override
	public void handleSuccess(Message msg) {
		if (activity.networkTask.getInterval() == 1) {
			// For the navigation request this path shows an error with retry; for the area
			// request, msg.obj is shown as toast text.
			activity.showErrorWithRetry(2130837519, activity.getString(2131099845), activity.dataCallback, true);
		} else {
			ToastUtil.show(activity.activity, (String) msg.obj);
		}
	}

	@Override
	public void dispatchStatus(Message msg) {
		// For code 1, each dispatch step shows its own error image and text with retry. For other
		// codes, the message passes on to dispatchResult, then dispatchMessage, then handleSuccess
		// and its toast.
		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(2130837540, activity.getString(2131099844), activity.dataCallback, true);
		} else {
			dispatchResult(msg);
		}
	}

	@Override
	public void dispatchResult(Message msg) {
		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(2130837540, activity.getString(2131099844), activity.dataCallback, true);
		} else {
			dispatchMessage(msg);
		}
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(2130837538, activity.getString(2131099843), activity.dataCallback, true);
		} else {
			handleSuccess(msg);
		}
	}
}
