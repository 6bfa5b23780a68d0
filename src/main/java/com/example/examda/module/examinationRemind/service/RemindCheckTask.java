/*
 * Builds RemindService's list of reminders due today from its full list; RemindService's daily
 * timer runs it once a day and again at midnight. For each reminder it adds the days-before count
 * to the exam date, and it adds the reminder to dueReminders when the result equals today. When
 * compareDates returns 1 for today against that date, it sets status "1" and saves it through
 * ExamRemindManager. If any reminder is due, it starts the per-second alarm timer.
 */
package com.example.examda.module.examinationRemind.service;

import com.example.examda.R;
import com.example.examda.module.examinationRemind.date.ExamDateUtil;
import com.example.examda.module.examinationRemind.manager.ExamRemindManager;
import com.example.examda.util.TimeUtil;

import java.util.TimerTask;

class RemindCheckTask extends TimerTask {
	final RemindService service;
	
	RemindCheckTask(RemindService service){
		this.service = service;
	}
	
	@Override
	public void run() {
		// 每天跑一次，筛选出今天需要提醒的列表
			String today = TimeUtil.getCurrentDate();
			// 首先筛选出今天需要提醒的列表
			service.dueReminders.clear();
			for (int i = 0; i < service.allReminders.size(); i++) {
				// 由这个提醒日期向前数X天提醒
				int diff = ExamDateUtil.daysBefore(service.allReminders.get(i).getRemindBefore()); // 离考试时间的距离天数
				String remindDate = service.allReminders.get(i).getExamDate();
				String dueDate = service.getResources().getString(R.string.the_day_before_exam);
				if (!"".contains(dueDate)) {
					String now = "";
					try {
						// If addDays throws, now stays empty and the comparison below still runs
						// on it; any exception there is dropped without a trace.
						now = ExamDateUtil.addDays(remindDate,
								diff);
						if (today.equals(now)) {
							service.dueReminders.add(service.allReminders.get(i));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// 检查这个提醒是否过期
					try {
						int r = ExamDateUtil.compareDates(today,
								now, TimeUtil.DATE_FORMAT);
						if (r == 1) {
							service.allReminders.get(i).setStatus("1");
							ExamRemindManager.getInstance(
									service.context).update(
									service.allReminders.get(i),
									service.allReminders.get(i).getId());
						}
					} catch (Exception e) {
					}
				}
			}

			// 今天有需要提醒的项时，启动每秒检查的timer
			if (service.dueReminders.size() > 0)
				service.startAlarmTimer();
	}
}
