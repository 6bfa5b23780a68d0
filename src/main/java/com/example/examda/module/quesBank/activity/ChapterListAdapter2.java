/*
 * Lists the top-level subjects held in the activity's chapters field, which is read on every call
 * rather than kept here. One subject can be marked as selected. Each row shows the subject's class
 * name and shows an indicator icon only when the subject has children. The selected row gets its
 * own colours and icon, and the selection changes only through setSelectedIndex.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.model.CategoryNode2;

public class ChapterListAdapter2 extends BaseAdapter {
    final Q02_ChapterPractice practice;
    Context context;
    LayoutInflater inflater;
    /**
     * Starts at -1, which matches no position, so no row is highlighted at first.
     */
    private int selectedIndex;

    public ChapterListAdapter2(Q02_ChapterPractice practice, Context context) {
        this.practice = practice;
        this.selectedIndex = -1;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Redraws all rows so the old highlight is cleared and the new one drawn; passing -1 clears
     * the highlight.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null subject list gives an empty adapter instead of a failure.
        return this.practice.chapters == null ? 0 : this.practice.chapters.size();
    }

    @Override
    public Object getItem(int position) {
        return this.practice.chapters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder viewHolder;
        // Views are looked up once per inflated row and reused from the tag afterwards.
        if (convertView == null) {
            convertView = this.inflater.inflate(2130903298, null);
            viewHolder = new ListViewHolder(this);
            viewHolder.title = (TextView) convertView.findViewById(2131297458);
            viewHolder.icon = (ImageView) convertView.findViewById(2131297459);
            viewHolder.container = (RelativeLayout) convertView.findViewById(2131297457);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ListViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(((CategoryNode2) this.practice.chapters.get(position)).getClassName());
        viewHolder.title.setTextColor(2131034136);
        // A null or empty child list hides the icon, so only subjects that lead to a second list
        // show it.
        if (((CategoryNode2) this.practice.chapters.get(position)).getChildren() == null || ((CategoryNode2) this.practice.chapters.get(position)).getChildren().size() == 0) {
            viewHolder.icon.setVisibility(View.GONE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
        }
        // The selected row gets text rgb(251, 99, 75) on background rgb(250, 250, 250); others get
        // rgb(51, 51, 51) on rgb(246, 246, 246). Both branches also set the icon, so a recycled
        // row drops an old highlight.
        if (this.selectedIndex == position) {
            viewHolder.title.setTextColor(Color.rgb(251, 99, 75));
            viewHolder.container.setBackgroundColor(Color.rgb(250, 250, 250));
            viewHolder.icon.setBackgroundDrawable(this.context.getResources().getDrawable(2130837873));
        } else {
            viewHolder.title.setTextColor(Color.rgb(51, 51, 51));
            viewHolder.container.setBackgroundColor(Color.rgb(246, 246, 246));
            viewHolder.icon.setBackgroundDrawable(this.context.getResources().getDrawable(2130837872));
        }
        return convertView;
    }
}
