/*
 * Adapter for the downloaded-paper list of Q24_QuestionLx. The activity sets its rows with
 * setItems, and ToggleClickListener turns editing on or off with setSelectMode. Each bound row
 * shows the name, click count, date and completion status, plus an icon for the first mark that is
 * set. Each row also gets fresh listeners for deleting the paper, handling a row click, and
 * opening its details.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.model.PaperItem;

import java.util.List;

class ExerciseListAdapter extends BaseAdapter {
    final Q24_QuestionLx activity;
    /**
     * May be null before setItems is first called; getCount treats null as empty.
     */
    List items;
    /**
     * While true, each row shows its extra layout, and a row click deletes the paper instead of
     * opening it.
     */
    boolean selectMode = false;
    private Context context;

    public ExerciseListAdapter(Q24_QuestionLx q24_QuestionLx, Context context2) {
        this.activity = q24_QuestionLx;
        this.context = context2;
    }

    public void setItems(List list) {
        this.items = list;
        notifyDataSetChanged();
    }

    public void setSelectMode(boolean z) {
        this.selectMode = z;
        notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ExerciseViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(2130903266, null);
            holder = new ExerciseViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(2131297313);
            holder.timeView = (TextView) convertView.findViewById(2131297315);
            holder.statusView = (TextView) convertView.findViewById(2131297317);
            holder.iconView = (ImageView) convertView.findViewById(2131297314);
            holder.itemLayout = (LinearLayout) convertView.findViewById(2131297310);
            holder.divider = convertView.findViewById(2131297316);
            holder.extraLayout = (RelativeLayout) convertView.findViewById(2131297311);
            holder.arrowView = (ImageView) convertView.findViewById(2131297312);
            convertView.setTag(holder);
        } else {
            holder = (ExerciseViewHolder) convertView.getTag();
        }
        PaperItem item = (PaperItem) this.items.get(position);
        // The date shown is the first ten characters of addDate, so addDate must be at least that
        // long or substring throws.
        holder.timeView.setText(String.valueOf(item.getClickNum()) + this.activity.getString(2131100082) + "        "
                + item.getAddDate().substring(0, 10));
        // A completion value of -1 or 1 each has its own label, and every other value shares a
        // third label.
        if (item.getCompletedTf() == -1) {
            holder.statusView.setText(this.activity.getString(2131100078));
        } else if (item.getCompletedTf() == 1) {
            holder.statusView.setText(this.activity.getString(2131100079));
        } else {
            holder.statusView.setText(this.activity.getString(2131100080));
        }
        // the first mark that is "true" decides the icon; without one the title has no icon
        if (!item.getIsRec().equals("true") && !item.getIsNew().equals("true")
                && !item.getIsCourse().equals("true")) {
            holder.titleView.setText(item.getPaperName());
            holder.iconView.setVisibility(View.GONE);
        } else if (item.getIsRec().equals("true")) {
            // Six leading spaces leave room for the icon that overlaps the start of the title.
            holder.titleView.setText("      " + item.getPaperName());
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setBackgroundDrawable(this.context.getResources().getDrawable(2130837900));
        } else if (item.getIsNew().equals("true")) {
            holder.titleView.setText("      " + item.getPaperName());
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setBackgroundDrawable(this.context.getResources().getDrawable(2130837899));
        } else if (item.getIsCourse().equals("true")) {
            holder.titleView.setText("      " + item.getPaperName());
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setBackgroundDrawable(this.context.getResources().getDrawable(2130837901));
        }
        // extraLayout is set both ways because recycled rows keep whatever visibility they had
        // before.
        if (this.selectMode) {
            holder.extraLayout.setVisibility(View.VISIBLE);
        } else {
            holder.extraLayout.setVisibility(View.GONE);
        }
        // Listeners are created on every bind because a recycled row can show a different
        // position. A listener from the earlier bind would act on the wrong paper.
        holder.arrowView.setOnClickListener(new DeleteDownloadClickListener(this, position));
        holder.itemLayout.setOnClickListener(new ExerciseItemClickListener(this, position));
        holder.divider.setOnClickListener(new ExerciseDetailClickListener(this, position));
        return convertView;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return (long) position;
    }
}
