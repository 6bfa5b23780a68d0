/*
 * Opens the chapter screen for a whole group, sending the group record's chapter id as the
 * chapterId extra. The position is captured at bind time, and the record is read from the
 * adapter's list only when tapped.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

class GroupChapterClickListener implements View.OnClickListener {
    final ChapterExpandableAdapter2 adapter;
    private final int groupPosition;

    GroupChapterClickListener(ChapterExpandableAdapter2 adapter, int i) {
        this.adapter = adapter;
        this.groupPosition = i;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, Q12_ChapterChiose.class);
        intent.putExtra("chapterId", this.adapter.chapters.get(this.groupPosition).getChapterId());
        this.adapter.context.startActivity(intent);
    }
}
