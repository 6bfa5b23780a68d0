/*
 * Callback for the exam time request that sets the countdown header of the question bank screen.
 * createMessage parses the class id and area id strings into ints for TikuApi. handleError reads a
 * List of ExamArea, turns the first item's start time into a digit string with
 * DateUtils.getDaysUntil and spreads the digits over three text views. handleSuccess, a null list
 * and the three dispatch methods hide the header.
 */
package com.example.examda.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.api.TikuApi;
import com.example.examda.model.ExamArea;
import com.example.examda.module.quesBank.activity.DateUtils;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class QuestionBankCallback extends MessageHandler {
	final E06_QuestionBankActivity activity;

	QuestionBankCallback(E06_QuestionBankActivity activity) {
		this.activity=activity;

	}

	@SuppressWarnings("rawtypes")
	@Override
	public Message createMessage() {
		// Integer.valueOf throws NumberFormatException if either stored id is not a number.
		return new TikuApi().getExamTime(activity.activity,
				Integer.valueOf(
					activity.dataManager.getClassMarks(
					activity.activity).getClassId()).intValue(), 
						Integer.valueOf(activity.dataManager.getArea(
						activity.activity).getId()).intValue());
	}
	@Override
	public void handleSuccess(Message msg) {
		activity.headerLayout.setVisibility(View.GONE);
	}

	@Override
	public void handleError(Message msg) {
		if (msg.obj!=null) {
			@SuppressWarnings("unchecked")
			List<ExamArea> all=(List<ExamArea>) msg.obj;
			// The list must hold at least one item; only the first is read.
			final String startTime=all.get(0).getKsStartTime();
			String zbymb=DateUtils.getDaysUntil(startTime);
			activity.headerLayout.setVisibility(View.VISIBLE);
			activity.dailyCountText.setVisibility(View.VISIBLE);
			activity.chapterCountText.setVisibility(View.VISIBLE);
			activity.modelCountText.setVisibility(View.VISIBLE);
			activity.vipCountText.setVisibility(View.VISIBLE);
			activity.pgCountText.setVisibility(View.VISIBLE);			
			// Digits fill from the right. One digit goes to modelCountText. With two, say 45,
			// chapterCountText gets 4 and modelCountText gets 5. With three, say 123, the daily,
			// chapter and model views get 1, 2 and 3. Unused views on the left turn INVISIBLE, and
			// an empty string hides the header.
			if (zbymb.length()==0) {
				activity.headerLayout.setVisibility(View.GONE);
			} else if (zbymb.length()==1) {
				activity.dailyCountText.setVisibility(View.INVISIBLE);
				activity.chapterCountText.setVisibility(View.INVISIBLE);
				activity.modelCountText.setText(zbymb);
			} else if (zbymb.length()==2) {
				activity.dailyCountText.setVisibility(View.INVISIBLE);
				activity.modelCountText.setText(
						zbymb.substring(1,2).toString());
				activity.chapterCountText.setText(
						zbymb.substring(0,1).toString());
			} else {
				activity.modelCountText.setText(zbymb.substring(2, 3)
						.toString());
				activity.chapterCountText.setText(zbymb.substring(1, 2)
						.toString());
				activity.dailyCountText.setText(zbymb.substring(0, 1)
						.toString());
			}
		} else {
			activity.headerLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStart() {
		activity.showContentView();
	}
	
	@Override
	public void onProgress(Message msg){
	
	}
	
	@Override
	public void dispatchStatus(Message msg){		
		activity.headerLayout.setVisibility(View.GONE);
	}
	@Override
	public void dispatchResult(Message msg){
		activity.headerLayout.setVisibility(View.GONE);
	}
	@Override
	public void dispatchMessage(Message msg){
		activity.headerLayout.setVisibility(View.GONE);
	}
		
}
