/*
 * Handles a pick in the filter popup's main list, branching on filterKey. The keys "year" and
 * "are" store the choice and reload the list at once. Any other key is treated as a subject. A
 * subject with child chapters fills the chapter list and leaves the popup open for
 * SubItemClickListener, while a subject without children loads immediately. Each reload sets
 * currentPage to 1 and clears hasMore before polling with code 2.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 弹窗列表选择变化时的处理：更新视图、加载或刷新试卷列表
 */
class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final Q03_ModelExam exam;
    /**
     * Picks the branch in onItemClick; any value other than "year" or "are" takes the subject
     * branch.
     */
    private final String filterKey;
    private final RadioButton button;
    /**
     * Chapter list container, made visible only when the chosen subject has children.
     */
    private final LinearLayout layout;

    FilterItemClickListener(Q03_ModelExam exam, String key, RadioButton button,
            LinearLayout layout) {
        this.exam = exam;
        this.filterKey = key;
        this.button = button;
        this.layout = layout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if (filterKey.equals("year")) {
            // 年份筛选
            exam.yearPosition = position;
            exam.popupAdapter.setSelectedPosition(exam.yearPosition);
            // Parses the chosen entry as an integer, so a non-numeric entry throws
            // NumberFormatException. For example, entry "12" stores 12 and the button shows "12".
            exam.pageNumber = Integer.valueOf(exam.years.get(position));
            button.setText(exam.pageNumber + "");
            exam.currentPage = 1;
            exam.hasMore = false;
            exam.loader.startPolling(2, exam.questionCallback);
            exam.popupWindow.dismiss();
        } else if (filterKey.equals("are")) {
            // 地区筛选
            exam.areaPosition = position;
            exam.popupAdapter.setSelectedPosition(exam.areaPosition);
            // The chosen area's code is stored in totalPages, and its name labels the button.
            exam.totalPages = exam.areas.get(position).getAreaCode();
            button.setText(exam.areas.get(position).getAreaName());
            exam.currentPage = 1;
            exam.hasMore = false;
            exam.loader.startPolling(2, exam.questionCallback);
            exam.popupWindow.dismiss();
        } else {
            // 学科筛选
            exam.subjectPosition = position;
            // -1 clears the chapter highlight, since the previously highlighted chapter belonged
            // to another subject.
            exam.chapterPosition = -1;
            if (exam.popupChapterAdapter != null) {
                exam.popupChapterAdapter.setSelectedPosition(exam.chapterPosition);
            }
            exam.popupAdapter.setSelectedPosition(exam.subjectPosition);
            if (exam.subjects.get(exam.subjectPosition).getChildren() != null
                    && exam.subjects.get(exam.subjectPosition).getChildren()
                            .size() != 0) {
                // 有子章节，展开章节列表
                layout.setVisibility(View.VISIBLE);
                exam.subjectId = exam.subjects.get(position).getClassId();
                // The chapter adapter is created only once; later picks hand it the new subject's
                // children. It is then reattached together with a listener bound to this button.
                if (exam.popupChapterAdapter == null) {
                    exam.popupChapterAdapter = new SelectableListAdapter(exam, exam.activity,
                            exam.subjects.get(position).getChildren(), -1);
                } else {
                    exam.popupChapterAdapter.setItems(exam.subjects
                            .get(position).getChildren());
                    exam.popupChapterAdapter.notifyDataSetChanged();
                }
                exam.popupChapterList.setAdapter(exam.popupChapterAdapter);
                exam.popupChapterList
                        .setOnItemClickListener(new SubItemClickListener(this,
                                button));
            } else {
                // 无子章节，直接加载试卷列表
                exam.subjectId = exam.subjects.get(position).getClassId();
                // Names longer than five characters are cut to five plus "..."; for example, a
                // seven-character name shows its first five characters and then the ellipsis.
                if (exam.subjects.get(position).getClassName().length() > 5) {
                    button.setText(exam.subjects.get(position).getClassName()
                            .substring(0, 5)
                            + "...");
                } else {
                    button.setText(exam.subjects.get(position).getClassName());
                }
                exam.currentPage = 1;
                exam.hasMore = false;
                exam.loader.startPolling(2, exam.questionCallback);
                exam.popupWindow.dismiss();
            }
        }
    }
}
