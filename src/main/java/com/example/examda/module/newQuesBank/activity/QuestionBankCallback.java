/*
 * Fetches the exam time for the stored class and area through TikuApi and turns it into a
 * countdown of up to three digit views. createMessage builds the request from dataManager's class
 * id and area id. When networkTask's interval is 1, the dispatch hooks and handleSuccess show a
 * retry screen with a loading, no-data or failure image. Otherwise dispatchStatus passes to
 * dispatchResult, then dispatchMessage, then handleSuccess, which toasts message.obj as a String.
 * handleError reads a list of ExamArea from message.obj and fills the countdown.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;
import com.example.examda.R;
import com.example.examda.api.TikuApi;
import com.example.examda.model.ExamArea;
import com.example.examda.module.quesBank.activity.DateUtils;

import java.util.List;

/**
 * 题库数据加载回调
 * 
 * 
 */
class QuestionBankCallback extends MessageHandler {

	final NQ01_QuestionBankActivity activity;

	QuestionBankCallback(NQ01_QuestionBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public Message createMessage() {
		TikuApi api = new TikuApi();

		int examId = Integer.valueOf(activity.dataManager.getClassMarks(
				activity.activity).getClassId());
		int stageid = Integer.valueOf(activity.dataManager.getArea(activity.activity)
				.getId());

		return api.getExamTime(activity.activity, examId, stageid);
	}

	@Override
	public void handleSuccess(Message message) {

		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(R.drawable.load_fail,
					activity.getString(R.string.load_fail_content),
					activity.dataCallback, true);
		} else {
			ToastUtil.show(activity.activity, (String) message.obj);
		}
	}

	@Override
	public void handleError(Message message) {
		
		LinearLayout daylayout = (LinearLayout) activity.findViewById(R.id.day_layout);
		View diver = activity.findViewById(R.id.day_diver);
		
		List list = (List) message.obj;
		
		
		if ((list != null) && (list.size() > 0)) {
			
			ExamArea area = (ExamArea) list.get(0);
			// Only the first area is used; an empty result from getDaysUntil leaves dayCount at 0,
			// which hides the countdown.
			String date = DateUtils.getDaysUntil(area.getKsStartTime());
			
			int dayCount = 0;
			
			if(!date.equals(""))
				dayCount = Integer.valueOf(date);
			
			if(dayCount > 0){ 
				TextView dayone = (TextView) activity.findViewById(R.id.day_one);
				
				TextView daytwo = (TextView) activity.findViewById(R.id.day_two);
				
				TextView daythree = (TextView) activity.findViewById(R.id.day_three);
			
				// split the day count into ones, tens and hundreds digits
				int one = dayCount%10;
				
				int two = dayCount%100/10;
				
				int three = dayCount/100;
				
				if(three == 0){
					daythree.setVisibility(View.GONE);
				}
				else{
					daythree.setVisibility(View.VISIBLE);
				}
				
				if(two == 0 && three == 0){
					daytwo.setVisibility(View.GONE);
				}
				else{
					daytwo.setVisibility(View.VISIBLE);
				}
				
				if(one == 0 && two == 0 && three == 0){
					daylayout.setVisibility(View.GONE);
				}
				else{
					daylayout.setVisibility(View.VISIBLE);
				}
				
				
				if(one == 0 && two == 0 && three == 0){
					diver.setVisibility(View.GONE);
				}
				else{
					diver.setVisibility(View.VISIBLE);
				}
				
				dayone.setText(one+"");
				daytwo.setText(two+"");
				daythree.setText(three+"");
			}
			else{
				// A count of zero or less hides both the layout and the divider; the divider is
				// set only when daylayout was found.
				if(daylayout != null){
					daylayout.setVisibility(View.GONE);
					diver.setVisibility(View.GONE);
				}
			}
		}
		else{
			if(daylayout != null){
				daylayout.setVisibility(View.GONE);
				diver.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void dispatchStatus(Message message) {
		if (activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(R.drawable.loading,
					activity.getString(R.string.loading_content),
					activity.dataCallback, true);
		else
			dispatchResult(message);
	}

	@Override
	public void dispatchResult(Message message) {
		if (activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(R.drawable.loading,
					activity.getString(R.string.loading_content),
					activity.dataCallback, true);
		else
			dispatchMessage(message);
	}

	@Override
	public void dispatchMessage(Message message) {
		if (activity.networkTask.getInterval() == 1) {
			activity.showErrorWithRetry(R.drawable.no_data,
					activity.getString(R.string.no_data_content),
					activity.dataCallback, true);
		} else
			handleSuccess(message);
	}

}
