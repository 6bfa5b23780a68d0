/*
 * Runs the C09_ExamCalend action button as a two-step toggle driven by calendar.loaded. The first
 * press, with loaded false, works out which of the three reminders can still be offered. It shows
 * a checkbox for each and builds the matching RemindItem into remindBegin, remindExam or
 * remindEnd. The second press saves the checked items through ExamRemindManager, starts
 * RemindService, broadcasts an update and reloads remindList. If nothing is checked or saving
 * fails, it shows a dialog instead. The helper listeners passed to the dialogs reach back into
 * calendar through this object's calendar field.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.examinationRemind.manager.ExamRemindManager;
import com.example.examda.module.examinationRemind.model.RemindItem;
import com.example.examda.module.examinationRemind.service.RemindService;
import com.example.examda.module.examinationRemind.date.ExamDateUtil;
import com.example.examda.view.dialog.ConfirmDialog;
import com.example.examda.view.dialog.ConfirmDialog2;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ExamDateConfirmListener implements View.OnClickListener {
	final C09_ExamCalend calendar;

	ExamDateConfirmListener(C09_ExamCalend calendar) {
		this.calendar = calendar;
	}

	@Override
	public void onClick(View v) {
		// loaded is true only after an earlier press has prepared the candidates, so this branch
		// relies on the RemindItem fields built there.
		if (calendar.loaded) {
			List<RemindItem> reminds = new ArrayList<RemindItem>();
			String reminderString = null;
			// 选中第一个被点击
			if (calendar.bmCheckBox.isChecked()) {
				reminds.add(calendar.remindBegin);
				reminderString = calendar.getResources().getString(R.string.one_day_ago);
			}
			if (calendar.ksCheckBox.isChecked()) {
				reminds.add(calendar.remindExam);
				// reminderString stays null until the first label is added, so a comma only goes
				// between labels. For example, with the bm and cj boxes checked, the result is
				// one_day_ago + "," + seven_day_ago, followed by plural_phrase.
				if (reminderString != null) {
					reminderString += "," + calendar.getResources().getString(R.string.three_day_ago);
				} else {
					reminderString = calendar.getResources().getString(R.string.three_day_ago);
				}
			}
			if (calendar.cjCheckBox.isChecked()) {
				reminds.add(calendar.remindEnd);
				if (reminderString != null) {
					reminderString += "," + calendar.getResources().getString(R.string.seven_day_ago);
				} else {
					reminderString = calendar.getResources().getString(R.string.seven_day_ago);
				}
			}
			// An empty selection shows the please-select dialog instead of saving.
			if (reminds.size() > 0) {
				final String message = reminderString + calendar.getResources().getString(R.string.plural_phrase);
				// A false result from saveReminds shows the local_exam_remind_full dialog, and
				// that dialog's button finishes the screen.
				if (ExamRemindManager.getInstance(calendar.activity).saveReminds(
						reminds) == true) {
					// The success dialog is titled with the current area name and class name. Its
					// two buttons reset the picker or open the reminder list.
					ConfirmDialog.create(
							calendar.activity,
							calendar.getResources().getString(
									R.string.set_remind_successfully),
							calendar.dataManager.getArea(
									calendar.activity).getAreaName()
									+ "/"
									+ calendar.dataManager.getClassMarks(
											calendar.activity).getClassCname(),
							message,  calendar.getResources().getString(
									R.string.reset_exam_remind),
							calendar.getResources().getString(
									R.string.look_exam_remind),
									new ExamCalendResetListener(
											ExamDateConfirmListener.this), new OpenExamRemindListener(ExamDateConfirmListener.this), -1).show();
					calendar.startService(new Intent(calendar.activity, RemindService.class));
					calendar.sendUpdateBroadcast("");
					// The old list object is emptied and the field then points at a fresh getAll()
					// result. Later id checks therefore see the reminders just saved.
					calendar.remindList.clear();
					calendar.remindList = ExamRemindManager
							.getInstance(calendar.activity).getAll();
				} else {
					ConfirmDialog2.show(calendar.activity, R.string.warm_hint, calendar.getResources()
							.getString(R.string.local_exam_remind_full), R.string.confirm, new FinishClickListener(ExamDateConfirmListener.this));
				}
			} else {
				ConfirmDialog2.show(calendar.activity, R.string.warm_hint, calendar.getResources()
						.getString(R.string.please_selete_item),
						R.string.confirm, new NoOpClickListener(ExamDateConfirmListener.this));
			}
		} else {
			// The state is flipped to loaded and the button relabelled done before the candidates
			// are built, so the next press takes the save branch.
			calendar.loaded = true;
			calendar.actionText.setText(calendar.getResources().getString(R.string.done));
			// A null result skips this candidate entirely, leaving remindBegin and the checkbox as
			// they were.
			String examTime_one = calendar.selectValidDate(
					calendar.examArea.getBmStartTime(),
					calendar.examArea.getBmEndTime(), 1);
			// A null result from selectValidDate skips this candidate, leaving remindBegin and
			// bmCheckBox as they were.
			if (examTime_one != null) {
				String time = null;
				// time is the start date in the Chinese format, then "-" and the end date. If the
				// start is null or cannot be parsed, time stays null, and string concatenation
				// then yields "null-" followed by the end date.
				if (calendar.examArea.getBmStartTime() != null) {
					try {
						Date date = ExamDateUtil.dateFormat
								.parse(calendar.examArea.getBmStartTime());
						time = ExamDateUtil.chineseDateFormat
								.format(date);
					} catch (ParseException e) {
						// A parse error is only printed. That date part is left out and building
						// continues.
						e.printStackTrace();
					}
				}
				if (calendar.examArea.getBmEndTime() != null) {
					try {
						Date date = ExamDateUtil.dateFormat
								.parse(calendar.examArea.getBmEndTime());
						time = time + "-"
								+ ExamDateUtil.chineseDateFormat
										.format(date);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				// This requires examTime_one to have at least ten characters. Only the leading ten
				// are kept as the reminder day.
				String examDay = examTime_one.substring(0, 10);
				int position = calendar.checkExamDate(examDay, 2);
				// The reminder is offered only when checkExamDate returns -1. Any other
				// position leaves the box and remindBegin untouched.
				if (position == -1) {
					calendar.bmCheckBox.setVisibility(View.VISIBLE);
					// buildCalendarId(1) is the id this reminder would be saved under. If any
					// stored reminder already has that id, the box is hidden again, so the same
					// reminder is not offered twice.
					String reminderId = calendar.buildCalendarId(1);
					for (int i = 0; i < calendar.remindList.size(); i++) {
						if (reminderId.equals(calendar.remindList.get(i)
								.getId())) {
							calendar.bmCheckBox.setVisibility(View.INVISIBLE);
						}
					}
					// remindBegin is built with a fixed "08:00", examDay, the formatted time
					// range, and the current area and class from dataManager. It is stored only if
					// bmCheckBox is checked at the next press.
					calendar.remindBegin = new RemindItem(
							reminderId,
							calendar.dataManager.getArea(
									calendar.activity).getAreaName(),
							calendar.getResources().getString(
									R.string.main_category),
							calendar.getResources().getString(
									R.string.one_day_ago),
							"", "08:00", examDay,
							calendar.dataManager.getClassMarks(
									calendar.activity).getClassId(),
							calendar.dataManager.getClassMarks(
									calendar.activity).getClassCname(), "0",
							time, calendar.dataManager.getArea(
									calendar.activity).getId()+"", 0);
				}
			}
			// The second candidate follows the same steps, using the Ks start and end times,
			// buildCalendarId(2), the three_day_ago label and remindExam.
			String examTime_two = calendar.selectValidDate(
					calendar.examArea.getKsStartTime(),
					calendar.examArea.getKsEndTime(),
					2);
			if (examTime_two != null) {
				String time = null;
				if (calendar.examArea.getKsStartTime() != null) {
					try {
						Date date = ExamDateUtil.dateFormat
								.parse(calendar.examArea.getKsStartTime());
						time = ExamDateUtil.chineseDateFormat
								.format(date);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				if (calendar.examArea.getKsEndTime() != null) {
					try {
						Date date = ExamDateUtil.dateFormat
								.parse(calendar.examArea.getKsEndTime());
						time = time + "-"
								+ ExamDateUtil.chineseDateFormat
										.format(date);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				String examDay = examTime_two.substring(0, 10);
				int position = calendar.checkExamDate(examDay, 2);
				if (position == -1) {
					calendar.ksCheckBox.setVisibility(View.VISIBLE);
					String reminderId = calendar.buildCalendarId(2);
					for (int i = 0; i < calendar.remindList.size(); i++) {
						if (reminderId.equals(calendar.remindList.get(i)
								.getId())) {
							calendar.ksCheckBox
									.setVisibility(View.INVISIBLE);
						}
					}
					calendar.remindExam = new RemindItem(
							reminderId,
							calendar.dataManager.getArea(
									calendar.activity).getAreaName(),
							calendar.getResources().getString(
									R.string.main_category),
							calendar.getResources().getString(
									R.string.three_day_ago),
							"", "08:00", examDay,
							calendar.dataManager.getClassMarks(
									calendar.activity).getClassId(),
							calendar.dataManager.getClassMarks(
									calendar.activity).getClassCname(), "0",
							time, calendar.dataManager.getArea(
									calendar.activity).getId()+ "", 0);
				}
			}
			// The third candidate has a single time. CjTime goes in with a null end and is
			// formatted alone, then checked with type 3 and stored as remindEnd under
			// buildCalendarId(3).
			String examTime_three = calendar.selectValidDate(
					calendar.examArea.getCjTime(), null,
					3);
			if (examTime_three != null) {
				String time = null;
				if (calendar.examArea.getCjTime() != null) {
					try {
						Date date = ExamDateUtil.dateFormat
								.parse(calendar.examArea.getCjTime());
						time = ExamDateUtil.chineseDateFormat
								.format(date);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				String examDay = examTime_three.substring(0, 10);
				int position = calendar.checkExamDate(examDay, 3);
				if (position == -1) {
					calendar.cjCheckBox.setVisibility(View.VISIBLE);
					String reminderId = calendar.buildCalendarId(3);
					for (int i = 0; i < calendar.remindList.size(); i++) {
						if (reminderId.equals(calendar.remindList.get(i)
								.getId())) {
							calendar.cjCheckBox.setVisibility(View.INVISIBLE);
						}
					}
					calendar.remindEnd = new RemindItem(
							reminderId,
							calendar.dataManager.getArea(
									calendar.activity).getAreaName(),
							calendar.getResources().getString(
									R.string.main_category),
							calendar.getResources().getString(
									R.string.seven_day_ago),
							"", "08:00", examDay,
							calendar.dataManager.getClassMarks(
									calendar.activity).getClassId(),
							calendar.dataManager.getClassMarks(
									calendar.activity).getClassCname(), "0",
							time, calendar.dataManager.getArea(
									calendar.activity).getId() + "", 0);
				}
			}
			// When all three boxes are still INVISIBLE, nothing can be offered. The
			// exam_time_passed dialog's button then clears loaded again through
			// CancelRemindListener.
			if (calendar.bmCheckBox.getVisibility() == View.INVISIBLE
					&& calendar.ksCheckBox.getVisibility() == View.INVISIBLE
					&& calendar.cjCheckBox.getVisibility() == View.INVISIBLE) {
				ConfirmDialog2.show(calendar.activity, R.string.warm_hint, calendar.getResources()
						.getString(R.string.exam_time_passed),
						R.string.confirm, new CancelRemindListener(ExamDateConfirmListener.this));
			}
		}
	}
}
