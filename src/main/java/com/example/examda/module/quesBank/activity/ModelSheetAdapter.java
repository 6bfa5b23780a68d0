/*
 * Grid adapter for the model-exam answer sheet in Q19_ModelSheet, built like ExciseSheetAdapter
 * with the same cell layout. It marks questions only as answered or not, never comparing with the
 * correct answer, and grades exam types 0 to 3. Each bind attaches a ModelSheetItemClickListener
 * with that cell's position.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.ExamQuestion;

import java.util.List;

class ModelSheetAdapter extends BaseAdapter
{
    final Q19_ModelSheet sheet;
    private LayoutInflater inflater;
    private List items;

    public ModelSheetAdapter(Q19_ModelSheet sheet, Context context, List items)
    {
        this.sheet = sheet;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        return true;
    }

    @Override
    public int getCount()
    {
        // Cell count is the sheet's totalCount; cells past items.size(), or every cell when items
        // is null, render as unanswered.
        return sheet.totalCount;
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ModelSheetViewHolder holder;
        // Views are inflated once per recycled row and reached later through the
        // ModelSheetViewHolder tag.
        if(convertView == null)
        {
            convertView = inflater.inflate(2130903255,null);
            holder = new ModelSheetViewHolder(this);
            holder.numberView = (TextView) convertView.findViewById(R.id.sheet_item_text);
            holder.container = (LinearLayout) convertView.findViewById(R.id.sheet_item_container);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ModelSheetViewHolder) convertView.getTag();
        }
        // Position 0 is labelled "1".
        holder.numberView.setText(String.valueOf(position + 1));
        if((items != null) && (position < items.size()))
        {
            if((((ExamQuestion)items.get(position)).getExamType() == 0) || (((ExamQuestion)items.get(position)).getExamType() == 1) || (((ExamQuestion)items.get(position)).getExamType() == 2) || (((ExamQuestion)items.get(position)).getExamType() == 3))
            {
                // Any non-empty user answer takes the answered style, right or wrong; "C" against
                // a correct "B" looks the same as "B".
                if(((ExamQuestion)items.get(position)).getUserAnswer().equals(""))
                {
                    holder.container.setBackgroundResource(2130837656);
                    holder.numberView.setTextColor(sheet.activity.getResources().getColor(2131034136));
                }
                else
                {
                    holder.container.setBackgroundResource(2130837964);
                    holder.numberView.setTextColor(sheet.activity.getResources().getColor(2131034202));
                }
            }
            else
            {
                // Types outside 0 to 3 set only the background.
                holder.container.setBackgroundResource(2130837980);
            }
        }
        else
        {
            holder.container.setBackgroundResource(2130837656);
            holder.numberView.setTextColor(sheet.activity.getResources().getColor(2131034136));
        }
        holder.container.setOnClickListener(new ModelSheetItemClickListener(this,position));
        return convertView;
    }
}
