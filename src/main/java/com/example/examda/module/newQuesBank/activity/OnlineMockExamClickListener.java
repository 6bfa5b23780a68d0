/*
 * Opens the mock exam screen with flag 0, the fragment's classId argument and isDownload true; it
 * differs from the downloaded-exam listener only in the flag value.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

/**
 * 启动NQ07模拟考试界面（flag = 0）
 *
 */
class OnlineMockExamClickListener implements View.OnClickListener {
    final DownloadFragment fragment;

    OnlineMockExamClickListener(DownloadFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), NQ07_MockExamActivity.class);
        intent.putExtra("flag", 0);
        intent.putExtra("classId",
                fragment.getArguments().getString("classId"));
        intent.putExtra("isDownload", true);
        fragment.startActivity(intent);
    }
}
