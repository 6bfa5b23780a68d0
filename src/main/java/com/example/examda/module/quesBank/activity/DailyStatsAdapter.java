/*
 * Row adapter for Q22_QuestionDailyDetails that pairs each name in groups with a number from
 * wrongCounts, built like DailyDetailsAdapter but reading wrongCounts in place of correctCounts.
 * The activity owns both lists, whose entries are HashMaps read with the row position as both list
 * index and map key.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;

import java.util.HashMap;

public class DailyStatsAdapter extends BaseAdapter
{
    final Q22_QuestionDailyDetails details;
    private Context context;
    
    public DailyStatsAdapter(Q22_QuestionDailyDetails questionDailyDetails, Context context)
    {
        this.details = questionDailyDetails;
        this.context = context;
        questionDailyDetails.groups.size();
    }
    
    @Override
    public int getCount()
    {
        return details.groups.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return details.groups.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Each call inflates a new row, so a convertView passed in by the list is never reused.
        LayoutInflater inflater = LayoutInflater.from(context);
        convertView = inflater.inflate(2130903263, null);
        TextView numberView = (TextView) convertView.findViewById(R.id.stats_item_count);
        TextView nameView = (TextView) convertView.findViewById(R.id.stats_item_text);
        // A null entry or an absent key prints "0"; for position 1 holding {1=4} the count shows
        // "4".
        if ((details.wrongCounts.get(position) == null) || (((HashMap) details.wrongCounts.get(position)).get(position) == null))
        {
            numberView.setText("0");
        }
        else
        {
            numberView.setText(((HashMap) details.wrongCounts.get(position)).get(position) + "");
        }
        // The name is the value under key position in groups.get(position), cast to CharSequence.
        nameView.setText((CharSequence) ((HashMap) details.groups.get(position)).get(position));
        return convertView;
    }
}
