/*
 * Starts the chapter screen for the child chapter at the captured group and child positions,
 * passing its id in the chapterId extra. Those positions are resolved against the adapter's shared
 * list only when the row area is tapped. The row area is disabled by the adapter while the
 * chapter's examNum is 0.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.ChapterProgress;

class ChildLessonClickListener implements View.OnClickListener {
    final ChapterExpandableAdapter2 adapter;
    private final int groupPosition;
    private final int childPosition;

    ChildLessonClickListener(ChapterExpandableAdapter2 adapter, int i, int i2) {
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
