/*
 * Lists the user's classes. Each row shows a MyClass's name, schedule, teacher and end time, with
 * a MyCourseClickListener on the row's root view. Rows reuse their views through a
 * MyCourseViewHolder kept in the row tag.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.model.MyClass;

import java.util.ArrayList;
import java.util.List;

public class MyCourseListAdapter extends BaseAdapter {
    Context context;
    private List items;

    public MyCourseListAdapter(Context context1) {
        context = context1;
        items = new ArrayList();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        MyCourseViewHolder holder;
        if (view == null)
        {
            // context must be an Activity for the cast that reaches its inflater.
            view = ((Activity)context).getLayoutInflater().inflate(2130903111, null);
            holder = new MyCourseViewHolder(this, view);
            view.setTag(holder);
        } else
        {
            holder = (MyCourseViewHolder)view.getTag();
        }
        MyClass myclass = (MyClass)items.get(i);
        holder.titleText.setText(myclass.getMyClassName());
        holder.subtitleText.setText(myclass.getSchedule());
        // dateText receives the teacher and statusText the end date-time.
        holder.dateText.setText(myclass.getTeacher());
        holder.statusText.setText(myclass.getEndDateTime());
        holder.rootView.setOnClickListener(new MyCourseClickListener(this, myclass));
        return view;
    }

    public void setItems(List list)
    {
        // Unlike CourseHomeAdapter.setItems, this refreshes the list at once. The list is kept by
        // reference, so later changes made by the caller show on the next refresh.
        items = list;
        notifyDataSetChanged();
    }
}
