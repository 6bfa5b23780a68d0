/*
 * Drives the mock-exam list's network loads. The activity's networkTask interval picks the stage:
 * 1 loads the list with its filter options, and 2 loads question pages. createMessage builds the
 * request from the activity's classId, mode, filter counts and paging fields. The result handlers
 * then fill examAdapter, totalCount and the filter lists, or show a retry view wired to
 * loadListener. onStart and onFinish use the same interval to choose between showing the content
 * view and ending the list's load state.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.model.PageInfo;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.FilterOptions2;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class MockExamLoader extends MessageHandler{
	final NQ07_MockExamActivity activity;
	
	MockExamLoader(NQ07_MockExamActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Message createMessage() {
		Message msg = null;
		// Mode 0 sends request type 0 and mode 1 sends type 2 in both stages. For any interval
		// other than 1 or 2, msg stays null.
		switch (activity.networkTask.getInterval()) {
		// Load filter data from API
		case 1:
			if(activity.mode == 0) {
				msg = new ExamApi().requestExamList(activity.activity, activity.classId, activity.pageSize, 0);
				break;
			}
			if(activity.mode == 1) {
				msg = new ExamApi().requestExamList(activity.activity, activity.classId, activity.pageSize, 2);
				break;
			}
			// Any other mode falls through to the question request
		// Load question data from API
		case 2:
			// In stage 2, any mode other than 1 uses type 0.
			if(activity.mode == 1)
					msg = new ExamApi().requestPaperByFilter(activity.activity, activity.classId, activity.waitCount, activity.maxCount, 
							activity.pendingCount, activity.retryCount, activity.pageNumber, activity.pageSize, 2);
			else
					msg = new ExamApi().requestPaperByFilter(activity.activity, activity.classId, activity.waitCount, activity.maxCount, 
					activity.pendingCount, activity.retryCount, activity.pageNumber, activity.pageSize, 0);
			break;
		default:
			break;
		}
		
		return msg;
	}
	
	@Override
	public void handleSuccess(Message msg) {
		// Display error message
		if(activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(2130837519, activity.getString(2131099845), activity.loadListener, true);
		else
			activity.showErrorWithRetry(2130837538, activity.getString(2131099852), activity.loadListener, true);
	}
	
	@Override
	public void handleError(Message msg) {
		// msg.obj is cast to PageInfo, so any other type throws ClassCastException; a null value
		// is handled by the checks below.
		PageInfo pageInfo = (PageInfo)msg.obj;
		switch (activity.networkTask.getInterval()) {
		// Load data from API
		case 1:
			if ((pageInfo != null) && (pageInfo.getData() != null)) {
				activity.showPlaceholder();
				// totalCount is taken from the response's count field.
				activity.totalCount = pageInfo.getTotal();
				FilterOptions2 data = (FilterOptions2) pageInfo.getData();
				
				// Collect all groups to display
				List displayList = null;
				if(data != null && data.getGroups() != null)
					displayList = data.getGroups();
				
				// Runs on every resume, so the first page replaces what the list held.
				activity.examAdapter.clear();
				activity.appendItems(displayList);
				
				// Keep the filter options
				activity.chapterList = data.getClassNodes();
				// The three filter lists are replaced by the response's values, not merged with
				// earlier ones.
				activity.sectionList = data.getYears();
				activity.typeList = data.getAreas();				
			}else
				activity.showErrorWithRetry(2130837534, activity.getString(2131099852), activity.loadListener, true);
			break;
		// Load data from API
		case 2:
			if ((pageInfo != null) && (pageInfo.getData() != null)) {

				// Only page 1 clears the adapter, and later pages append. Loading pages 1, 2 and 3
				// in turn leaves three batches in order.
				if (activity.examAdapter != null && activity.pageNumber == 1) {
					activity.examAdapter.clear();
				}
				// totalCount is refreshed from every page, not just the first.
				activity.totalCount = pageInfo.getTotal();
				activity.showPlaceholder();
				// Collect all questions to display
				List displayList = (List) pageInfo.getData();

				activity.appendItems(displayList);
				
			}else {
				activity.showErrorWithRetry(2130837534, activity.getString(2131099852), activity.loadListener, true);
			}
			break;
		}
	}
	
	@Override
	public void onStart() {
		// Only the first stage swaps in the content view when a load starts.
		if(activity.networkTask.getInterval() == 1)
			activity.showContentView();
	}
	
	@Override
	public void onFinish() {	
		// Paging loads end the list's loading state when they finish, whatever the result.
		if(activity.networkTask.getInterval() != 1)
			activity.listView.onLoad();
	}
}
