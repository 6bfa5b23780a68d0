/*
 * Handles a chapter pick in the list that FilterItemClickListener fills for a subject with
 * children. It records the chapter and labels the button with the chapter name, cut to five
 * characters plus "..." when longer. It stores the chapter's class id in chapterCount, reloads
 * from page 1 with code 2 and closes the popup.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

/** 弹窗中子章节选择变化时的处理：更新视图、加载试卷列表并关闭弹窗 */
class SubItemClickListener implements AdapterView.OnItemClickListener {
    final FilterItemClickListener parent;
    private final RadioButton button;

    SubItemClickListener(FilterItemClickListener parent, RadioButton button) {
        this.parent = parent;
        this.button = button;
    }

    @Override
    public void onItemClick(AdapterView<?> parent1, View view, int position,
            long id) {
        parent.exam.chapterPosition = position;
        // The children come from subjectPosition, which FilterItemClickListener set before
        // installing this listener. For example, a six-character name shows its first five
        // characters and "...".
        if (parent.exam.subjects.get(parent.exam.subjectPosition).getChildren()
                .get(position).getClassName().length() > 5) {
            button.setText(parent.exam.subjects
                    .get(parent.exam.subjectPosition).getChildren()
                    .get(position).getClassName().substring(0, 5)
                    + "...");
        } else {
            button.setText(parent.exam.subjects
                    .get(parent.exam.subjectPosition).getChildren()
                    .get(position).getClassName());
        }
        parent.exam.chapterCount = parent.exam.subjects
                .get(parent.exam.subjectPosition).getChildren().get(position)
                .getClassId();
        parent.exam.currentPage = 1;
        parent.exam.hasMore = false;
        parent.exam.loader.startPolling(2, parent.exam.questionCallback);
        parent.exam.popupWindow.dismiss();
    }
}
