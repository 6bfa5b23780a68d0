/*
 * Binds the host activity's shared items list to rows of the Q&A list and reuses row views through
 * AnswerViewHolder. Each bind switches the row between an answered mode and an unanswered mode and
 * tags the action area to match. It also starts the avatar load and attaches a new
 * AnswerActionClickListener for that item and position. The adapter holds no data of its own;
 * AnsweringTaskCallback refills host.items and calls notifyDataSetChanged.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.model.QuestionItem;
import com.example.examda.module.consult.utils.TextFormatter;
import com.example.examda.util.TextHelper;
import com.bravoza.library.handler.ImageLoader;

class AnsweringListAdapter extends BaseAdapter {
    final R08_CurriculumAnsweringActivity host;

    AnsweringListAdapter(R08_CurriculumAnsweringActivity r08_swYjsActivity) {
        this.host = r08_swYjsActivity;
    }

    @Override
    public int getCount() {
        return this.host.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.host.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is also used as the id, so ids follow list order rather than the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnswerViewHolder viewHolder = null;
        // A null convertView means there is no recycled row, so a new row is inflated and its
        // holder is stored in the view tag for later reuse.
        if (convertView == null) {
            convertView = this.host.activity.getLayoutInflater().inflate(2130903312, null);
            viewHolder = new AnswerViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AnswerViewHolder) convertView.getTag();
        }

        QuestionItem item = (QuestionItem) this.host.items.get(position);
        viewHolder.nameView.setText(TextFormatter.format(item.getNickName()));
        viewHolder.timeView.setText(TextHelper.formatTimestamp(item.getDate()));
        // Both branches set the visibility of both views and the tag, so a recycled row never
        // keeps the mode of its previous item. With 0 answers the row shows the badge and is
        // tagged "answer"; with 3 answers it shows the next area with "3" and is tagged "next".
        if (item.getAnswerCount() == 0) {
            viewHolder.nextLayout.setVisibility(View.GONE);
            viewHolder.badgeView.setVisibility(View.VISIBLE);
            viewHolder.actionLayout.setTag("answer");
        } else {
            viewHolder.nextLayout.setVisibility(View.VISIBLE);
            viewHolder.badgeView.setVisibility(View.GONE);
            viewHolder.actionLayout.setTag("next");
            viewHolder.contentView.setText(new StringBuilder(String.valueOf(item.getAnswerCount())).toString());
        }

        viewHolder.titleView.setText(item.getOtherTitle());

        //加载图片
        ImageLoader.getImageLoader().loadImageCache2SD(item.getAvatar(), item.getId(), "/.233/233/CONSULT", viewHolder.avatarView, 8421509, Integer.valueOf(2130837997));

        // A new listener replaces the previous one on every bind, so a tap always acts on the item
        // and position bound last.
        viewHolder.actionLayout.setOnClickListener(new AnswerActionClickListener(this, viewHolder, item, position));
        return convertView;
    }
}
