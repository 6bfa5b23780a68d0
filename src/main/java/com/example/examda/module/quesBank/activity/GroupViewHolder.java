/*
 * Keeps a group row's views, found once at inflation and held in the row's tag so recycled group
 * rows skip findViewById.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {
    View clickArea;
    View hiddenBadge;
    ImageView icon;
    TextView title;
    final ChapterExpandableAdapter2 adapter;

    GroupViewHolder(ChapterExpandableAdapter2 adapter) {
        this.adapter = adapter;
    }
}
