/*
 * Supplies the folder names in items to a list on the download-waypoint screen, one row per name,
 * and gives each row a click listener that opens that folder. The row listeners read items by
 * position, so items must stay in step with what the list shows.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

import java.util.ArrayList;

class FolderListAdapter extends BaseAdapter {

    final O08_DownloadWaypointActivity activity;
    ArrayList items;

    private Context context;

    public FolderListAdapter(O08_DownloadWaypointActivity activity, Context context,
                             ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    public ArrayList getItems() {
        return items;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position itself rather than the name stored at that position.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup group) {

        ViewHolder holder;

        // Rows are recycled. A fresh row is inflated and its views cached in a ViewHolder tag only
        // when no old view is passed in; otherwise the cached views are reused.
        if (view == null) {

            holder = new ViewHolder(this);

            view = LayoutInflater.from(context).inflate(R.layout.file_folder_row, null);

            holder.nameView = (TextView) view.findViewById(R.id.file_path_entry);
            holder.container = (LinearLayout) view.findViewById(R.id.path_container);

            // 设置控件集到view
            view.setTag(holder);

        } else {

            holder = (ViewHolder) view.getTag();

        }

        holder.container.setClickable(true);
        holder.nameView.setText((String) items.get(i));
        // The listener is replaced on every bind, so a recycled row opens the folder at its new
        // position, not its old one.
        holder.container.setOnClickListener(new FolderItemClickListener(this, i));

        return view;
    }

}
