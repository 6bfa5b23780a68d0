/*
 * Click handler for retrying a row's download. It clears the button text, changes its background,
 * sets the item's state to 4 and makes it the queue's current item. It then starts DownloadService
 * with "servicetype" 7, the same codes the cancel listener sends.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadQueue;
import com.example.examda.module.down.service.DownloadService;

class RetryDownloadListener implements View.OnClickListener {
    final DownloadListAdapter adapter;
    private final DownloadViewHolder holder;
    private final DownloadMovieItem item;

    RetryDownloadListener(final DownloadListAdapter downloadListAdapter, final DownloadViewHolder downloadViewHolder, final DownloadMovieItem downloadMovieItem) {
        this.adapter = downloadListAdapter;
        this.holder = downloadViewHolder;
        this.item = downloadMovieItem;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(this.adapter.context, DownloadService.class);
        this.holder.actionButton.setText("");
        this.holder.actionButton.setBackgroundResource(2130837689);
        intent.putExtra("servicetype", 7);
        // Integer.valueOf boxes the same value 4 that the cancel listener passes as a plain int;
        // setDownloadState takes an Integer either way.
        this.item.setDownloadState(Integer.valueOf(4));
        DownloadQueue.getInstance().setCurrent(this.item);
        this.adapter.context.startService(intent);
    }
}
