/*
 * Binds the exam screen's paper list. Each row shows a name, a tag icon, the click count and the
 * date, plus a download status circle. The circle's look comes from checkedItems, the paper's
 * status and whether the paper heads exam.pendingDownloads. The item list and checkedItems live
 * here, while lixianMode and the download queue live on the shared exam object. Each bind attaches
 * fresh click listeners carrying the row's holder and position. Those listeners read the progress
 * value 100 set here to tell that a paper is finished.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.PaperItem;

import java.util.List;

/**
 * 试卷列表Adapter，控制试卷Item的显示与各种点击事件
 */
class ExamPaperAdapter extends BaseAdapter {

    /**
     * Owning screen: it supplies strings, resources, lixianMode and pendingDownloads, and every
     * row listener reaches the screen through this field.
     */
    final Q03_ModelExam exam;
    private Context context;
    /**
     * Rows to show, each cast to PaperItem. The field is package-visible so the click listeners
     * can look up the clicked paper by position.
     */
    List items;
    /**
     * Papers drawn as finished. It must be set through setCheckedItems before the first row is
     * bound, because getView reads its size unconditionally.
     */
    private List checkedItems;

    public ExamPaperAdapter(Q03_ModelExam exam, Context context) {
        this.exam = exam;
        this.context = context;
    }

    /** 切换选择模式并刷新列表 */
    public void toggleSelectMode() {
        // Flips the flag on the exam object, so every listener reading exam.lixianMode sees the
        // change. The redraw then shows or hides each row's batch row.
        exam.lixianMode = !exam.lixianMode;
        notifyDataSetChanged();
    }

    public void setCheckedItems(List checkedItems) {
        this.checkedItems = checkedItems;
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Adds to the current list object in place, so a list must already have been set.
     */
    public void appendItems(List moreItems) {
        items.addAll(moreItems);
        notifyDataSetChanged();
    }

    public void replaceItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so a count can be asked for before any data arrives.
        return (items == null) ? 0 : items.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ExamItemViewHolder holder;

        // Inflates the layout and looks up the child views only for a new row; a recycled row
        // reuses the holder kept in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_examination, null);
            holder = new ExamItemViewHolder(this);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.item_name);
            holder.infoView = (TextView) convertView
                    .findViewById(R.id.item_detail);
            holder.labelView = (TextView) convertView
                    .findViewById(R.id.tv_title);
            holder.flagIcon = (ImageView) convertView
                    .findViewById(R.id.item_name_icon);
            holder.tagLayout = (LinearLayout) convertView
                    .findViewById(R.id.item_state_ll);
            holder.clickArea = convertView.findViewById(R.id.item_state_ll2);
            holder.progressBar = (RoundProgressBar) convertView
                    .findViewById(R.id.my_progressBar);
            holder.statusBackground = (ImageView) convertView
                    .findViewById(R.id.item_state_bg);
            holder.rowLayout = (RelativeLayout) convertView
                    .findViewById(R.id.rl_row);
            holder.statusIcon = (ImageView) convertView
                    .findViewById(R.id.item_state_iv);
            convertView.setTag(holder);
        } else {
            // Everything below rebinds every field, because a recycled row still shows the
            // previous paper. The date text keeps only the first ten characters of addDate, so
            // addDate must be at least that long.
            holder = (ExamItemViewHolder) convertView.getTag();
        }

        // 显示点击数和发布时间
        holder.infoView.setText(((PaperItem) (items.get(position)))
                .getClickNum() + exam.getString(R.string.ci)
                + "        "
                + ((PaperItem) (items.get(position))).getAddDate().substring(
                        0, 10));
        // 批量按钮
        if (exam.lixianMode) {
            // Both branches set visibility so that a recycled row never keeps the old batch state.
            holder.rowLayout.setVisibility(View.VISIBLE);
        } else {
            holder.rowLayout.setVisibility(View.GONE);
        }
        holder.labelView.setText(exam.getString(R.string.chapterText));
        // 试卷名称
        if (((PaperItem) (items.get(position))).getIsRec().equals("true")
                || ((PaperItem) (items.get(position))).getIsNew()
                        .equals("true")
                || ((PaperItem) (items.get(position))).getIsCourse().equals(
                        "true")) {
            // Tags are checked in the order recommended, new, course, so a paper with several
            // flags shows only the first icon. equals is called on these fields, so they must not
            // be null.
            if (((PaperItem) (items.get(position))).getIsRec().equals("true")) {
                // The six leading spaces are added only when the flag icon is shown; the icon is
                // set as the view's background.
                holder.titleView.setText("      " + ((PaperItem) (items.get(position))).getPaperName());
                holder.flagIcon.setVisibility(View.VISIBLE);
                @SuppressWarnings("deprecation")
                Drawable iconDrawable = context.getResources().getDrawable(R.drawable.tagc2);
                holder.flagIcon.setBackgroundDrawable(iconDrawable);
            } else if (((PaperItem) (items.get(position))).getIsNew().equals(
                    "true")) {
                holder.titleView.setText("      " + ((PaperItem) (items.get(position))).getPaperName());
                holder.flagIcon.setVisibility(View.VISIBLE);
                @SuppressWarnings("deprecation")
                Drawable iconDrawable = context.getResources().getDrawable(R.drawable.z_new2);
                holder.flagIcon.setBackgroundDrawable(iconDrawable);
            } else if (((PaperItem) (items.get(position))).getIsCourse().equals(
                    "true")) {
                holder.titleView.setText("      " + ((PaperItem) (items.get(position))).getPaperName());
                holder.flagIcon.setVisibility(View.VISIBLE);
                @SuppressWarnings("deprecation")
                Drawable iconDrawable = context.getResources().getDrawable(R.drawable.tag_zxke);
                holder.flagIcon.setBackgroundDrawable(iconDrawable);
            }
        } else {
            // Shows the plain name and hides the icon, so a recycled row does not keep another
            // paper's tag.
            holder.titleView
                    .setText((((PaperItem) (items.get(position))).getPaperName()));
            holder.flagIcon.setVisibility(View.GONE);
        }

        // 点击条目：打开试卷详情页
        holder.clickArea.setOnClickListener(new ItemDetailClickListener(this, holder, position));

        // 点击条目区域：打开详情页或加入下载队列
        holder.tagLayout.setOnClickListener(new ItemSelectClickListener(this, position, holder));

        // 点击进度按钮：加入下载队列
        holder.progressBar.setOnClickListener(new ItemCheckClickListener(this, holder, position));

        // 点击状态图标：加入下载队列
        holder.statusIcon.setOnClickListener(new ItemLongClickListener(this, holder, position));

        // 试卷下载状态更新
        String paperId = (((PaperItem) (items.get(position))).getPaperId());
        // The listeners above are recreated on every bind, so they carry this row's position and
        // holder rather than those of the row's earlier paper. Below, a paper found in
        // checkedItems by paperId is drawn as finished; otherwise its look follows its status.
        if (checkedItems.size() > 0) {
            boolean isContain = false;
            // Linear search by paperId; isContain ends true only when a match breaks the loop.
            // Example: ids [A, B] and row id B give false at i = 0, then true and a break at i =
            // 1.
            for (int i = 0; i < checkedItems.size(); i++) {
                if (((PaperItem) (items.get(position))).getPaperId().equals(
                        ((PaperItem) (checkedItems.get(i))).getPaperId())) {
                    isContain = true;
                    break;
                } else {
                    isContain = false;
                }
            }
            if (isContain) {
                // Progress 100 is the finished mark tested by ItemDetailClickListener,
                // ItemCheckClickListener, ItemLongClickListener and ItemSelectClickListener.
                holder.progressBar.setProgress(100);
                holder.statusBackground
                        .setBackgroundResource(R.drawable.x_shape_circle);
                // A recycled row may still carry the running frame animation of another paper, so
                // the animation is stopped before the icon is replaced.
                Drawable curDrawable = holder.statusIcon.getDrawable();
                if (curDrawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) curDrawable).stop();// 帧动画停止
                }
                holder.statusIcon.setImageDrawable((exam.getResources()
                        .getDrawable(R.drawable.x_shape_circle)));// 修改图片的样式
                // This early return skips the status styling below, so the final return is reached
                // only for rows not in checkedItems.
                return convertView;// 已完成的试卷直接返回
            } else {
                // Status 0 gives zero progress and the paused look. Any other status goes straight
                // to the progress bar; for example, status 1, set by the queueing listeners, shows
                // progress 1 with the text circle.
                if (((PaperItem) (items.get(position))).getStatus() == 0) {
                    holder.progressBar.setProgress(((PaperItem) (items
                            .get(position))).getStatus());
                    holder.statusBackground
                            .setBackgroundResource(R.drawable.x_shape_circle_ting);
                    holder.statusIcon.setImageDrawable((exam.getResources()
                            .getDrawable(R.drawable.t_ting)));
                } else {
                    holder.progressBar.setProgress(((PaperItem) (items
                            .get(position))).getStatus());
                    holder.statusBackground
                            .setBackgroundResource(R.drawable.x_shape_text_circle);
                    // Only the paper at the head of pendingDownloads gets the animated frame
                    // drawable; the other non-zero rows show the upload icon. The null and size
                    // checks let this run before anything is queued.
                    if(paperId!=null &&exam.pendingDownloads!=null && exam.pendingDownloads.size()>0 && paperId.equals(exam.pendingDownloads.get(0))){
                        Drawable aDrawable = (exam.getResources().getDrawable(R.drawable.x_shape_frame_demo));
                        holder.statusIcon.setImageDrawable(aDrawable);
                        if (aDrawable instanceof AnimationDrawable) {
                            ((AnimationDrawable) aDrawable).start();// 帧动画播放
                        }
                    }else {
                        holder.statusIcon.setImageDrawable((exam.getResources()
                                .getDrawable(R.drawable.x_shape_upload)));
                    }
                }
            }
        } else {
            // Same styling as the not-found branch above, used when checkedItems is empty so that
            // no search is needed.
            if (((PaperItem) (items.get(position))).getStatus() == 0) {
                holder.progressBar.setProgress(((PaperItem) (items
                        .get(position))).getStatus());
                holder.statusBackground
                        .setBackgroundResource(R.drawable.x_shape_circle_ting);
                holder.statusIcon.setImageDrawable((exam.getResources()
                        .getDrawable(R.drawable.t_ting)));
            } else {
                holder.progressBar.setProgress(((PaperItem) (items
                        .get(position))).getStatus());
                holder.statusBackground
                        .setBackgroundResource(R.drawable.x_shape_text_circle);
                if(paperId!=null &&exam.pendingDownloads!=null && exam.pendingDownloads.size()>0 && paperId.equals(exam.pendingDownloads.get(0))){
                    Drawable aDrawable = (exam.getResources().getDrawable(R.drawable.x_shape_frame_demo));
                    holder.statusIcon.setImageDrawable(aDrawable);
                    if (aDrawable instanceof AnimationDrawable) {
                        ((AnimationDrawable) aDrawable).start();// 帧动画播放
                    }
                }else {
                    holder.statusIcon.setImageDrawable((exam.getResources()
                            .getDrawable(R.drawable.x_shape_upload)));
                }
            }
        }
        return convertView;
    }
}
