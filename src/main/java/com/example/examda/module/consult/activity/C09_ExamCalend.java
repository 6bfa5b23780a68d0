/*
 * Exam calendar for the class and area stored in dataManager. It shows registration (bm), exam
 * (ks) and result (cj) dates, each with a reminder checkbox. onCreate builds the views and then
 * starts networkTask task 1, whose results are handled by CalendarRequestCallback; city-change
 * message 8 updates the area label and repeats task 1. The helpers work on yyyy-MM-dd strings:
 * they trim or split dates, choose whether the begin or end date is the relevant one, compare now
 * with 08:00 on the day before an end date, and build reminder ids. onResume reloads remindList
 * from ExamRemindManager so saved reminders stay current.
 */
package com.example.examda.module.consult.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.ExamArea;
import com.example.examda.module.examinationRemind.model.RemindItem;
import com.example.examda.module.examinationRemind.manager.ExamRemindManager;
import com.example.examda.module.examinationRemind.date.ExamDateUtil;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.bravoza.library.methods.networking.MessageHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 考试日历
 * 
 */
public class C09_ExamCalend extends BaseActivity {
	private TextView cityView;
	private TextView examNameView;

	TextView bmTitleView;
	TextView bmDateView;
	TextView ksTitleView;
	TextView ksDateView;
	TextView cjTitleView;
	TextView cjDateView;

	TextView bmStatusView;
	TextView ksStatusView;
	TextView cjStatusView;

	TextView bmStartView;
	TextView bmEndView;

	TextView ksStartView;
	TextView ksEndView;

	TextView cjView;
	TextView resultView;

	CheckBox bmCheckBox;
	CheckBox ksCheckBox;
	CheckBox cjCheckBox;

	LinearLayout layoutStart;
	LinearLayout ksLayout;
	LinearLayout cjLayout;

	boolean loaded = false;

	TextView actionText;
	TextView bmYearView, bmDayView, bmTimeView;
	TextView ksYearView, ksDayView, ksTimeView;
	TextView cjYearView, cjDayView, cjTimeView;
	TextView countdownView, countdownLabelView;
	TextView daysHundredsView, daysTensView, daysOnesView;

	List<RemindItem> remindList;
	ExamArea examArea;

	RemindItem remindBegin, remindEnd, remindExam;

	MessageHandler messageHandler = new CalendarRequestCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903062);
		showTextStatus(2131100253, 2131034148,
				2131034147);
		enableGesture(2130837559);

		// Must be non-null before onResume, which runs after onCreate and calls clear on it.
		remindList = new ArrayList<RemindItem>();

		initView();

		networkTask.startPolling(1, messageHandler);
	}

	/**
	 * 生成提醒ID
	 */
	String buildCalendarId(int num) {
		String calenderId = "";
		if (num == 1) {
			calenderId = dataManager.getClassMarks(activity).getClassId() + "0000"
					+ dataManager.getArea(activity).getId() + "001";
		} else if (num == 2) {
			calenderId = dataManager.getClassMarks(activity).getClassId() + "0000"
					+ dataManager.getArea(activity).getId() + "002";
		} else {
			calenderId = dataManager.getClassMarks(activity).getClassId() + "0000"
					+ dataManager.getArea(activity).getId() + "003";
		}
		return calenderId;
	}

	/**
	 * 去除月日时间前面的0
	 */
	private String trimLeadingZero(String date) {
		String trim = "";

		if (date == null || date.equals("") || date.equals("null")) {
			return trim;
		}

		String first = date.substring(0, 1);
		if (first.equals("0")) {
			trim = date.substring(1, date.length());
		} else {
			trim = date;
		}

		return trim;
	}

	/**
	 * 根据类型对字符串进行截取
	 */
	String extractDatePart(String date, int type) {
		String result = "";
		if (date == null || date.equals("") || date.equals("null")) {
			result = "";
		} else {
			if (type == 1)
				result = date.substring(0, 4);
			else if (type == 2)
				result = date.substring(5, 7);
			else if (type == 3)
				result = trimLeadingZero(date.substring(5, 7)) + "月"
						+ trimLeadingZero(date.substring(8, 10)) + "日";
			else
				result = date;
		}
		return result;
	}

	/**
	 * 判断开始和结束哪个时间在今天的后面
	 */
	String selectValidDate(String BeginDate, String EndDate, int type) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Today is formatted at day precision, so the time of day does not affect the comparison.
		String nowDate = sdf.format(new Date());

		int re_b = -2, re_e = -2;
		try {

			if (BeginDate == null || BeginDate.equals("null")) {
				re_b = -2;
			} else {
				re_b = ExamDateUtil.compareDates(nowDate, BeginDate,
						new SimpleDateFormat("yyyy-MM-dd"));
				;
			}
			if (EndDate == null || EndDate.equals("null")) {
				re_e = -2;
			} else {
				re_e = ExamDateUtil.compareDates(nowDate, EndDate,
						new SimpleDateFormat("yyyy-MM-dd"));
				;
			}
		} catch (Exception e) {
			// An exception resets only re_e; any re_b already computed is kept.
			re_e = -2;
		}

		if (re_b == 0 || re_e == 0) {
			return null;
		} else if (re_b == 1 && re_e == -1) {
			return EndDate;
		} else if (re_b == -1 || re_e != 1 && (re_b == 1 && re_e == -2)
				&& type == 3) {
			return BeginDate;
		} else {
			return null;
		}
	}

	/**
	 * 比较当前时间与结束日期前一天08:00的先后
	 */
	final int checkExamDate(String EndDate, int num) {
		int ret = -2;// 默认情况，考试日期非法

		try {

			EndDate = ExamDateUtil.addDays(EndDate, -1);

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String nowDate = sdf.format(new Date());

			if (EndDate.equals("null") || EndDate == null) {
				ret = -2;// 默认情况，日历的日期非法
			} else {
				sdf.applyPattern("yyyy-MM-dd HH:mm");
				ret = ExamDateUtil.compareDates(nowDate,
						EndDate + " " + "08:00", sdf);
			}
		} catch (Exception e) {
			ret = -2;
			e.printStackTrace();
		}
		if (ret != -1 && ret != -2 && num == 3) {

			ConfirmDialog2.show(activity, 2131099840,
					this.getResources().getString(2131099720),
					2131099841, new ExitClickListener(this));

			cjCheckBox.setVisibility(View.INVISIBLE);

		}
		return ret;
	}

	@Override
	protected void onMessage(Context context, int what) {
		// Only message 8 (city switch) is handled: the label is refreshed and request 1 is rerun
		// for the new area.
		switch (what) {
			case 8: // 切换城市

				cityView.setText(dataManager.getArea(activity).getAreaName() + "地区");

				networkTask.startPolling(1, messageHandler);
				break;

		}
	}

	/**
	 * 通知父类更新状态
	 */
	public void sendUpdateBroadcast(String type) {

		Intent mIntent = new Intent();
		mIntent.putExtra("up_ui", type);
		mIntent.setAction("android.intent.action.test");
		sendBroadcast(mIntent);
	}

	/**
	 * 初始化界面
	 */
	public void initView() {

		layoutStart = (LinearLayout) findViewById(R.id.ll_start);
		ksLayout = (LinearLayout) findViewById(R.id.ll_ks);
		cjLayout = (LinearLayout) findViewById(R.id.ll_cj);

		bmTitleView = (TextView) findViewById(R.id.tv_title1);
		bmDateView = (TextView) findViewById(R.id.tv_bm);

		ksTitleView = (TextView) findViewById(R.id.tv_title2);
		ksDateView = (TextView) findViewById(R.id.tv_ks);

		cjTitleView = (TextView) findViewById(R.id.tv_title3);
		cjDateView = (TextView) findViewById(R.id.tv_cj);

		bmStatusView = (TextView) findViewById(R.id.tv_pre);
		ksStatusView = (TextView) findViewById(R.id.tv_pre2);
		cjStatusView = (TextView) findViewById(R.id.tv_pre3);
		resultView = (TextView) findViewById(R.id.tv_name);

		cityView = (TextView) findViewById(R.id.tv_area);
		examNameView = (TextView) findViewById(R.id.tv_city);

		bmStartView = (TextView) findViewById(R.id.tv_start_bm);
		bmEndView = (TextView) findViewById(R.id.tv_end_bm);

		ksStartView = (TextView) findViewById(R.id.tv_start_ks);
		ksEndView = (TextView) findViewById(R.id.tv_end_ks);

		cjView = (TextView) findViewById(R.id.tv_cj_name);

		bmYearView = (TextView) findViewById(R.id.c09_bm_year);
		bmDayView = (TextView) findViewById(R.id.c09_bm_month);
		bmTimeView = (TextView) findViewById(R.id.c09_bm_time);
		ksYearView = (TextView) findViewById(R.id.c09_ks_year);
		ksDayView = (TextView) findViewById(R.id.c09_ks_month);
		ksTimeView = (TextView) findViewById(R.id.c09_ks_time);
		cjYearView = (TextView) findViewById(R.id.c09_cj_year);
		cjDayView = (TextView) findViewById(R.id.c09_cj_month);
		cjTimeView = (TextView) findViewById(R.id.c09_cj_time);
		countdownView = (TextView) findViewById(R.id.c09_calend_text_time);
		countdownLabelView = (TextView) findViewById(R.id.c09_calend_text_finish);
		daysHundredsView = (TextView) findViewById(R.id.c09_calend_one);
		daysTensView = (TextView) findViewById(R.id.c09_calend_two);
		daysOnesView = (TextView) findViewById(R.id.c09_calend_three);
		actionText = (TextView) findViewById(R.id.c09_exam_remind_customization);

		examNameView.setText(dataManager.getClassMarks(activity).getClassCname());
		cityView.setText(dataManager.getArea(activity).getAreaName() + "地区");

		bmCheckBox = (CheckBox) findViewById(R.id.cb_bm_remind);
		ksCheckBox = (CheckBox) findViewById(R.id.cb_ks_remind);
		cjCheckBox = (CheckBox) findViewById(R.id.cb_cj_remind);

		// All three reminder checkboxes start hidden.
		bmCheckBox.setVisibility(View.INVISIBLE);
		ksCheckBox.setVisibility(View.INVISIBLE);
		cjCheckBox.setVisibility(View.INVISIBLE);

		cityView.setOnClickListener(new CalendarCitySelectClickListener(this));

		findViewById(2131296402).setOnClickListener(
				new ExamDateConfirmListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The list is emptied and then replaced by a fresh one from ExamRemindManager.getAll().
		remindList.clear();
		remindList = ExamRemindManager.getInstance(activity).getAll();
	}
}
