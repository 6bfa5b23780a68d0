/*
 * Runs every second on RemindService's alarm timer. It fires and saves with status "2" each due
 * reminder whose remind time plus ":00" equals the current HH:mm:ss.
 */
package com.example.examda.module.examinationRemind.service;

import com.example.examda.module.examinationRemind.manager.ExamRemindManager;
import com.example.examda.util.TimeUtil;

import java.util.TimerTask;

class RemindFireTask extends TimerTask {
	final RemindService service;
	
	RemindFireTask(RemindService service){
		this.service = service;
	}
	
	@Override
	public void run() {
		String hms = TimeUtil.formatNow(service.timeFormat);
			for (int i = 0; i < service.dueReminders.size(); i++) {
				// A remind time of "08:30" matches only during the second 08:30:00.
				if (hms.equals(service.dueReminders.get(i).getRemindTime() + ":00")) {
					service.showReminder(service.dueReminders.get(i));
					service.dueReminders.get(i).setStatus("2");
					ExamRemindManager
							.getInstance(service.context).update(
									service.dueReminders.get(i),
									service.dueReminders.get(i).getId());
				}
			}
	}
}
