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
 * Same grid as ChapterListAdapter, except the count comes from wrongCounts instead of
 * correctCounts.
 */
public class ChapterStatAdapter extends BaseAdapter {
    final Q23_QuestionChapterDetails activity;
    private Context context;

    public ChapterStatAdapter(Q23_QuestionChapterDetails q23_QuestionChapterDetails, Context context2) {
        this.activity = q23_QuestionChapterDetails;
        this.context = context2;
        q23_QuestionChapterDetails.groups.size();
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
        // A new row is inflated on every call, and the recycled paramView is replaced.
        paramView = LayoutInflater.from(this.context).inflate(R.layout.test_gird_list, null);
        TextView localTextView2 = (TextView) paramView.findViewById(2131297299);
        TextView localTextView1 = (TextView) paramView.findViewById(2131297298);
        // Each wrongCounts entry is a map keyed by its own position. Entry 4 is read with key 4,
        // and a missing map or key shows "0".
        if (((HashMap) this.activity.wrongCounts.get(paramInt) == null) || (((HashMap) this.activity.wrongCounts.get(paramInt)).get(Integer.valueOf(paramInt)) == null)) {
            localTextView2.setText("0");
        } else {
            localTextView2.setText(((HashMap) this.activity.wrongCounts.get(Integer.valueOf(paramInt))).get(Integer.valueOf(paramInt)) + "");
        }
        // The name at a position is read from the groups map under that same position as
        // key.
        localTextView1.setText((CharSequence) ((HashMap) this.activity.groups.get(paramInt)).get(Integer.valueOf(paramInt)));
        return paramView;
    }
}
