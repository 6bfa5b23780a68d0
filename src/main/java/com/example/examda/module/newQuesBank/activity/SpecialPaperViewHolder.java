/*
 * Holds the four views of a special paper row, looked up once when the row is inflated so
 * SpecialPaperAdapter can rebind recycled rows without searching again.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

// 专项试卷 ViewHolder
class SpecialPaperViewHolder {
    final SpecialPaperAdapter adapter;
    TextView title;
    ImageView statusIcon;
    TextView subtitle;
    TextView actionView;
    public SpecialPaperViewHolder(SpecialPaperAdapter specialPaperAdapter, View view) {
        super();
        adapter = specialPaperAdapter;
        title = (TextView)view.findViewById(R.id.item_exampaper_title);
        statusIcon = (ImageView)view.findViewById(R.id.item_exampaper_flaged_icon);
        subtitle = (TextView)view.findViewById(R.id.item_exampaper_subtitle);
        // An id missing from the layout leaves its field null.
        actionView = (TextView)view.findViewById(R.id.item_exampaper_open);
    }
}
