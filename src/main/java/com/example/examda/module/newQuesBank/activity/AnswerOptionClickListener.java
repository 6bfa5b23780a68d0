/*
 * Handles a tap on one cell of a filter grid. The adapter's mode chooses which filter the tapped
 * position sets on the shared activity: mode 0 reads a ClassNode from questionList, mode 1 reads
 * an Integer from numberList, and any other mode reads an AreaInfo from answerList. Every branch
 * first whitens the tapped cell. When a mode 0 section has children, the child list is swapped
 * into the adapter's listView. Every other path writes a label, resets paging to page 1, restarts
 * loading through loadListener and dismisses the popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.model.ClassNode;
import com.example.examda.model.AreaInfo;

import java.util.List;

class AnswerOptionClickListener implements View.OnClickListener {
	
	/**
	 * Shared adapter; its mode, lists and views and its activity's fields are read or written on
	 * every click.
	 */
	final NumberGridAdapter filterAdapter;
	private final View optionView;
	private final int position;
	private final TextView firstTextView;
	private final TextView secondTextView;
	private final TextView thirdTextView;
	
	AnswerOptionClickListener(NumberGridAdapter filterAdapter,View optionView,int position,TextView firstTextView,TextView secondTextView,TextView thirdTextView){
		this.filterAdapter = filterAdapter;
		this.optionView = optionView;
		this.position = position;
		this.firstTextView = firstTextView;
		this.secondTextView = secondTextView;
		this.thirdTextView = thirdTextView;
	}

	@Override
	public void onClick(View v) {
		// The loop body ends in break, so it runs once per click.
		while (true){
			if(filterAdapter.mode == 0){
				optionView.setBackgroundColor(filterAdapter.activity.getResources().getColor(android.R.color.white));
				// A null questionList leaves section null, and each later read falls back to "" or
				// 0.
				ClassNode section = filterAdapter.questionList != null?(ClassNode)filterAdapter.questionList.get(position):null;
				filterAdapter.activity.pendingText = section!=null?section.getClassName():"";
				filterAdapter.activity.chapterIndex = position;
				List<ClassNode> list = section!=null?section.getChildren():null;
				// Example: a section with class id 12 whose first child has id 40 sets waitCount
				// to 12 and maxCount to 40. With no children, maxCount is 0.
				filterAdapter.activity.waitCount = section!=null?section.getClassId():0;
				ClassNode section1 = section!=null&&section.getChildren()!=null&&!section.getChildren().isEmpty()?(ClassNode)section.getChildren().get(0):null;
				filterAdapter.activity.maxCount = section1!=null?section1.getClassId():0;
				//有子分类时显示子分类列表，否则直接按所选分类重新加载
				if(list != null){
					// A fresh adapter is built over the tapped section's children. This branch
					// does not dismiss the popup, so a child can still be picked.
					QuestionListAdapter adapter = new QuestionListAdapter(filterAdapter.activity,list);
					filterAdapter.listView.setAdapter(adapter);
					adapter.notifyDataSetInvalidated();
					if(filterAdapter.container != null){
						filterAdapter.container.setVisibility(View.VISIBLE);
					}
				}else{
					if(filterAdapter.container != null){
						filterAdapter.container.setVisibility(View.GONE);
					}
					if(firstTextView != null){
						String strA = section!=null?section.getClassName():"";
						firstTextView.setText(strA);
					}
					// Pull-to-load is turned off and pageNumber is set back to 1 before the reload
					// starts.
					filterAdapter.activity.listView.setPullLoadEnable(false);
					filterAdapter.activity.pageNumber = 1;
					filterAdapter.activity.networkTask.startPolling(2, filterAdapter.activity.loadListener);
					filterAdapter.activity.filterPopup.dismiss();
				}
			}else if(filterAdapter.mode == 1){
				optionView.setBackgroundColor(filterAdapter.activity.getResources().getColor(android.R.color.white));
				filterAdapter.activity.pendingCount = filterAdapter.numberList != null?(Integer)filterAdapter.numberList.get(position):0;
				if(secondTextView != null){
					// The chosen count is shown as text, e.g. 20 becomes "20".
					secondTextView.setText(filterAdapter.activity.pendingCount+"");
				}
				filterAdapter.activity.listView.setPullLoadEnable(false);
				filterAdapter.activity.pageNumber = 1;
				filterAdapter.activity.networkTask.startPolling(2, filterAdapter.activity.loadListener);
				filterAdapter.activity.filterPopup.dismiss();
			}else{
				optionView.setBackgroundColor(filterAdapter.activity.getResources().getColor(android.R.color.white));
				AreaInfo areaInfo = filterAdapter.answerList!=null?(AreaInfo)filterAdapter.answerList.get(position):null;
				// A null list or entry leaves retryCount at 0 and the label empty.
				filterAdapter.activity.retryCount = areaInfo!=null?areaInfo.getAreaCode():0;
				if(thirdTextView != null){
					String strC = areaInfo!=null?areaInfo.getAreaName():"";
					thirdTextView.setText(strC);
				}
				filterAdapter.activity.listView.setPullLoadEnable(false);
				filterAdapter.activity.pageNumber = 1;
				filterAdapter.activity.networkTask.startPolling(2, filterAdapter.activity.loadListener);
				filterAdapter.activity.filterPopup.dismiss();
			}
			break;
		}
	}
}
