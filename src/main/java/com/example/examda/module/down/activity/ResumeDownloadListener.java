/*
 * Click handler that clears the row button's text and sets another background. It then marks the
 * item with state 3, records it as the queue's current item and starts DownloadService with
 * "servicetype" 3.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadQueue;
import com.example.examda.module.down.service.DownloadService;

class ResumeDownloadListener implements View.OnClickListener {
    final DownloadListAdapter adapter;
    private final DownloadViewHolder holder;
    private final DownloadMovieItem item;

    ResumeDownloadListener(final DownloadListAdapter downloadListAdapter, final DownloadViewHolder downloadViewHolder, final DownloadMovieItem downloadMovieItem) {
        this.adapter = downloadListAdapter;
        this.holder = downloadViewHolder;
        this.item = downloadMovieItem;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(this.adapter.context, DownloadService.class);
        this.holder.actionButton.setText("");
        this.holder.actionButton.setBackgroundResource(2130837598);
        this.item.setDownloadState(3);
        intent.putExtra("servicetype", 3);
        // The intent itself names no item, so the item is published on the shared DownloadQueue
        // before the service starts.
        DownloadQueue.getInstance().setCurrent(this.item);
        this.adapter.context.startService(intent);
    }
}
