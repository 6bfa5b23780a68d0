/*
 * Handles a chapter pick in the filter popup. It records the chapter, labels the button with the
 * chapter's full name and stores the chapter's class id in chapterCount. It then restarts paging
 * at page 1, requests the list with code 2 and closes the popup.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

/** 弹窗中章节选择变化时的处理：更新视图、加载或刷新试卷列表 */
class ChapterItemClickListener implements AdapterView.OnItemClickListener {
    final Q03_ModelExam exam;
    private final RadioButton button;

    ChapterItemClickListener(Q03_ModelExam exam, RadioButton button) {
        this.exam = exam;
        this.button = button;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Indexes the children of the currently selected subject, so subjectPosition must already
        // be set.
        exam.chapterPosition = position;
        button.setText(exam.subjects.get(exam.subjectPosition).getChildren()
                .get(position).getClassName());
        exam.chapterCount = exam.subjects.get(exam.subjectPosition)
                .getChildren().get(position).getClassId();
        exam.currentPage = 1;
        exam.hasMore = false;
        exam.loader.startPolling(2, exam.questionCallback);
        exam.popupWindow.dismiss();
    }
}
