/*
 * Grid adapter for the exercise answer sheet in Q21_ExciseSheet: one numbered cell per question up
 * to the sheet's totalCount, styled from the matching ExamQuestion in items. Cells are recycled
 * through ExciseSheetViewHolder, and each bind attaches an ExciseSheetItemClickListener carrying
 * that cell's position. Positions past the end of items, or any position when items is null, get
 * the unanswered style.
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

class ExciseSheetAdapter extends BaseAdapter
{
    final Q21_ExciseSheet sheet;
    private LayoutInflater inflater;
    private List items;

    public ExciseSheetAdapter(Q21_ExciseSheet sheet, Context context, List items)
    {
        this.sheet = sheet;
        inflater = LayoutInflater.from(context);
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
        // The count comes from the sheet, not from items; with totalCount 50 and 40 items, cells
        // labelled 41 to 50 render as unanswered.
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
        ExciseSheetViewHolder holder;
        // On first use the row is inflated and its views cached in a holder stored as the tag;
        // later calls reuse that holder, so each styling branch below must set what it needs.
        if (convertView == null)
        {
            convertView = inflater.inflate(2130903255, null);
            holder = new ExciseSheetViewHolder(this);
            holder.numberView = (TextView) convertView.findViewById(R.id.sheet_item_text);
            holder.container = (LinearLayout) convertView.findViewById(R.id.sheet_item_container);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ExciseSheetViewHolder) convertView.getTag();
        }
        // Labels are one-based: position 0 shows "1".
        holder.numberView.setText(String.valueOf(position + 1));

        if ((items != null) && (position < items.size()))
        {
            // Only exam types 0 to 4 are graded; any other type gets only a background set below.
            if ((((ExamQuestion) items.get(position)).getExamType() == 0)
                    || (((ExamQuestion) items.get(position)).getExamType() == 1)
                    || (((ExamQuestion) items.get(position)).getExamType() == 2)
                    || (((ExamQuestion) items.get(position)).getExamType() == 3)
                    || (((ExamQuestion) items.get(position)).getExamType() == 4))
            {

                // An empty user answer is unanswered; a non-empty answer equal to getAnswer() gets
                // one background and any other non-empty answer a different one, both with the
                // same text color. Answer "B" against "B" takes the first, "C" against "B" the
                // second.
                if (((ExamQuestion) items.get(position)).getUserAnswer().equals(""))
                {
                    holder.container.setBackgroundResource(2130837656);
                    holder.numberView.setTextColor(sheet.activity.getResources().getColor(2131034136));
                }
                else if (((ExamQuestion) items.get(position)).getUserAnswer().equals(((ExamQuestion) items.get(position)).getAnswer()))
                {
                    holder.container.setBackgroundResource(2130837964);
                    holder.numberView.setTextColor(sheet.activity.getResources().getColor(2131034202));
                }
                else
                {
                    holder.container.setBackgroundResource(2130837966);
                    holder.numberView.setTextColor(sheet.activity.getResources().getColor(2131034202));
                }
            }
            else
            {
                holder.container.setBackgroundResource(2130837980);
            }
        }
        else
        {
            holder.container.setBackgroundResource(2130837656);
            holder.numberView.setTextColor(sheet.activity.getResources().getColor(2131034136));
        }

        // A new listener is attached on every bind so the click reports the position currently
        // shown in this recycled cell.
        holder.container.setOnClickListener(new ExciseSheetItemClickListener(this, position));
        return convertView;
    }
}
