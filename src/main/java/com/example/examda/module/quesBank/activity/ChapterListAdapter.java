/*
 * Fills a grid from Q23_QuestionChapterDetails: each cell shows the name stored in groups and the
 * count stored in correctCounts for the same position. The adapter reads the activity's lists
 * directly, so its size follows groups.size() on every call.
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

/**
 * Grid adapter that pairs groups with correctCounts by position. correctCounts needs an
 * entry for every position of groups.
 */
public class ChapterListAdapter extends BaseAdapter {
    final Q23_QuestionChapterDetails activity;
    private Context context;

    public ChapterListAdapter(Q23_QuestionChapterDetails q23_QuestionChapterDetails, Context context2) {
        this.activity = q23_QuestionChapterDetails;
        this.context = context2;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.activity.groups.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int paramInt) {
        return this.activity.groups.get(paramInt);
    }

    @Override // android.widget.Adapter
    public long getItemId(int paramInt) {
        return paramInt;
    }

    @Override // android.widget.Adapter
    public View getView(int paramInt, View paramView, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the passed-in paramView is replaced rather than
        // reused.
        paramView = LayoutInflater.from(this.context).inflate(R.layout.test_gird_list, null);
        TextView localTextView2 = (TextView) paramView.findViewById(2131297299);
        TextView localTextView1 = (TextView) paramView.findViewById(2131297298);
        // Shows "0" when the map at this position is missing or has no key equal to the position.
        // For position 2, the text is the value under key 2 in the third correctCounts entry.
        if (((HashMap) this.activity.correctCounts.get(paramInt) == null) || (((HashMap) this.activity.correctCounts.get(paramInt)).get(Integer.valueOf(paramInt)) == null)) {
            localTextView2.setText("0");
        } else {
            localTextView2.setText(((HashMap) this.activity.correctCounts.get(Integer.valueOf(paramInt))).get(Integer.valueOf(paramInt)) + "");
        }
        // The name is read the same way: groups entry 2 is looked up with key 2.
        localTextView1.setText((CharSequence) ((HashMap) this.activity.groups.get(paramInt)).get(Integer.valueOf(paramInt)));
        return paramView;
    }
}
