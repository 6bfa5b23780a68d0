/*
 * Queues a paper for download when its status icon is clicked, using the same steps as
 * ItemCheckClickListener. It also switches the icon to the upload drawable at once. A missing user
 * gets a login prompt and a finished paper gets a toast. Otherwise the paper joins
 * exam.pendingDownloads and exam.downloadedList, and the download loader starts only if the queue
 * was empty.
 */
package com.example.examda.module.quesBank.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.PaperItem;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.bravoza.library.methods.util.ToastUtil;

/**
 * 点击状态图标：加入下载队列
 */
class ItemLongClickListener implements View.OnClickListener {
    final ExamPaperAdapter adapter;
    private final ExamItemViewHolder holder;
    private final int position;

    ItemLongClickListener(ExamPaperAdapter adapter, ExamItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.exam.dataManager.isUserMissing(adapter.exam.activity)) {
            ConfirmDialog2.show(adapter.exam.activity, R.string.prompt,
                    adapter.exam.getString(R.string.huoqushuju),
                    R.string.login, R.string.cancle,
                    new ItemLongDialogCancel(this),
                    new ItemLongLoginRedirect(this));
        } else {
            if (holder.progressBar.getProgress() != 100) {
                holder.statusBackground.setBackgroundResource(R.drawable.x_shape_text_circle);
                // The icon is replaced before queueing, so even the paper at the head of the queue
                // shows the upload icon until the list redraws.
                Drawable aDrawable = (adapter.exam.getResources().getDrawable(
                        R.drawable.x_shape_upload));
                holder.statusIcon.setImageDrawable(aDrawable);
                adapter.exam.totalCount = position;
                adapter.exam.title = ((PaperItem) (adapter.items.get(position))).getPaperId();
                // The first paper into an empty queue starts polling with code 4 and is then found
                // by the loop, so it is added only once.
                if (adapter.exam.pendingDownloads.size() == 0) {
                    adapter.exam.pendingDownloads.add(adapter.exam.title);
                    adapter.exam.downloadedList.add(adapter.exam.totalCount);
                    adapter.exam.downloadLoader.startPolling(4, adapter.exam.chapterCallback);
                }
                boolean isTrue = false;
                // Appends only when no queued id equals title. For example, queue [A, B] and title
                // C pass both checks, so C is appended and its item status is set to 1.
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
