/*
 * Backs a list of CategoryNode2 entries, showing each entry's class name and drawing the row at
 * selectedIndex in the fixed RGB color (251, 99, 75), while every other row uses the
 * book_detail_course_color resource. setSelectedIndex and setItems replace the state and call
 * notifyDataSetChanged so the list redraws. getView reuses recycled rows through a ViewHolder kept
 * as each row's tag.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.CategoryNode2;

import java.util.List;

public class ChapterPracticeAdapter extends BaseAdapter
{

    /** 上下文 */
    Context context;
    /** 选中项的下标 */
    int selectedIndex;
    /** 数据列表  */
    List items;
    LayoutInflater inflater;
    final Q02_ChapterPractice practice;

    public ChapterPracticeAdapter(Q02_ChapterPractice practice, Context context, List items, int selectedIndex)
    {
        super();
        this.practice = practice;
        this.context = context;
        this.items = items;
        this.selectedIndex = selectedIndex;
        // Fetched once here and reused by every getView call.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 更改选中项
     * 
     * @param selectedIndex
     */
    public void setSelectedIndex(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
    }

    /**
     * 更换数据列表
     * 
     * @param items
     */
    public void setItems(List items)
    {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public int getCount()
    {
        // A null list gives zero rows, so the adapter can be built before data arrives, and
        // getItem and getView are then never asked for a position.
        return this.items != null ? this.items.size() : 0;
    }

    public Object getItem(int position)
    {
        return this.items.get(position);
    }

    public long getItemId(int position)
    {
        // The id is only the position, so it follows the row's place and not the item.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
    	 ViewHolder holder;
        if ( convertView == null )
        {
        	holder = new ViewHolder(this);
        	convertView = inflater.inflate(R.layout.q02_chapter_item, null);
            holder.textView = (TextView)convertView.findViewById(R.id.tv_chapter);
            convertView.setTag(holder);
        }
        else
        {
        	// A recycled row already carries the holder set below, so findViewById is not
        	// repeated.
        	holder = (ViewHolder)convertView.getTag();
        }
        // items must hold CategoryNode2 objects; any other type throws ClassCastException here.
        CategoryNode2 item = (CategoryNode2)this.items.get(position);
        holder.textView.setText(item.getClassName());
        // Both branches set a color because a recycled row still has the color of the row it last
        // showed.
        if ( position == this.selectedIndex )
        {
        	holder.textView.setTextColor(Color.rgb(251, 99, 75));
        }
        else
        {
        	holder.textView.setTextColor(this.context.getResources().getColor(R.color.book_detail_course_color));
        }
        return convertView;
    }
}
