/*
 * Shows the user's note records in a list, one row per NoteItem in the list given to the
 * constructor. Each row shows the content, prefixed in grey with the current user's nickname when
 * one exists, a class name cut to ten characters, and the last update time.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.NoteItem;

import java.util.List;

/**
 * 我的记录列表Adapter
 */

class RecordListAdapter extends BaseAdapter {
    private Context context;
    private List items;
    final R20_MyRecordRrightActivity activity;

    /**
     * The list reference is stored as given, so later changes to it appear after
     * notifyDataSetChanged.
     */
    public RecordListAdapter(
            R20_MyRecordRrightActivity activity, Context context,
            List schedule) {
        super();
        this.activity = activity;
        this.context = context;
        this.items = schedule;

    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View v, ViewGroup parent) {
        RecordViewHolder2 holder = null;
        // First use inflates the row and looks up its three views once; recycled rows take the
        // holder from the tag.
        if (null == v) {
            holder = new RecordViewHolder2(this);
            v = LayoutInflater.from(context).inflate(R.layout.item_my_record,
                    null);
            holder.contentView = (TextView) v.findViewById(R.id.record_content);
            holder.titleView = (TextView) v.findViewById(R.id.record_title);
            holder.countView = (TextView) v.findViewById(R.id.record_count);
            v.setTag(holder);
        } else {
            holder = (RecordViewHolder2) v.getTag();

        }
        // 有名称时以灰色前缀显示在内容前
        if (activity.dataManager.getUser(activity.activity).getNickName() != null) {
            Spanned html = Html.fromHtml("<font color=#808080>"
                    + activity.dataManager.getUser(activity.activity)
                    .getNickName() + ":</font>"
                    + ((NoteItem) items.get(position)).getContent());
            holder.contentView.setText(html);
        } else {
            holder.contentView.setText(((NoteItem) items.get(position)).getContent());
        }
        // Names over 10 characters keep only their first 10; e.g. a 14-character name loses its
        // last 4.
        if (((NoteItem) items.get(position)).getMyClassName().length() > 10) {
            holder.titleView.setText(((NoteItem) items.get(position)).getMyClassName()
                    .substring(0, 10));
        } else {
            holder.titleView.setText(((NoteItem) items.get(position)).getMyClassName());
        }
        // The update time is appended after the last_update_label text.
        holder.countView.setText(activity.getString(R.string.last_update_label)
                + ((NoteItem) items.get(position)).getAddtime());
        return v;
    }

}
