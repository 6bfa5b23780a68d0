/*
 * Caches the views of one download row for DownloadListAdapter. The start, resume, retry and
 * cancel listeners change actionButton's text and background when clicked.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;

class DownloadViewHolder {
    public Button actionButton;
    public TextView titleText;
    public ProgressBar progressBar;
    public TextView statusText;
    public CheckBox checkBox;
    public View itemView;
    final DownloadListAdapter parent;

    /**
     * Each field is found by id in the inflated row; an id missing from the layout leaves that
     * field null.
     */
    public DownloadViewHolder(final DownloadListAdapter parent, final View view) {
        this.parent = parent;
        this.actionButton = (Button)view.findViewById(R.id.download_action);
        this.progressBar = (ProgressBar)view.findViewById(R.id.download_progressbar);
        this.itemView = view.findViewById(R.id.order_item_layout);
        this.titleText = (TextView)view.findViewById(R.id.download_title);
        this.statusText = (TextView)view.findViewById(R.id.download_status);
        this.checkBox = (CheckBox)view.findViewById(R.id.download_checkbox);
    }
}
