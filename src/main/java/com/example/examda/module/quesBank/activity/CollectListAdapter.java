/*
 * Feeds Q09_Collect's list with one row per ClassItem, showing its name and count, plus a button
 * that opens practice through CollectItemClickListener. setItems swaps in the data and triggers a
 * redraw. getView reuses recycled rows through a CollectViewHolder kept in the row's tag.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.ClassItem;

import java.util.List;

class CollectListAdapter extends BaseAdapter {

    final Q09_Collect owner;

    /**
     * Raw list: getView and CollectItemClickListener cast each element to ClassItem, so any other
     * element type fails with ClassCastException.
     */
    List items;
    Context context;

    public CollectListAdapter(Q09_Collect owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    public void setItems(List items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems is
        // called.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);

        // Only a new row is inflated and searched for its views; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sk_vipk_row, null);
            holder = new CollectViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.infoView = (TextView) convertView.findViewById(R.id.examinfo);
            holder.actionButton = (Button) convertView.findViewById(R.id.startExam);
            convertView.setTag(holder);
        } else {
            holder = (CollectViewHolder) convertView.getTag();
        }
        holder.titleView.setText(((ClassItem) items.get(position)).getClassName());
        // Joins the prefix string, the count and the unit string, so a count of 12 shows as prefix
        // + "12" + unit.
        holder.infoView.setText(this.owner.getString(R.string.tv_p_vipk_59) + ((ClassItem) items
                .get(position)).getCount() + this.owner.getString(R.string.c_summaryUnit));

        holder.actionButton.setOnClickListener(new CollectItemClickListener(this, position));

        return convertView;
    }
}
