/*
 * Full-screen notice for one reminder. The notification's intent carries a RemindItem under
 * "reminddata", and its fields fill the text views. Both onCreate and onNewIntent go through
 * showRemind, so a screen that is already open shows the newest reminder. Its two buttons either
 * open the reminder list or just close the notice.
 */
package com.example.examda.module.examinationRemind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.examinationRemind.model.RemindItem;

/**
 * 今日考试提醒，由提醒通知打开（extra "reminddata"）
 */
public class ER03_RemindTodayActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.er03_remind_activity);
		showTextStatus(R.string.examination_remind_233, R.color.title_head,
				R.color.title_text_black);
		enableGesture(2130837559);

		findViewById(R.id.er03_btn_01).setOnClickListener(new LookRemindClickListener(this));
		findViewById(R.id.er03_btn_02).setOnClickListener(new RemindKnownClickListener(this));

		showRemind(getIntent());
	}

	/**
	 * The notification opens this screen SINGLE_TOP, so a later reminder arrives here while it is
	 * open.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the reminder on screen.
		setIntent(intent);
		showRemind(intent);
	}

	/**
	 * 显示提醒内容
	 */
	private void showRemind(Intent intent) {
		// Expects the extra to hold a RemindItem; its getters are used directly below.
		RemindItem item = (RemindItem) intent.getSerializableExtra("reminddata");
		((TextView) findViewById(R.id.er03_textview_01)).setText(getString(R.string.examination_remind_233_1));
		((TextView) findViewById(R.id.er03_textview_02)).setText(item.getExamName());
		((TextView) findViewById(R.id.er03_textview_05)).setText(item.getCategoryName() + "  "
				+ item.getRemindBefore() + getString(R.string.examination_remind_is));
		((TextView) findViewById(R.id.er03_textview_03)).setText(getString(R.string.examine)
				+ item.getExamDateText());
		((TextView) findViewById(R.id.er03_textview_04)).setText(item.getExamTimeText());
	}
}
