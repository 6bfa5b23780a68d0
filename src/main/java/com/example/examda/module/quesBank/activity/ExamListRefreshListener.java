/*
 * Drives paging of the paper list. Pulling down restarts at page 1, pulling up asks for the next
 * page, and both clear hasMore before the loader reports back.
 */
package com.example.examda.module.quesBank.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

/** 试卷列表上拉加载更多/下拉刷新监听器 */
class ExamListRefreshListener implements IXListViewListener {
    final Q03_ModelExam exam;

    ExamListRefreshListener(Q03_ModelExam exam) {
        this.exam = exam;
    }

    @Override
    public void onLoadMore() {
        // 上拉加载更多
        exam.currentPage++;
        exam.hasMore = false;
        // Example: currentPage 1 becomes 2 before code 3 is sent. Reloads from page 1 pass 2
        // instead.
        exam.loader.startPolling(3, exam.questionCallback);
    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        exam.currentPage = 1;
        exam.hasMore = false;
        exam.loader.startPolling(2, exam.questionCallback);
    }
}
