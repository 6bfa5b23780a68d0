/*
 * Handles a click on a row's tag area in one of two ways, chosen by exam.lixianMode. With the mode
 * off, it opens the detail screen as ItemDetailClickListener does: "type" for a row at progress
 * 100, "type1" otherwise. With the mode on, it queues the paper as ItemLongClickListener does. A
 * missing user is asked to log in and a finished paper gets a toast. Otherwise the paper joins the
 * download queue, and the loader starts only if the queue was empty.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.PaperItem;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.bravoza.library.methods.util.ToastUtil;

/**
 * 点击条目区域：未开启选择模式时打开试卷详情页，否则加入下载队列
 */
class ItemSelectClickListener implements View.OnClickListener {
    final ExamPaperAdapter adapter;
    private final int position;
    private final ExamItemViewHolder holder;

    ItemSelectClickListener(ExamPaperAdapter adapter, int position, ExamItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // These run before the branch, so even opening the detail screen overwrites the shared
        // totalCount and title.
        adapter.exam.totalCount = position;
        adapter.exam.title = ((PaperItem) (adapter.items.get(position))).getPaperId();
        if (!adapter.exam.lixianMode) {
            // 100 is the finished mark set when ExamPaperAdapter binds the row.
            if (holder.progressBar.getProgress() == 100) {
                Bundle b = new Bundle();
                Intent intent = new Intent(adapter.exam.activity, Q11_ModelexamDetails.class);
                b.putString("type", adapter.exam.getString(R.string.lixian));
                b.putString("paperId", ((PaperItem) (adapter.items.get(position))).getPaperId());
                intent.putExtras(b);
                adapter.exam.startActivity(intent);
            } else {
                Bundle b = new Bundle();
                Intent intent = new Intent(adapter.exam.activity, Q11_ModelexamDetails.class);
                // Same extras as ItemDetailClickListener's unfinished branch, only put in the
                // other order.
                b.putString("paperId", ((PaperItem) (adapter.items.get(position))).getPaperId());
                b.putString("type1", adapter.exam.pageTitle);
                intent.putExtras(b);
                adapter.exam.startActivity(intent);
            }
        } else {
            // Login is checked only in selection mode; opening the detail screen needs no user.
            if (adapter.exam.dataManager.isUserMissing(adapter.exam.activity)) {
                ConfirmDialog2.show(adapter.exam.activity, R.string.prompt,
                        adapter.exam.getString(R.string.huoqushuju),
                        R.string.login, R.string.cancle,
                        new ItemSelectDialogCancel(this),
                        new ItemSelectLoginRedirect(this));
            } else {
                if (holder.progressBar.getProgress() != 100) {
                    holder.statusBackground.setBackgroundResource(R.drawable.x_shape_text_circle);
                    Drawable aDrawable = (adapter.exam.getResources().getDrawable(
                            R.drawable.x_shape_upload));
                    holder.statusIcon.setImageDrawable(aDrawable);
                    // With an empty queue the paper is added and polling code 4 starts. The loop
                    // below then finds the id, so nothing is added twice.
                    if (adapter.exam.pendingDownloads.size() == 0) {
                        adapter.exam.pendingDownloads.add(adapter.exam.title);
                        adapter.exam.downloadedList.add(adapter.exam.totalCount);
                        adapter.exam.downloadLoader.startPolling(4, adapter.exam.chapterCallback);
                    }
                    boolean isTrue = false;
                    // isTrue is true only when no queued id matches. For example, queue [A] and
                    // title A break at i = 0 with false, and nothing changes.
                    for (int i = 0; i < adapter.exam.pendingDownloads.size(); i++) {
                        if (adapter.exam.title.equals(adapter.exam.pendingDownloads.get(i))) {
                            isTrue = false;
                            break;
                        } else {
                            isTrue = true;
                        }
                    }
                    if (isTrue) {
                        adapter.exam.pendingDownloads.add(adapter.exam.title);
                        adapter.exam.downloadedList.add(adapter.exam.totalCount);
                        ((PaperItem) adapter.exam.adapter.getItems().get(adapter.exam.totalCount)).setStatus(1);
                    }
                } else {
                    ToastUtil.show(adapter.exam.activity, adapter.exam.getString(R.string.xiazaiwanbi));
                }
            }
        }
    }
}
