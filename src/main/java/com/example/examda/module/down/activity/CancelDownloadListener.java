/*
 * Click handler for a download row's action button. It clears the button's text and swaps its
 * background, sets the row's item to state 4, and makes that item the queue's current entry. It
 * then starts DownloadService with a "servicetype" extra of 7.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadQueue;
import com.example.examda.module.down.service.DownloadService;

class CancelDownloadListener implements View.OnClickListener {
    final DownloadListAdapter adapter;
    private final DownloadViewHolder holder;
    private final DownloadMovieItem item;

    CancelDownloadListener(final DownloadListAdapter downloadListAdapter, final DownloadViewHolder downloadViewHolder, final DownloadMovieItem downloadMovieItem) {
        this.adapter = downloadListAdapter;
        this.holder = downloadViewHolder;
        this.item = downloadMovieItem;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(this.adapter.context, DownloadService.class);
        this.holder.actionButton.setText("");
        this.holder.actionButton.setBackgroundResource(2130837572);
        this.item.setDownloadState(4);
        // The intent itself names no item, so the item is published on the shared DownloadQueue
        // before the service is started.
        DownloadQueue.getInstance().setCurrent(this.item);
        intent.putExtra("servicetype", 7);
        this.adapter.context.startService(intent);
    }
}
