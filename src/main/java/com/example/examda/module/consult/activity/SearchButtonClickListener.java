/*
 * Click handler for the search screen's button; SearchEditorActionListener reuses it for the
 * keyboard key.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.store.PreferenceStore;
import com.bravoza.library.methods.util.ToastUtil;

/**
 * Runs the search in the box: the keyword goes to the end of the stored history (one entry once,
 * each followed by '@'), then the results screen opens for it.
 */
class SearchButtonClickListener implements View.OnClickListener {
	final C16_Seacher activity;

	SearchButtonClickListener(C16_Seacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// '@' is removed because it separates history entries; an input of only spaces and '@'
		// counts as empty.
		String keyword = activity.searchInput.getText().toString().trim().replace("@", "");
		if (keyword.equals("")) {
			ToastUtil.show(activity.activity, "请输入搜索内容");
			return;
		}
		// A fresh store is created on each click, so the history is read from storage every time.
		PreferenceStore store = new PreferenceStore(activity.activity);
		String history = "@" + store.getSearchHistory();
		// Worked example: stored "java@android@" with keyword "java" becomes "@java@android@",
		// then "@android@", and is saved as "android@java@", so a repeated keyword moves to the
		// end.
		history = history.replace("@" + keyword + "@", "@");
		store.saveSearchHistory(history.substring(1) + keyword + "@");

		Intent intent = new Intent(activity.activity, C19_SeacherDetails.class);
		// The results screen receives the keyword under the "title" extra.
		intent.putExtra("title", keyword);
		activity.startActivity(intent);
	}
}
