/*
 * Loads a course package by the "courseId" extra for R27_CourseDetailsActivity. handleError stores
 * the package and uses the item from findPlayableItem to set the ids that initView needs.
 * handleSuccess and the three dispatch methods show an error whose retry uses dataCallback.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.model.CoursePackage;
import com.bravoza.library.methods.networking.MessageHandler;

class CourseDetailCallback extends MessageHandler {
	final R27_CourseDetailsActivity	activity;

	CourseDetailCallback(R27_CourseDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public Message createMessage() {
		return new StudyApi().getFreeCourse(activity.activity, activity.getIntent().getStringExtra("courseId"));
	}

	@Override
	public void handleSuccess(Message message) {
		// Here message.obj is a String, shown as the error text.
		activity.showErrorWithRetry(R.drawable.meiyoudao, (String) message.obj, activity.dataCallback, true);
	}

	@Override
	public void handleError(Message message) {
		// Here message.obj is the CoursePackage. It is stored on the activity because other
		// listeners read activity.course.
		activity.course = (CoursePackage) message.obj;
		// A package with no children shows the empty-state error.
		if (activity.course.getChildren().size() <= 0)
			activity.showError(R.drawable.meiyoudao, activity.getString(R.string.m22));
		else {
			CoursePackage item = activity.findPlayableItem();
			// When there is no playable item, nothing further is shown.
			if (item != null) {
				activity.showPlaceholder();

				activity.teacherId = item.getTeacherId();
				// teacherId and classId must be set before initView. PlayVideoClickListener later
				// reads them.
				activity.classId = item.getMyClassId();
				activity.initView();
			}
		}
	}

	@Override
	public void onStart() {
		activity.showContentView();
	}

	@Override
	public void dispatchStatus(Message message) {
		activity.showErrorWithRetry(R.drawable.miss, activity.getString(R.string.m15), activity.dataCallback, true);
	}

	@Override
	public void dispatchResult(Message message) {
		activity.showErrorWithRetry(R.drawable.miss, activity.getString(R.string.m15), activity.dataCallback, true);
	}

	@Override
	public void dispatchMessage(Message message) {
		activity.showErrorWithRetry(R.drawable.load, activity.getString(R.string.m14), activity.dataCallback, true);
	}
}
