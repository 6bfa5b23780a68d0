/*
 * Opens the mock exam screen with flag 1, the fragment's classId argument and isDownload true.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

/**
 * 启动NQ07模拟考试界面（flag = 1）
 *
 */
class DownloadMockExamClickListener implements View.OnClickListener {
    final DownloadFragment fragment;

    DownloadMockExamClickListener(DownloadFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), NQ07_MockExamActivity.class);
        intent.putExtra("flag", 1);
        // Arguments are read at click time, so the fragment must have been created with a classId
        // argument.
        intent.putExtra("classId",
                fragment.getArguments().getString("classId"));
        intent.putExtra("isDownload", true);
        fragment.startActivity(intent);
    }
}
