/*
 * Request callback for the course screen. createMessage asks StudyApi for data keyed by the course
 * class id of the stored class marks, and the handler methods set the activity's views from the
 * outcome. handleError reads msg.obj as a List, hides the side list, shows the expandable list and
 * passes the list to expandAdapter. handleSuccess and the three dispatch methods each show an
 * error view whose retry uses the activity's loadCallback; dispatchMessage uses the network text
 * and the other two the server text.
 */
package com.example.examda.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class CourseCallback extends MessageHandler {
	final E05_CourseActivity activity;

	CourseCallback(E05_CourseActivity activity) {
		this.activity=activity;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Message createMessage() {
		return new StudyApi().getBz(this.activity.activity,
				this.activity.dataManager.getClassMarks(
						this.activity.activity).getCourseClassId());
	}
	@Override
	public void handleSuccess(Message msg) {
		activity.showErrorWithRetry(R.drawable.pic_course_list_hint,
				activity.getString(R.string.error_station_empty),
				this.activity.loadCallback, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleError(Message msg) {
		activity.showPlaceholder();
		// The title bar action reruns the activity's initViews through RetryClickListener.
		activity.setupTitleBar(new 
			RetryClickListener(this));
		activity.findViewById(R.id.e05_layout02).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.e05_expandablelistview).setVisibility(
			View.VISIBLE);
		activity.sideList.setVisibility(View.GONE);
		// msg.obj must be a List; it goes to the adapter as is.
		List all=(List)msg.obj;
		this.activity.expandAdapter.setData(all);
	}

	/**
	 * Runs as the request starts and shows the loading state.
	 */
	@Override
	public void onStart() {
		activity.showContentView();
	}
	@Override
	public void dispatchStatus(Message msg){
		activity.showErrorWithRetry(R.drawable.pic_course_list_error,
				activity.getString(R.string.error_server_exception),
				this.activity.loadCallback, true);
	}
	@Override
	public void dispatchResult(Message msg){
		activity.showErrorWithRetry(R.drawable.pic_course_list_error,
				activity.getString(R.string.error_server_exception),
				this.activity.loadCallback, true);
	}
	@Override
	public void dispatchMessage(Message msg){
		activity.showErrorWithRetry(R.drawable.pic_course_list_error1,
				activity.getString(R.string.error_network),
				this.activity.loadCallback, true);
	}
}
