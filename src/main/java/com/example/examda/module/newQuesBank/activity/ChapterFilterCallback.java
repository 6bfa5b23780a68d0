/*
 * Requests chapter detail for NQ03_ChapterFilterActivity and turns the reply into filter button
 * rows. createMessage picks the request from activity.networkTask.getInterval(): only interval 1
 * sends requestChapterDetail with the intent's "chapterId" (0 if absent), and other intervals
 * return null. For other intervals a message passes dispatchStatus → dispatchResult →
 * dispatchMessage → handleSuccess, which toasts msg.obj. For interval 1 it stops at the first of
 * these with a retry screen wired to activity.dataCallback. Interval 1 builds its type, chapter
 * and count buttons in handleError.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.ViewGroup;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.FilterOptions;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class ChapterFilterCallback extends MessageHandler {

	final NQ03_ChapterFilterActivity activity;

	ChapterFilterCallback(NQ03_ChapterFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public Message createMessage() {
		int chapterId = activity.getIntent().getIntExtra("chapterId", 0);

		Message msg = null;
		switch (activity.networkTask.getInterval()) {
		case 1:
			msg = new ExamApi().requestChapterDetail(activity.activity, chapterId);
			break;
		default:
			break;
		}

		return msg;
	}

	@Override
	public void dispatchStatus(Message msg) {
		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(2130837540,
					activity.getString(2131099844), activity.dataCallback, true);
		} else {
			dispatchResult(msg);
		}
	}

	@Override
	public void dispatchResult(Message msg) {
		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(2130837540,
					activity.getString(2131099844), activity.dataCallback, true);
		} else {
			dispatchMessage(msg);
		}
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(R.drawable.network_error_view,
					activity.getString(R.string.no_connect), activity.dataCallback, true);
		} else {
			handleSuccess(msg);
		}
	}

	@Override
	public void handleSuccess(Message msg) {
		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(2130837519,
					activity.getString(2131099845), activity.dataCallback, true);
		} else {
            ToastUtil.show(activity.activity, (String) msg.obj);
		}
	}

	@Override
	public void handleError(Message msg) {
		switch (activity.networkTask.getInterval()) {
		case 1:
			// On 10006 the payload is read as FilterOptions; any other code shows msg.obj as a
			// toast.
			if (msg.arg2 == 10006) {
				FilterOptions options = (FilterOptions) msg.obj;

				if (options == null) {
					activity.showErrorWithRetry(R.drawable.empty_view,
							activity.getString(R.string.msg_no_data), activity.dataCallback, true);
					return;
				}

				activity.showPlaceholder();

				int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
				int padding = (int) activity.getResources().getDimension(
                        R.dimen.layout_padding_size);
				// Three buttons share the width left after padding on both sides, e.g. a 1080 px
				// screen with 30 px padding gives (1080 − 60) / 3 = 340 px per button.
				int buttonSize = (screenWidth - (padding * 2)) / 3;
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(buttonSize,
						(int) activity.getResources().getDimension(
                                R.dimen.width_mode_button_extra));

				if (options != null) {
					List types = options.getTypeNames();
					// Inserts the select-type prompt at index 0 of the options' own typeNames
					// list, so the prompt becomes the first string button and every type shifts
					// one place later.
					types.add(0, activity.getString(R.string.select_type));

					activity.addStringButtons(types, params, options);

					List chapters = options.getYears();
					activity.addChapterButtons(chapters, params);

					List items = options.getQNums();
					activity.addNumberButtons(items, params);
				}
			} else {
                ToastUtil.show(activity.activity, (String) msg.obj);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onStart() {
		activity.showContentView();
	}
}
