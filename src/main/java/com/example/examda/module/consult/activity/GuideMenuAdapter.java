/*
 * List adapter for the guide's tag menu: each row shows a ClassInfo2 tag name. The row at
 * selectedPosition gets blue text on a highlight background; other rows get a resource colour on a
 * transparent background. setItems swaps the list and selection together and redraws, which is how
 * the guide moves the highlight after a tap.
 */
package com.example.examda.module.consult.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.ClassInfo2;

import java.util.List;

public class GuideMenuAdapter extends BaseAdapter {

    final C13_BeginGuide guide;

    private List items;
    private int selectedPosition;

    public GuideMenuAdapter(C13_BeginGuide guide, List items, int selectedPosition) {
        this.guide = guide;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    /**
     * The list is kept by reference; C13_BeginGuide passes its own menuItems here.
     */
    public void setItems(List items, int selectedPosition) {
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change if items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GuideMenuViewHolder holder;
        // Rows are recycled: a row is inflated and its holder stored in the tag only when no view
        // is handed in.
        if (convertView == null) {
            convertView = guide.activity.getLayoutInflater().inflate(2130903070, null);
            holder = new GuideMenuViewHolder(this);
            holder.label = (TextView) convertView.findViewById(R.id.label);
            convertView.setTag(holder);

        } else {
            holder = (GuideMenuViewHolder) convertView.getTag();
        }

        holder.label.setText(((ClassInfo2) items.get(position)).getTagName());

        // Both branches set text colour and background, so a recycled row never keeps an earlier
        // highlight.
        if (selectedPosition == position) {
            holder.label.setTextColor(Color.parseColor("#3d8ef0"));
            holder.label.setBackgroundResource(2130838078);

        } else {
            holder.label.setTextColor(guide.getResources().getColor(2131034136));
            holder.label.setBackgroundColor(Color.parseColor("#00000000"));
        }

        return convertView;
    }

}
