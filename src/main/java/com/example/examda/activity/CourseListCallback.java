/*
 * Callback for the course list request from StudyApi. In handleError, a non-empty List in msg.obj
 * fills the side list and sets a bottom button that opens the review course screen. An empty list
 * instead starts polling with the activity's loadCallback, which hands over to the course request.
 * The other outcomes show an error view whose retry passes this callback, so a retry repeats this
 * request.
 */
package com.example.examda.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class CourseListCallback extends MessageHandler {

	final E05_CourseActivity activity;

	CourseListCallback(E05_CourseActivity activity) {
		this.activity=activity;
	}

	@Override
	public Message createMessage() {
		return new StudyApi().getCourseList(this.activity.activity);
	}

	@Override
	public void handleSuccess(Message msg) {
		activity.showErrorWithRetry(R.drawable.pic_course_list_hint,
				activity.getString(R.string.error_station_empty),
				this, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleError(Message msg) {
		List all=(List)msg.obj;
		// msg.obj must be a non-null List for size to be read. With zero items the side list is
		// left as it was.
		if (all.size()>0) {
			activity.setBottomButtonIcon(new ReviewClickListener(this),
					R.drawable.navigation_refresh_new);

			activity.showPlaceholder();
			activity.findViewById(R.id.e05_expandablelistview).setVisibility(View.GONE);
			activity.sideList.setVisibility(View.VISIBLE);
			activity.sideAdapter.setItems(all);
		} else {
			activity.networkTask.startPolling(1,
					activity.loadCallback);
		}
	}

	/**
	 * Shows the loading state as the request starts.
	 */
	@Override
	public void onStart() {
		activity.showContentView();
	}

	@Override
	public void dispatchStatus(Message msg){
		activity.showErrorWithRetry(R.drawable.pic_course_list_error,
				activity.getString(R.string.error_server_exception),
				this, true);		
	}
	@Override
	public void dispatchResult(Message msg){
		activity.showErrorWithRetry(R.drawable.pic_course_list_error,
				activity.getString(R.string.error_server_exception),
				this, true);		
	}
	@Override
	public void dispatchMessage(Message msg){
		activity.showErrorWithRetry(R.drawable.pic_course_list_error1,
				activity.getString(R.string.error_network),
				this, true);		
	}
}
