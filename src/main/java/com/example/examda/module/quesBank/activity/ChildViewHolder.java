/*
 * Caches a child row's views after a single findViewById pass; the holder lives in the row's tag
 * so recycled rows skip the lookups.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class ChildViewHolder {
    View arrowView;
    View doneBadge;
    LinearLayout lessonLayout;
    View midLine;
    LinearLayout sectionLayout;
    TextView title;
    View todoBadge;
    View topLine;
    final ChapterExpandableAdapter2 adapter;

    ChildViewHolder(ChapterExpandableAdapter2 adapter) {
        this.adapter = adapter;
    }
}
