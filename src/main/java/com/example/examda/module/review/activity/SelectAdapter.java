/*
 * Backs R03_SelectActivity's list with the serializable "data" extra of its launching intent, and
 * the intent's "free" extra decides what the entries are. A value of 1 means CoursePackage rows
 * handled by CourseDetailClickListener, and 3 means CourseNode rows handled by
 * ReviewItemClickListener. Any other value means MyClass rows handled by CourseItemClickListener2.
 * The launcher must supply a list of the matching type, since getView casts each entry without
 * checking.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.example.examda.model.CoursePackage;
import com.example.examda.model.MyClass;
import com.example.examda.module.review.model.CourseNode;

import java.util.List;

class SelectAdapter extends BaseAdapter {
    Context context;
    private List items;
    final R03_SelectActivity activity;

    public SelectAdapter(R03_SelectActivity r03_selectactivity, Context context1) {
        activity = r03_selectactivity;
        context = context1;
        // The list is read once, here; the intent must carry "data", since getCount calls size()
        // on it.
        items = (List)r03_selectactivity.getIntent().getSerializableExtra("data");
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
        SelectViewHolder holder;
        if (view == null)
        {
            view = ((Activity)context).getLayoutInflater().inflate(2130903304, null);
            holder = new SelectViewHolder(this, view);
            view.setTag(holder);
        } else
        {
            holder = (SelectViewHolder)view.getTag();
        }
        // The icon, its size and its margins are reset on every bind, whichever branch follows.
        holder.imageView.setImageResource(2130837732);
        // getDimension returns pixels as a float, and the int cast truncates it: 40.5 becomes 40.
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams((int)activity.getResources().getDimension(2131230792), (int)activity.getResources().getDimension(2131230792));
        layoutparams.setMargins((int)activity.getResources().getDimension(2131230772), (int)activity.getResources().getDimension(2131230772), (int)activity.getResources().getDimension(2131230772), (int)activity.getResources().getDimension(2131230772));
        holder.imageView.setLayoutParams(layoutparams);
        // getExtras() is read again on each call; a missing "free" key gives 0 and falls through
        // to the MyClass branch.
        if (activity.getIntent().getExtras().getInt("free") == 1)
        {
            holder.titleText.setText(((CoursePackage)items.get(i)).getMyClassName());
            holder.rootView.setOnClickListener(new CourseDetailClickListener(this, (CoursePackage)items.get(i)));
            return view;
        }
        if (activity.getIntent().getExtras().getInt("free") == 3)
        {
            holder.titleText.setText(((CourseNode)items.get(i)).getClassName());
            holder.rootView.setOnClickListener(new ReviewItemClickListener(this, (CourseNode)items.get(i)));
            return view;
        } else
        {
            holder.titleText.setText(((MyClass)items.get(i)).getMyClassName());
            holder.rootView.setOnClickListener(new CourseItemClickListener2(this, (MyClass)items.get(i)));
            return view;
        }
    }
}
