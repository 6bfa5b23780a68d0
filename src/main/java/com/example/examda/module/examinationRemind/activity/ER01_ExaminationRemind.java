/*
 * Reminder list screen. On every resume it reads all saved reminders, then shows either the list
 * or the empty hint. The listeners in this package share its state: items holds the reminders
 * shown, records holds the ticked ones, and editing decides whether the delete bar and check boxes
 * appear. A delete goes through storage, then a broadcast to the reminder service, then a reload.
 */
package com.example.examda.module.examinationRemind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.examinationRemind.manager.ExamRemindManager;
import com.example.examda.module.examinationRemind.model.RemindItem;
import com.example.examda.module.examinationRemind.service.RemindService;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试提醒列表
 */
public class ER01_ExaminationRemind extends BaseActivity {

	ListView listView;
	RemindListAdapter adapter;

	LinearLayout listLayout;
	LinearLayout emptyLayout;
	LinearLayout deleteLayout;
	Button selectAllButton;

	/**
	 * loadReminds replaces this list as a whole. The adapter reads it on every draw, so it must be
	 * swapped before notifyDataSetChanged.
	 */
	List<RemindItem> items = new ArrayList<RemindItem>();
	/**
	 * The reminders ticked for deletion while the delete bar is shown.
	 */
	List<RemindItem> records = new ArrayList<RemindItem>();

	/**
	 * The adapter reads this flag to show check boxes, and the row listener reads it to allow
	 * ticking.
	 */
	boolean editing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.er01_add_remind_to_list);
		showTextStatus(R.string.time_remind_text_title, R.color.title_head,
				R.color.title_text_black);
		enableGesture(2130837559);

		// The reminders on this list fire from the reminder service; it is started here so it runs
		// while any reminder is saved.
		startService(new Intent(activity, RemindService.class));

		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reloading on every resume also resets edit mode and clears any ticks.
		loadReminds();
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		listLayout = (LinearLayout) findViewById(R.id.remind_list_is_not_null);
		emptyLayout = (LinearLayout) findViewById(R.id.remind_isnull_layout);
		deleteLayout = (LinearLayout) findViewById(R.id.er01_er01_delete_layout);
		listView = (ListView) findViewById(R.id.er01_remind_list);
		selectAllButton = (Button) findViewById(R.id.er01_btn_select_all);

		adapter = new RemindListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RemindItemClickListener(this));

		findViewById(R.id.er01_remind_continue_add).setOnClickListener(
				new AddRemindClickListener(this));
		findViewById(R.id.add_time_button).setOnClickListener(
				new AddRemindClickListener(this));
		selectAllButton.setOnClickListener(new SelectAllClickListener(this));
		findViewById(R.id.er01_btn_delete).setOnClickListener(
				new DeleteRemindClickListener(this));
	}

	/**
	 * 读取本地保存的提醒，没有提醒时显示添加提示
	 */
	final void loadReminds() {
		// getAll hands back a copy, so changes to items never reach storage.
		items = ExamRemindManager.getInstance(activity).getAll();
		// Ticks are cleared before setEditing(false), so a stale selection cannot survive the
		// reload.
		records.clear();
		setEditing(false);
		if (items.size() > 0) {
			listLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			// The menu button is hidden when there is nothing to edit.
			findViewById(R.id.but_menu).setVisibility(View.VISIBLE);
		} else {
			listLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			findViewById(R.id.but_menu).setVisibility(View.GONE);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 切换编辑状态：编辑时显示勾选框和删除栏
	 */
	final void setEditing(boolean editing) {
		this.editing = editing;
		// The title button is rebuilt on each call, so its label follows the new state: done while
		// editing, edit otherwise.
		setRightTextButton(new RemindEditClickListener(this),
				getString(editing ? R.string.done : R.string.edit), null);
		deleteLayout.setVisibility(editing ? View.VISIBLE : View.GONE);
		// Resetting to the select-all label matches records, which both callers empty before
		// changing mode.
		selectAllButton.setText(R.string.examination_select_all_text);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 通知提醒service重新读取提醒
	 */
	final void sendUpdateBroadcast() {
		Intent intent = new Intent();
		// The reminder service's receiver reacts to this action; the extra carries no data.
		intent.putExtra("up_ui", "");
		intent.setAction("android.intent.action.test");
		sendBroadcast(intent);
	}
}
