/*
 * Queues a paper for download when its progress circle is clicked. A user missing from dataManager
 * is offered a login prompt instead. A paper already at progress 100 gets a toast. Otherwise the
 * paper id and row position go into exam.pendingDownloads and exam.downloadedList, and the
 * download loader starts only if the queue was empty.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.model.PaperItem;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.bravoza.library.methods.util.ToastUtil;

/**
 * 点击进度按钮：加入下载队列
 */
class ItemCheckClickListener implements View.OnClickListener {
    final ExamPaperAdapter adapter;
    private final ExamItemViewHolder holder;
    private final int position;

    ItemCheckClickListener(ExamPaperAdapter adapter, ExamItemViewHolder holder, int position) {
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
                    new ItemCheckDialogCancel(this),
                    new ItemCheckLoginRedirect(this));
        } else {
            // 100 is the finished mark that ExamPaperAdapter sets.
            if (holder.progressBar.getProgress() != 100) {
                holder.statusBackground.setBackgroundResource(R.drawable.x_shape_text_circle);
                // totalCount and title are shared fields on exam that hold the current row's
                // position and paper id.
                adapter.exam.totalCount = position;
                adapter.exam.title = ((PaperItem) (adapter.items.get(position))).getPaperId();
                // With an empty queue the paper is added and polling with code 4 starts. The loop
                // below then finds the paper, so it is not added twice.
                if (adapter.exam.pendingDownloads.size() == 0) {
                    adapter.exam.pendingDownloads.add(adapter.exam.title);
                    adapter.exam.downloadedList.add(adapter.exam.totalCount);
                    adapter.exam.downloadLoader.startPolling(4, adapter.exam.chapterCallback);
                }
                boolean isTrue = false;
                // isTrue ends true only when no queued id equals title. Example: queue [A] and
                // title B give true, so B is appended and its item status becomes 1.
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
