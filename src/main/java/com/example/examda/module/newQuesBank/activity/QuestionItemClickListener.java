package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.model.ClassNode;

class QuestionItemClickListener implements View.OnClickListener
{
	final QuestionListAdapter adapter;
    private final int position;
	private final ClassNode question;
	private final TextView titleView;
	private final String title;
	
    QuestionItemClickListener(QuestionListAdapter questionListAdapter, int index, ClassNode option, TextView textView, String str)
    {
    	adapter = questionListAdapter;
        position = index;
        question = option;
        titleView = textView;
        title = str;
    }

    @Override
    public void onClick(View paramView)
    {
    	// Stores the selected row and its class id, resets to page 1 and reloads, then closes the
    	// popup. The page is reset before startPolling so the new filter starts from its first page.
    	adapter.activity.sectionIndex = position;
    	adapter.activity.maxCount = question.getClassId();
        if (titleView != null)
            titleView.setText(title);
        adapter.activity.pageNumber = 1;
        adapter.activity.networkTask.startPolling(2, adapter.activity.loadListener);
        adapter.activity.filterPopup.dismiss();
    }
}
