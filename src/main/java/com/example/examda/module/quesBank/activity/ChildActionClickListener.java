/*
 * Opens the chapter screen for one child row's chapter, sending its chapter id under the chapterId
 * extra. The group and child positions are fixed when the listener is made during binding. The
 * record itself is looked up in the adapter's current list only at tap time, not when the row is
 * bound.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.ChapterProgress;

class ChildActionClickListener implements View.OnClickListener {
    final ChapterExpandableAdapter2 adapter;
    private final int groupPosition;
    private final int childPosition;

    ChildActionClickListener(ChapterExpandableAdapter2 adapter, int i, int i2) {
        this.adapter = adapter;
        this.groupPosition = i;
        this.childPosition = i2;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, Q12_ChapterChiose.class);
        intent.putExtra("chapterId", ((ChapterProgress) this.adapter.chapters.get(this.groupPosition).getChildren().get(this.childPosition)).getChapterId());
        this.adapter.context.startActivity(intent);
    }
}
