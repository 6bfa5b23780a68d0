/*
 * Caches one subject row's title, icon and container, found once at inflation and reused from the
 * row's tag.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ListViewHolder {
    RelativeLayout container;
    ImageView icon;
    TextView title;
    final ChapterListAdapter2 adapter;

    ListViewHolder(ChapterListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
