/*
 * Lists class nodes for the filter popup and colors the row at activity.sectionIndex as selected.
 * A row click goes to QuestionItemClickListener, which records the choice, writes it into the
 * header title and reloads from page 1.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.model.ClassNode;

import java.util.List;

class QuestionListAdapter extends BaseAdapter
{
	final NQ07_MockExamActivity activity;
    private List questions;

    public QuestionListAdapter(NQ07_MockExamActivity nq07_mockExamActivity, List list)
    {
        activity = nq07_mockExamActivity;
    	this.questions = list;
    }

    public int getCount()
    {
        if (questions != null)
            return questions.size();
        return 0;
    }

    public Object getItem(int i)
    {
        if (questions != null)
            return (ClassNode)questions.get(i);
        return null;
    }

    public long getItemId(int i)
    {
        return i;
    }

    public View getView(int i, View paramView, ViewGroup viewGroup)
    {
        ClassNode option = null;
        TextView titleView = null;
        if (paramView == null)
            paramView = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903159, null);
        if (questions != null)
            option = (ClassNode)questions.get(i);
        // The header title view lives on the activity and is handed to the listener so that a
        // click can change its text.
        titleView = (TextView)activity.findViewById(2131296941);
        String str;
        if(option != null){
        	str = option.getClassName();
            TextView nameView = (TextView)paramView.findViewById(2131296825);
            if (nameView != null)
            {
                nameView.setText(str);
                // A row whose class name is empty also gets the selected color.
                if(activity.sectionIndex == i || str.equals(""))
                {
               	 nameView.setTextColor(activity.getResources().getColor(2131034135));
                }
                else
                {
                    nameView.setTextColor(activity.getResources().getColor(2131034136));
                }
            }
            paramView.setOnClickListener(new QuestionItemClickListener(this, i, option, titleView, str));
        }
        return paramView;
    }
}
