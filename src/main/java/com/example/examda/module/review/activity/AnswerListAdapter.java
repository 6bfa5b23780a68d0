/*
 * Binds the answers in activity.answerList to rows of the answer details list, reusing views
 * through AnswerViewHolder2. Each bind redraws the answer, its highlight, like state and
 * best-answer styling, then rebuilds its replies from scratch and attaches new click listeners
 * carrying the row position, the answer and the holders. Selection comes back through state set by
 * those listeners: a "click" tag or a reply rank of 1 turns on the grey highlight and copies that
 * text into activity.keyword for CopyTextClickListener.
 */
package com.example.examda.module.review.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.model.Comment;
import com.example.examda.module.consult.utils.TextFormatter;
import com.example.examda.util.TextHelper;
import com.bravoza.library.handler.ImageLoader;

import java.util.List;

/**
 * 答案列表适配器
 */
class AnswerListAdapter extends BaseAdapter {
    final R21_CurriculumAnswerDetailsActivity activity;

    AnswerListAdapter(R21_CurriculumAnswerDetailsActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        // The count reads the shared activity list directly, so any change to it needs
        // notifyDataSetChanged.
        return activity.answerList.size();
    }

    public Object getItem(int position) {
        return activity.answerList.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    public View getView(int position, View v, ViewGroup parent) {
        AnswerViewHolder2 holder = null;
        // A new row inflates the layout and keeps its holder as the view's tag; a recycled row
        // takes that holder back.
        if (null == v) {
            v = activity.activity.getLayoutInflater().inflate(R.layout.item_consult_answers, null);
            holder = new AnswerViewHolder2(this, v);
            v.setTag(holder);
        } else {
            holder = (AnswerViewHolder2) v.getTag();
        }
        // 添加答案相关信息
        Comment answer = activity.answerList.get(position);
        // 用户名
        holder.titleView.setText(answer.getNickName());
        // 内容
        holder.contentView.setText(answer.getContent());
        holder.dateView.setText(TextHelper.formatTimestamp(answer.getDate()));
        holder.countView.setText(new StringBuilder().append(answer.getAgree()).toString());
        // 头像
        if (!answer.getAvatar().equals("")) {
            ImageLoader.getImageLoader().loadImageCache2SD(answer.getAvatar(),
                    answer.getId(), "/.233/233/CONSULT", holder.avatarView,
                    8421509, Integer.valueOf(R.drawable.default_user_lesson));
        } else {
            holder.avatarView.setImageResource(R.drawable.default_user_lesson);
        }
        // 内容被点击时的选中标识
        if (holder.contentView.getTag().equals("click")) {
            holder.contentView.setTag("");
            activity.keyword = holder.contentView.getText().toString();
            holder.contentView.setBackgroundColor(Color.parseColor("#d9d9d9"));
        } else {
            // 最佳答案和其他答案背景加以区分
            if (answer.isBest()) {
                holder.contentView.setBackgroundColor(Color.parseColor("#f2faff"));
            } else {
                holder.contentView.setBackgroundColor(activity.getResources().getColor(R.color.white));
            }

        }
        // 根据答案点赞等级设置点赞样式
        if (answer.getLevel() == 0) {
            holder.likeView.setImageResource(R.drawable.icon_praise_nochoosen);
        } else if (answer.getLevel() == 1) {
            holder.likeView.setImageResource(R.drawable.icon_praise_on);
        } else if (answer.getLevel() == 2) {// 点赞后，手动更新该答案赞数信息，同时设置答案对象等级，防止再次点赞
            // countView already shows getAgree(), so with 5 agrees both the stored count and the
            // shown text become 6; the level drops to 1 so later binds show 6 without adding
            // again.
            answer.setAgree(Integer.parseInt(holder.countView.getText().toString()) + 1);
            holder.countView.setText(new StringBuilder().append(Integer.parseInt(holder.countView.getText().toString()) + 1)
                            .toString());
            holder.likeView.setImageResource(R.drawable.icon_praise_on);
            answer.setLevel(1);
        }
        // 设置最佳答案展开框背景色
        if (answer.isBest()) {
            holder.expandView.setImageResource(R.drawable.arrowright_best);
            holder.expandedLayout.setBackgroundColor(Color.parseColor("#f2faff"));
        } else {
            holder.expandView.setImageResource(R.drawable.arrowdown);
            holder.expandedLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // 移除所有回复，重新加载该答案下的回复
        holder.repliesLayout.removeAllViews();
        // getReviews must not be null; an empty list leaves the replies area blank.
        if (answer.getReviews().size() > 0) {
            List replies = answer.getReviews();
            for (int i = 0; i < replies.size(); i++) {
                View item = LayoutInflater.from(activity.activity).inflate(R.layout.item_consult_replies, null);
                // 分别设置该回复列表中每一项数据
                ReplyViewHolder replyHolder = new ReplyViewHolder(this, item);
                replyHolder.layout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // Type 4 replies show the answer author's nickname with the reply_on_the status;
                // others show sender and recipient names with the student status.
                if (((Comment) replies.get(i)).getType() == 4) {
                    replyHolder.nameView.setText(answer.getNickName());
                    replyHolder.contentView.setText(((Comment) replies.get(i)).getContent());
                    replyHolder.statusView.setText(activity.getResources().getString(R.string.reply_on_the));
                    replyHolder.statusView.setTextColor(Color.parseColor("#3769b2"));
                    replyHolder.timeView.setText(TextHelper
                            .formatTimestamp(((Comment) replies.get(i)).getDate()));
                } else {
                    replyHolder.titleView.setText(TextFormatter.format(((Comment) replies.get(i))
                                            .getNickName()));
                    replyHolder.nameView.setText(TextFormatter.format(((Comment) replies.get(i))
                                    .getToNickName()));
                    replyHolder.contentView.setText(((Comment) replies.get(i)).getContent());
                    replyHolder.statusView.setText(activity.getResources().getString(R.string.reply_student));
                    replyHolder.statusView.setTextColor(activity.getResources().getColor(R.color.default_yellow));

                }
                // Rank 1 is set by ReplyItemClickListener and cleared by PopupDismissListener2, so
                // the highlighted reply also becomes the copy text.
                if (((Comment) replies.get(i)).getRank() == 1) {
                    activity.keyword = replyHolder.contentView.getText().toString();
                    replyHolder.contentView.setBackgroundColor(Color.parseColor("#d9d9d9"));
                } else {
                    replyHolder.contentView.setBackgroundColor(activity.getResources().getColor(R.color.white));
                }
                // 回复内容监听
                replyHolder.contentView
                        .setOnClickListener(new ReplyItemClickListener(this, i, position, answer, replies,
                                        replyHolder, holder));
                holder.repliesLayout.addView(item);
            }
        }
        // 答案内容监听
        holder.contentView.setOnClickListener(new AnswerItemClickListener(this, position, answer, holder));
        // 点赞监听
        holder.tagLayout.setOnClickListener(new LikeClickListener2(this, answer, position, holder));
        return v;
    }
}
