/*
 * Lists the class nodes of Q24_QuestionLx by name for a selection popup and marks the row whose
 * name equals selectedText. It recycles row views through ChoiceViewHolder, and calling
 * setSelectedText redraws the list.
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

import com.example.examda.R;
import com.example.examda.model.CategoryNode;

public class ChoiceAdapter extends BaseAdapter {
    final Q24_QuestionLx activity;
    Context context;
    LayoutInflater inflater;
    /**
     * An empty string means nothing is selected, so every check icon is hidden.
     */
    private String selectedText = "";

    public ChoiceAdapter(Q24_QuestionLx q24_QuestionLx, Context context2) {
        this.activity = q24_QuestionLx;
        this.context = context2;
        this.inflater = LayoutInflater.from(context2);
    }

    public void setSelectedText(String str) {
        this.selectedText = str;
        notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // A null classNodes gives an empty list instead of an exception.
        return this.activity.classNodes == null ? 0 : this.activity.classNodes.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.activity.classNodes.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return (long) position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ChoiceViewHolder holder;
        // A new row is inflated only when no view can be recycled. Its child views are cached in a
        // holder stored as the view's tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.quesbank_select_choice_item, null);
            holder = new ChoiceViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.common_tal);
            holder.iconView = (ImageView) convertView.findViewById(R.id.common_check_img);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.common_exercise_select_layout);
            convertView.setTag(holder);
        } else {
            holder = (ChoiceViewHolder) convertView.getTag();
        }
        holder.titleView.setText(((CategoryNode) this.activity.classNodes.get(position)).getClassCname());
        // The default text colour is applied first so the no-selection case has one. The selection
        // branches below override it.
        holder.titleView.setTextColor(this.context.getResources().getColor(R.color.color_common_txt));
        if (this.selectedText.equals("")) {
            holder.iconView.setVisibility(View.GONE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            // Rows are matched by name, so any two nodes that share selectedText's name are both
            // highlighted.
            if (this.selectedText.equals(((CategoryNode) this.activity.classNodes.get(position)).getClassCname())) {
                holder.titleView.setTextColor(Color.rgb(251, 99, 75));
                holder.container.setBackgroundColor(Color.rgb(250, 250, 250));
                holder.iconView.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.common_selected));
            } else {
                holder.titleView.setTextColor(Color.rgb(51, 51, 51));
                holder.container.setBackgroundColor(Color.rgb(246, 246, 246));
                holder.iconView.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.common_select));
            }
        }
        return convertView;
    }
}
