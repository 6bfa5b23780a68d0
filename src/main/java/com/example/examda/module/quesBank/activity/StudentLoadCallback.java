/*
 * Loads the exam course list for Q04_VipStudent using the stored class id and gives the returned
 * list to the student's adapter in handleError. The outcomes handled in handleSuccess,
 * dispatchStatus, dispatchResult and dispatchMessage each replace the screen with an error view
 * whose retry reuses loadCallback. onStart shows the content view.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.TikuApi;

import java.util.List;

class StudentLoadCallback extends com.bravoza.library.methods.networking.MessageHandler
{
	final Q04_VipStudent student;

	StudentLoadCallback(Q04_VipStudent paramQ04_VipStudent)
	{
		this.student = paramQ04_VipStudent;
	}

	public Message createMessage()
	{
		// The stored class id is converted with Integer.valueOf before the request. No zero check
		// is made here, unlike the daily exercise callback.
		return new TikuApi().getExamCourses(
				student.activity,
				Integer.valueOf(
						this.student.dataManager
						.getClassMarks(this.student.activity)
						.getClassId()).intValue());
	}

	public void handleSuccess(Message paramMessage)
	{
		 this.student.showErrorWithRetry(Integer.valueOf(R.drawable.icon_network_error),
                 this.student.getString(2131099847), this.student.loadCallback,
                 true);
	}

	public void handleError(Message paramMessage)
	{
		if (paramMessage != null)
		{
			// A non-null message is treated as a result: obj must be a List, and an empty one is
			// followed by the no-data retry screen.
			this.student.showPlaceholder();
			List localList = (List) paramMessage.obj;
			this.student.adapter.setItems(localList);
			if (localList.size() <= 0)
				this.student.showErrorWithRetry(Integer.valueOf(R.drawable.icon_no_data), this.student.getString(R.string.error_no_data),
						this.student.loadCallback, true);
		}
	}

	public void onStart()
	{
		this.student.showContentView();
	}

	public void onProgress(Message paramMessage)
	{
	}

	public void dispatchStatus(Message paramMessage)
	{
		this.student.showErrorWithRetry(Integer.valueOf(R.drawable.icon_server_error),
				this.student.getString(R.string.error_connect_server),
				this.student.loadCallback, true);
	}

	public void dispatchResult(Message paramMessage)
	{
		this.student.showErrorWithRetry(Integer.valueOf(R.drawable.icon_server_error),
				this.student.getString(R.string.error_connect_server),
				this.student.loadCallback, true);
	}

	public void dispatchMessage(Message paramMessage)
	{
		this.student.showErrorWithRetry(Integer.valueOf(R.drawable.icon_network_error),
				this.student.getString(R.string.error_connect_network),
				this.student.loadCallback, true);
	}
}
