/*
 * Loads the course details for R04_CourseDetailsActivity through StudyApi and maps each outcome
 * callback of the MessageHandler base onto the activity's screens. createMessage builds the
 * request from the launching intent, and onStart shows the content view. The other callbacks
 * either fill the activity with the returned courses or show an error view, most of them passing
 * activity.callback as the retry action. One result code also opens a dialog that leads to login.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.api.StudyApi;
import com.example.examda.model.CourseDetail2;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class CourseDetailsRequestTask extends MessageHandler
{
	final R04_CourseDetailsActivity activity;
	CourseDetailsRequestTask(R04_CourseDetailsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public Message createMessage()
	{
		// getExtras() is used directly, so the launching intent must carry an extras bundle. A
		// "free" of 0 becomes 0 when isUserMissing is true and 1 otherwise, and any other value
		// passes through: free 0 with a present user sends 1, and free 2 sends 2.
		int free = activity.getIntent().getExtras().getInt("free");
		StudyApi api = new StudyApi();
		return api.getCourseDetail(activity.activity, activity.getIntent().getStringExtra("classId"), free == 0 ? (this.activity.dataManager.isUserMissing(activity.activity) ? 0 : 1) : free);
	}
	
	@Override
	public void handleSuccess(Message msg)
	{
		// Result code 10001 shows an error view without retry, plus a confirm dialog with msg.obj
		// as its message and a button that opens login. Any other code gets the error view with
		// retry.
		if(msg.arg2 == 10001)
		{
			activity.showError(2130837519,activity.getString(2131099845));
			ConfirmDialog2.show(activity.activity, 2131099840, (String)msg.obj,2131099910,new LoginNavigateClickListener(this));
			return;
		}
		activity.showErrorWithRetry(2130837519, activity.getString(2131099845), activity.callback, true);
	}
	
	@Override
	public void handleError(Message msg)
	{
		// msg.obj is cast unchecked to the course list and kept on the activity, where the switch
		// listeners later read it. An empty list shows an error view with no retry.
		activity.courses=(List<CourseDetail2>)msg.obj;
		if(activity.courses.size()<=0)
		{
			activity.showError(2130837534,activity.getString(2131099852));
			return;
		}
		activity.showPlaceholder();
		// Both static ids come from the first course and are set before the chapter is selected
		// and the details are bound.
		R04_CourseDetailsActivity.classId=((CourseDetail2)activity.courses.get(0)).getYearTh();
		R04_CourseDetailsActivity.chapterId=activity.resolveChapterId(R04_CourseDetailsActivity.classId,((CourseDetail2)activity.courses.get(0)).getTeacher());
		activity.selectFirstChapterWithLessons(activity.getSelectedChapter());
		activity.bindDetails();
	}
	@Override
	public void onStart()
	{
		activity.showContentView();
	}
	@Override
	public void dispatchStatus(Message msg)
	{
		activity.showErrorWithRetry(2130837540, activity.getString(2131099844), activity.callback, true);
	}
	@Override
	public void dispatchResult(Message msg)
	{
		activity.showErrorWithRetry(2130837540, activity.getString(2131099844), activity.callback, true);
	}
	@Override
	public void dispatchMessage(Message msg)
	{
		activity.showErrorWithRetry(2130837538, activity.getString(2131099843), activity.callback, true);
	}
}
