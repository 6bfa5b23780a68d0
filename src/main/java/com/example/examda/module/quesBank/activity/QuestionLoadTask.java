/*
 * Runs the network requests for Q08_Wrongfolder and applies their results, keyed on the code
 * owner.networkTask.getInterval() returns at each callback. createMessage builds the request and
 * clears owner.canOpen, and every result callback sets it back to true before anything else.
 * handleError is the path that puts loaded data into the views. handleSuccess and the three
 * dispatch methods each show an error screen that retries through owner.callback. A successful
 * chapter load picks a starting chapterId and chains into a code 2 load.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.TikuApi;
import com.example.examda.model.CategoryNode2;
import com.example.examda.model.ChapterStats;

import java.util.List;

/**
 * Loader for Q08_Wrongfolder, switching on owner.networkTask.getInterval(). Codes 1 and 2 fill paperAdapter,
 * 3 fills groupAdapter, and 4 loads chapters.
 */
class QuestionLoadTask extends com.bravoza.library.methods.networking.MessageHandler {
	final Q08_Wrongfolder	owner;

	QuestionLoadTask(final Q08_Wrongfolder owner) {
		super();
		this.owner = owner;
	}

	@Override
	public Message createMessage() {
		// canOpen stays false while a request is in flight and is set back to true by whichever
		// result callback runs.
		owner.canOpen = false;
		switch (owner.networkTask.getInterval()) {
		case 1:
			return new TikuApi().getErrorCondition(owner.activity, owner.chapterId);
		case 2:
			// 错题分类练习
			owner.isSpecial = false;
			return new TikuApi().getErrorTypeList(owner.activity, owner.chapterId);
		case 3:
			// 按章
			owner.isSpecial = true;
			return new TikuApi().getErrorChapterList(owner.activity, owner.chapterId);
		case 4:
			// 班级下拉
			return new TikuApi().getCategory(owner.activity, Integer.valueOf(owner.dataManager.getClassMarks(owner.activity).getClassId()));
		}
		// Any other code sends no request and returns null, and handleError returns early on a null message.
		return null;
	}

	@Override
	public void handleSuccess(Message msg) {
		owner.canOpen = true;
		// A non-zero arg2 means obj carries a message string, shown with the failure image; zero
		// shows a fixed no-record text instead.
		if (msg.arg2 != 0)
			owner.showErrorWithRetry(R.drawable.pic_error_failed, (String) msg.obj, owner.callback, true);
		else
			owner.showErrorWithRetry(R.drawable.pic_error_norecord, owner.getString(2131099845), owner.callback, true);
	}

	@Override
	public void handleError(Message msg) {
		owner.canOpen = true;
		if (msg == null)
			return;
		switch (owner.networkTask.getInterval()) {
		case 1:
			// obj must be a ChapterStats here; an empty item list still fills the adapter and
			// shows the paper list, then puts the empty-data screen over it.
			List items = ((ChapterStats) msg.obj).getItems();
			owner.paperAdapter.setItems(items);
			owner.groupListView.setVisibility(View.GONE);
			owner.paperListView.setVisibility(View.VISIBLE);
			if (items.size() < 1) {
				owner.showErrorWithRetry(R.drawable.pic_data_empty, owner.getString(2131099852), owner.callback, true);
			}
			break;
		case 2:
			// 错题分类练习
			owner.showPlaceholder();
			List items2 = ((ChapterStats) msg.obj).getItems();
			owner.paperAdapter.setItems(items2);
			owner.groupListView.setVisibility(View.GONE);
			owner.paperListView.setVisibility(View.VISIBLE);
			if (items2.size() < 1) {
				owner.showErrorWithRetry(R.drawable.pic_data_empty, owner.getString(2131099852), owner.callback, true);
			}
			break;
		case 3:
			// 按章
			owner.showPlaceholder();

			// Code 3 takes obj as the group list itself, not wrapped in a ChapterStats.
			List items3 = (List) msg.obj;
			owner.groupAdapter.setGroups(items3);
			owner.groupListView.setVisibility(View.VISIBLE);
			owner.paperListView.setVisibility(View.GONE);
			if (items3.size() < 1) {
				owner.showErrorWithRetry(R.drawable.pic_data_empty, owner.getString(2131099852), owner.callback, true);
			}
			break;
		case 4:
			// 班级下拉
			owner.showPlaceholder();
			owner.chapters = (List<CategoryNode2>) msg.obj;
			if (owner.chapters.size() > 0) {
				// 按章节给第一个班级
				owner.chapterButton.setText(owner.chapters.get(0).getClassName());
				// The first chapter's id is the default, but its first section's id replaces it
				// when sections exist, e.g. chapters [A(id 5, sections [S(id 8)])] give chapterId
				// 8; getChildren must not return null here.
				owner.chapterId = owner.chapters.get(0).getClassId();
				if (owner.chapters.get(0).getChildren().size() > 0) {
					owner.chapterId = owner.chapters.get(0).getChildren().get(0).getClassId();
				}

				owner.networkTask.startPolling(2, owner.callback);

			} else {
				// With no chapters, arg2 10006 falls back to the class id from the class marks and
				// still loads code 2; any other arg2 shows the empty-data screen.
				if (msg.arg2 == 10006) {
					owner.chapterId = Integer.valueOf(owner.dataManager.getClassMarks(owner.activity).getClassId());
					owner.networkTask.startPolling(2, owner.callback);
				} else
					owner.showErrorWithRetry(R.drawable.pic_data_empty, owner.getString(2131099852), owner.callback, true);
			}
			break;

		}
	}

	@Override
	public void onStart() {
		// Only the list loads, codes 2 and 3, show the content view when they start.
		if (owner.networkTask.getInterval() == 2 || owner.networkTask.getInterval() == 3) {
			owner.showContentView();
		}
	}

	@Override
	public void dispatchStatus(Message msg) {
		// dispatchStatus and dispatchResult show the same network-error screen, while
		// dispatchMessage shows the failure image with the load-error text.
		owner.canOpen = true;
		owner.showErrorWithRetry(R.drawable.pic_error_network_error, owner.getString(R.string.refresh_loading_title), owner.callback, true);
	}

	@Override
	public void dispatchResult(Message msg) {
		owner.canOpen = true;
		owner.showErrorWithRetry(R.drawable.pic_error_network_error, owner.getString(R.string.refresh_loading_title), owner.callback, true);
	}

	@Override
	public void dispatchMessage(Message msg) {
		owner.canOpen = true;
		owner.showErrorWithRetry(R.drawable.pic_error_failed, owner.getString(R.string.refresh_loading_error), owner.callback, true);
	}

}
