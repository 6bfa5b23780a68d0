/*
 * Caches one folder row's name text and clickable container, so FolderListAdapter can rebind a
 * recycled row without calling findViewById again.
 */
package com.example.examda.module.own.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {

    final FolderListAdapter adapter;
    TextView nameView;
    LinearLayout container;

    ViewHolder(FolderListAdapter adapter) {
        this.adapter = adapter;
    }

}
