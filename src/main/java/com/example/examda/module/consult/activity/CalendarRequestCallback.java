/*
 * Runs the exam calendar screen's request and fills its views from the response. createMessage
 * builds a NewsApi exam-calendar request from the stored class id and area id, and handleError
 * reads the result map. handleError then fills the registration, exam and score rows, the
 * countdown digits and three article lists, giving each article row a CalendarGroupN click
 * listener. Every branch depends on the mode reported by activity.networkTask.getInterval(). In
 * mode 1, failures show a retry screen wired to activity.messageHandler. In other modes, the
 * dispatchStatus, dispatchResult and dispatchMessage chain ends in handleSuccess, which toasts
 * msg.obj.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.ExamArea;
import com.example.examda.module.quesBank.activity.DateUtils;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;
import java.util.Map;

/**
 * 数据接口回调
 */
class CalendarRequestCallback extends MessageHandler 
{
	/**
	 * The calendar screen whose views and fields this handler reads and writes.
	 */
	final C09_ExamCalend activity;
	CalendarRequestCallback(C09_ExamCalend context) {
		super();
		activity = context;
	}
	
	@Override
	public Message createMessage() 
    {
		Message msg = null;
		// Only mode 1 builds a request; any other mode returns a null message. The area id is
		// concatenated with "" to pass it as a String.
		switch (activity.networkTask.getInterval()) {
		
		case 1: 
			msg = new NewsApi().getExamCalendar(activity.activity, activity.dataManager.getClassMarks(activity.activity).getClassId(), 
										 activity.dataManager.getArea(activity.activity).getId() + "");
			break;
		}
		return msg;
	}

	/**
	 * In mode 1 this swaps the content for an error-and-retry state. In other modes msg.obj must
	 * be a String, because it is cast and toasted.
	 */
	@Override
	public void handleSuccess(Message msg) 
	{
		// 首次刷新失败
		if(activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(R.drawable.state_logo , activity.getString(R.string.x01_getDataFailed), activity.messageHandler, true);
		else 
			ToastUtil.show(activity.activity, (String)msg.obj);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleError(Message msg) 
	{
		// msg.obj must be a Map holding an ExamArea under "siteTime" and a List of ExamArea under
		// "stepList".
		Map<String, Object> result = (Map<String, Object>)msg.obj;
		// An empty map, or any mode other than 1, shows the empty state. As a result, the switch
		// below only ever runs case 1.
		if(result.size() <= 0 || activity.networkTask.getInterval() != 1)
			activity.showError(R.drawable.state_empty, activity.getString(R.string.x01_getDataEmpty));
		else {
			switch (activity.networkTask.getInterval()) {
			case 1:
				activity.showPlaceholder();
				// Kept on the activity, so the last loaded site times stay available after this
				// call.
				activity.examArea = (ExamArea)result.get("siteTime");
				List<ExamArea> stepList = (List<ExamArea>)result.get("stepList");
				// 判断每部分数据是否存在，如果没有只显示note否则显示所有内容
				if(!activity.examArea.getBmStartTime().equals("") && !activity.examArea.getBmStartTime().equals("null")) {
					// Neither "" nor the literal string "null" counts as a start time. When one is
					// present, parts 1 and 2 of the start date are shown, plus a range joining
					// part 3 of the start and end dates.
					activity.findViewById(R.id.topLine_bm).setVisibility(View.VISIBLE);
					activity.bmYearView.setText(activity.extractDatePart(activity.examArea.getBmStartTime(), 1));
					activity.bmDayView.setText(activity.extractDatePart(activity.examArea.getBmStartTime(), 2));
					String bmTime = "官方时间：" + activity.extractDatePart(activity.examArea.getBmStartTime(), 3) + "-" + activity.extractDatePart(activity.examArea.getBmEndTime(), 3);
					activity.bmTimeView.setText(bmTime);
				} else {
					// INVISIBLE hides the top line but keeps its space, and the row shows the mark
					// text in place of dates.
					activity.findViewById(R.id.topLine_bm).setVisibility(View.INVISIBLE);
					activity.bmTimeView.setText(activity.examArea.getBmMark());
				}

				// The exam row follows the same presence rule and layout as the registration row.
				if(!activity.examArea.getKsStartTime().equals("") && !activity.examArea.getKsStartTime().equals("null")) {
					activity.findViewById(R.id.topLine_exam).setVisibility(View.VISIBLE);
					activity.ksYearView.setText(activity.extractDatePart(activity.examArea.getKsStartTime(), 1));
					activity.ksDayView.setText(activity.extractDatePart(activity.examArea.getKsStartTime(), 2));
					String ksTime = "官方时间：" + activity.extractDatePart(activity.examArea.getKsStartTime(), 3) + "-" + activity.extractDatePart(activity.examArea.getKsEndTime(), 3);
					activity.ksTimeView.setText(ksTime);
				} else {
					// Without an exam start time, only the exam mark text is shown.
					activity.findViewById(R.id.topLine_exam).setVisibility(View.INVISIBLE);
					activity.ksTimeView.setText(activity.examArea.getKsMark());
				}

				// The score row has a single time, so its text shows part 3 of one date rather
				// than a range.
				if(!activity.examArea.getCjTime().equals("") && !activity.examArea.getCjTime().equals("null")) {
					activity.findViewById(R.id.topLine_cj).setVisibility(View.VISIBLE);
					activity.cjYearView.setText(activity.extractDatePart(activity.examArea.getCjTime(), 1));
					activity.cjDayView.setText(activity.extractDatePart(activity.examArea.getCjTime(), 2));
					String cjTime = "官方时间：" + activity.extractDatePart(activity.examArea.getCjTime(), 3);
					activity.cjTimeView.setText(cjTime);
				} else {
					// Without a score time, only the score mark text is shown.
					activity.findViewById(R.id.topLine_cj).setVisibility(View.INVISIBLE);
					activity.cjTimeView.setText(activity.examArea.getCjMark());
				}

				// 距考试天数，为空时只显示考试年份
				String daysBetween = DateUtils.getDaysUntil(activity.examArea.getKsStartTime());
				// An empty day count shows the year label and a lone "0" in the ones digit, with
				// the hundreds and tens digits hidden.
				if(daysBetween.equals("")) {
					activity.countdownView.setText(activity.extractDatePart(activity.examArea.getKsStartTime(), 1) + "年考试");
					activity.countdownLabelView.setVisibility(View.VISIBLE);
					activity.daysHundredsView.setVisibility(View.GONE);
					activity.daysTensView.setVisibility(View.GONE);
					activity.daysOnesView.setText("0");
				} else {
					// A non-empty count switches the heading to the "days until" wording and hides
					// the plain label.
					activity.countdownView.setText("距" + activity.extractDatePart(activity.examArea.getKsStartTime(), 1) + "年考试还有");
					activity.countdownLabelView.setVisibility(View.GONE);
					if(daysBetween.length() > 0) {
						// The digits are split by string length. For example, "7" shows only the
						// ones digit, "45" gives tens 4 and ones 5, and "128" gives 1, 2 and 8.
						// Only lengths one to three change the digit views.
						if(daysBetween.length() == 1) {
							activity.daysHundredsView.setVisibility(View.GONE);
							activity.daysTensView.setVisibility(View.GONE);
							activity.daysOnesView.setText(daysBetween);
						} else if(daysBetween.length() == 2) {
							activity.daysHundredsView.setVisibility(View.GONE);
							activity.daysTensView.setText(daysBetween.substring(0, 1));
							activity.daysOnesView.setText(daysBetween.substring(1, 2));
						} else if(daysBetween.length() == 3) {
							activity.daysHundredsView.setText(daysBetween.substring(0, 1));
							activity.daysTensView.setText(daysBetween.substring(1, 2));
							activity.daysOnesView.setText(daysBetween.substring(2, 3));
						}
					}
				}

				// 清空关联文章容器
				activity.layoutStart.removeAllViews();
				// All three containers are cleared before rebuilding, so a repeated response
				// replaces rows instead of appending duplicates.
				activity.ksLayout.removeAllViews();
				activity.cjLayout.removeAllViews();
				
				// An empty step list leaves all three article containers empty.
				if(stepList.size() > 0) {
					// 遍历步骤列表，生成对应的文章列表
					for(int i = 0; i < stepList.size(); i ++) {
						// Step 1 fills layoutStart, step 2 fills ksLayout and step 3 fills
						// cjLayout. Other step values, and steps with no articles, add nothing.
						if(stepList.get(i).getStep() == 1 && stepList.get(i).getNewList().size() > 0) {
							for(int j = 0; j < stepList.get(i).getNewList().size(); j ++) {
								View itemView = LayoutInflater.from(activity.activity).inflate(R.layout.listview_item_area, null);
								TextView areaTitleView = (TextView)itemView.findViewById(R.id.areaTitleView);
								areaTitleView.setText(((ExamArea) stepList.get(i).getNewList().get(j)).getTitle());
								// The last row of a group hides its bottom divider.
								if(j == stepList.get(i).getNewList().size() - 1)
									itemView.findViewById(R.id.bottomLine).setVisibility(View.GONE);
								// The listener gets the list and indexes rather than the article,
								// and resolves the article when clicked.
								itemView.setOnClickListener(new CalendarGroup1ClickListener(this, stepList, i, j));
								activity.layoutStart.addView(itemView);
							}
						}
						if(stepList.get(i).getStep() == 2 && stepList.get(i).getNewList().size() > 0) {
							for(int j = 0; j < stepList.get(i).getNewList().size(); j ++) {
								View itemView = LayoutInflater.from(activity.activity).inflate(R.layout.listview_item_area, null);
								TextView areaTitleView = (TextView)itemView.findViewById(R.id.areaTitleView);
								areaTitleView.setText(((ExamArea) stepList.get(i).getNewList().get(j)).getTitle());
								if(j == stepList.get(i).getNewList().size() - 1)
									itemView.findViewById(R.id.bottomLine).setVisibility(View.GONE);
								// Step 2 rows go to the exam container with the group 2 listener.
								itemView.setOnClickListener(new CalendarGroup2ClickListener(this, stepList, i, j));
								activity.ksLayout.addView(itemView);
							}
						}
						if(stepList.get(i).getStep() == 3 && stepList.get(i).getNewList().size() > 0) {
							for(int j = 0; j < stepList.get(i).getNewList().size(); j ++) {
								View itemView = LayoutInflater.from(activity.activity).inflate(R.layout.listview_item_area, null);
								TextView areaTitleView = (TextView)itemView.findViewById(R.id.areaTitleView);
								areaTitleView.setText(((ExamArea) stepList.get(i).getNewList().get(j)).getTitle());
								if(j == stepList.get(i).getNewList().size() - 1)
									itemView.findViewById(R.id.bottomLine).setVisibility(View.GONE);
								// Step 3 rows go to the score container with the group 3 listener.
								itemView.setOnClickListener(new CalendarGroup3ClickListener(this, stepList, i, j));
								activity.cjLayout.addView(itemView);
							}
						}
					}
				}

				break;
			}
		}
	}

	@Override
	public void onStart() 
	{
		// Only the first load, mode 1, switches to the content view when the request starts.
		if(activity.networkTask.getInterval() == 1 )
			activity.showContentView();
	}

	@Override
	public void onFinish() 
	{
		
	}

	/**
	 * In mode 1 this shows a timeout retry; other modes fall through to dispatchResult.
	 */
	@Override
	public void dispatchStatus(Message msg) 
	{
		if(activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(R.drawable.state_timeout, activity.getString(R.string.global_timeout), activity.messageHandler, true);
		else 
			dispatchResult(msg);
	}

	/**
	 * In mode 1 this shows a timeout retry; other modes fall through to dispatchMessage.
	 */
	@Override
	public void dispatchResult(Message msg) {
		
		if(activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(R.drawable.state_timeout, activity.getString(R.string.global_timeout), activity.messageHandler, true);
		else 
			dispatchMessage(msg);
	}

	/**
	 * In mode 1 this shows a network-error retry; other modes end in handleSuccess, which toasts
	 * msg.obj.
	 */
	@Override
	public void dispatchMessage(Message msg) {
		
		if(activity.networkTask.getInterval() == 1)
			activity.showErrorWithRetry(R.drawable.state_error, activity.getString(R.string.global_networkError), activity.messageHandler, true);
		else 
			handleSuccess(msg);
	}
};
