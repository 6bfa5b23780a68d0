/*
 * Rebuilds and opens the right-hand filter drawer for the current tab. drawerItems holds the
 * labels and favoriteList the matching ids, paired by index, and both lists start with a leading
 * entry. On the "资讯" tab the drawer lists areas, taken from the cached area JSON or, when there is
 * no cache, requested with code 2. Other tabs list the subject's child classes from subjectMap.
 */
package com.example.examda.activity;

import android.view.View;

import java.util.List;

import com.example.examda.model.AreaInfo;
import com.example.examda.model.ClassInfo2;
import com.example.examda.store.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InformationDrawerClickListener implements View.OnClickListener {
	final E04_InformationActivity activity;
	
	InformationDrawerClickListener(E04_InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.drawerItems.clear();
		activity.favoriteList.clear();
		activity.drawerItems.add("全部");
		activity.sideDrawer.toggleRightDrawer();
		// The news tab filters by area, other tabs filter by subject
		if (((String) activity.tabNames.get(activity.currentIndex)).split("&")[0].equals("资讯")) {
			activity.loadedCount = 0;
			// "all" fills the id slot paired with the "全部" label, so both lists stay aligned from
			// index 0.
			activity.favoriteList.add("all");
			activity.drawerName.setText("选择地区");
			activity.drawerAvatar.setImageResource(2130837968);
			if (new PreferenceStore(activity.activity).hasAreaJson()) {
				try {
					activity.pageCache.clear();
					JSONObject json = new JSONObject(new PreferenceStore(activity.activity).getAreaJson());
					JSONArray array = json.optJSONArray("list");
					if (array != null) {
						for (int i = 0; i < array.length(); i ++) {
							// Each area is cached in pageCache as well as listed, so its name and
							// id come from the same AreaInfo.
							activity.pageCache.add(AreaInfo.fromJson((JSONObject)array.opt(i)));
						}
						if (activity.pageCache.size() > 0) {
							for (int i = 0; i < activity.pageCache.size(); i ++) {
								activity.drawerItems.add(((AreaInfo) activity.pageCache.get(i)).getAreaName());
								activity.favoriteList.add(((AreaInfo) activity.pageCache.get(i)).getId());
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// When no area JSON is cached, request code 2 is started with dataCallback
				// instead.
				activity.networkTask.startPolling(2, activity.dataCallback);
			}
		} else {
			// Tab names have the form name&id, so a tab "A&1" puts id "1" in the slot paired with
			// "全部".
			activity.favoriteList.add(((String) activity.tabNames.get(activity.currentIndex)).split("&")[1]);
			activity.loadedCount = 1;
			activity.drawerName.setText("选择科目");
			activity.drawerAvatar.setImageResource(2130838043);
			// A subject mapped to null, such as "热点", leaves only the leading entry in the drawer.
			List<ClassInfo2> infos = (List<ClassInfo2>) activity.subjectMap.get(((String) activity.tabNames.get(activity.currentIndex)).split("&")[0]);
			for (int i = 0; infos != null && i < infos.size(); i ++) {
				activity.drawerItems.add(infos.get(i).getClassName());
				activity.favoriteList.add(infos.get(i).getClassId());
			}
		}
		activity.drawerAdapter.update(activity.drawerItems, activity.selectedCount);
		// With nothing selected, the list scrolls back to its first row.
		if (activity.selectedCount == 0)
			activity.drawerList.setSelection(0);
	}
}
