/*
 * Renders activity.items as comment rows showing the author, text, avatar, date, like count and
 * badge, up to two replies and a more-replies link. It reads the activity's shared list directly,
 * so CourseEvaluationCallback changes that list and then calls notifyDataSetChanged. A text click
 * listener tags a view "click" and triggers a redraw. The next getView pass highlights that view
 * and stores its text in activity.keyword, which CopyClickListener copies.
 */
package com.example.examda.module.review.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.model.Comment;
import com.example.examda.module.consult.utils.TextFormatter;
import com.example.examda.util.TextHelper;
import com.bravoza.library.handler.ImageLoader;

class EvaluationAdapter extends BaseAdapter {
    final R07_CourseEvaluationActivity activity;

    EvaluationAdapter(R07_CourseEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CurriculumViewHolder holder;
        if (convertView == null) {
            convertView = activity.activity.getLayoutInflater().inflate(R.layout.padiscover_activity_evaluation_item, null);
            holder = new CurriculumViewHolder(this, convertView);
            convertView.setTag(holder);
            convertView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            holder = (CurriculumViewHolder) convertView.getTag();
        }

        Comment item = (Comment) activity.items.get(position);
        holder.nameView.setText(TextFormatter.format(item.getNickName()));
        holder.titleView.setText(item.getContent());
        ImageLoader.getImageLoader().loadImageCache2SD(item.getAvatar(), item.getId(), "/.233/233/CONSULT", holder.avatarView, 0x808085, Integer.valueOf(R.drawable.head_icon));
        holder.dateView.setText(TextHelper.formatTimestamp(item.getDate()));
        holder.agreeView.setText(new StringBuilder().append(item.getAgree()).toString());
        // A sort order of 1 shows the ic_like_o badge and any other value shows ic_like.
        // LikeClickListener only sends a like when the value is 0.
        if (item.getSortOrder() == 1) {
            holder.badgeView.setImageResource(R.drawable.ic_like_o);
        } else {
            holder.badgeView.setImageResource(R.drawable.ic_like);
        }
        // Only the first two entries of getReviews() are read, so that list must hold as many
        // entries as getReviewCount() reports, up to two.
        if (item.getReviewCount() > 0) {
            holder.reply1Layout.setVisibility(View.VISIBLE);
            holder.actionView.setText(((Comment) item.getReviews().get(0)).getContent());
            holder.timeView.setText(((Comment) item.getReviews().get(0)).getNickName());
            // A reply with an empty or literal "null" target name hides its target line and clears
            // the text, so a recycled row shows no old name.
            if (((Comment) item.getReviews().get(0)).getToNickName().equals("") || ((Comment) item.getReviews().get(0)).getToNickName().equals("null")) {
                holder.reply1ToLayout.setVisibility(View.GONE);
                holder.reply1ToView.setText("");
            } else {
                holder.reply1ToLayout.setVisibility(View.VISIBLE);
                holder.reply1ToView.setText(((Comment) item.getReviews().get(0)).getToNickName());
            }
        } else {
            holder.reply1Layout.setVisibility(View.GONE);
        }
        if (item.getReviewCount() > 1) {
            holder.reply2Layout.setVisibility(View.VISIBLE);
            holder.contentView.setText(((Comment) item.getReviews().get(1)).getContent());
            holder.statusView.setText(((Comment) item.getReviews().get(1)).getNickName());
            if (((Comment) item.getReviews().get(1)).getToNickName().equals("") || ((Comment) item.getReviews().get(1)).getToNickName().equals("null")) {
                holder.reply2ToLayout.setVisibility(View.GONE);
                holder.reply2ToView.setText("");
            } else {
                holder.reply2ToLayout.setVisibility(View.VISIBLE);
                holder.reply2ToView.setText(((Comment) item.getReviews().get(1)).getToNickName());
            }
        } else {
            holder.reply2Layout.setVisibility(View.GONE);
        }
        if (item.getReviewCount() > 2) {
            holder.moreRepliesView.setVisibility(View.VISIBLE);
            // Shows how many replies are not displayed, for example 5 replies with two shown gives
            // 3.
            holder.moreRepliesView.setText("更多" + (item.getReviewCount() - 2) + "条回复");
        } else {
            holder.moreRepliesView.setVisibility(View.GONE);
        }
        // Consumes the one-shot "click" tag. The tapped view is highlighted and its text becomes
        // activity.keyword. Clearing the tag lets the next redraw, such as the one from
        // PopupDismissListener, restore the normal background.
        if (holder.titleView.getTag().equals("click")) {
            holder.titleView.setTag("");
            activity.keyword = holder.titleView.getText().toString();
            holder.titleView.setBackgroundColor(Color.parseColor("#d9d9d9"));
        } else {
            holder.titleView.setBackgroundColor(activity.getResources().getColor(R.color.evaluation_item_bg));
        }
        if (holder.actionView.getTag().equals("click")) {
            holder.actionView.setTag("");
            activity.keyword = holder.actionView.getText().toString();
            holder.actionView.setBackgroundColor(Color.parseColor("#d9d9d9"));
        } else {
            holder.actionView.setBackgroundColor(activity.getResources().getColor(R.color.evaluation_item_bg));
        }
        if (holder.contentView.getTag().equals("click")) {
            holder.contentView.setTag("");
            activity.keyword = holder.contentView.getText().toString();
            holder.contentView.setBackgroundColor(Color.parseColor("#d9d9d9"));
        } else {
            holder.contentView.setBackgroundColor(activity.getResources().getColor(R.color.evaluation_item_bg));
        }
        // Listeners are rebuilt on every bind, because the position, holder and item change when a
        // row view is recycled for another comment.
        holder.titleView.setOnClickListener(new CommentTextClickListener(this, holder, position, item));
        holder.actionView.setOnClickListener(new ReplyTextClickListener(this, holder, position, item));
        holder.contentView.setOnClickListener(new SecondReplyTextClickListener(this, holder, position, item));
        holder.singleBuyView.setOnClickListener(new SingleItemBuyClickListener(this, item, position, holder));
        holder.firstBuyView.setOnClickListener(new FirstItemBuyClickListener(this, item, position, holder));
        holder.secondBuyView.setOnClickListener(new SecondItemBuyClickListener(this, item, position, holder));
        holder.moreRepliesView.setOnClickListener(new CommentsClickListener(this, item));

        return convertView;
    }

}
