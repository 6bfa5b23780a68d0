/*
 * Click handler whose onClick does nothing; it only stores the host listener passed in.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

/** 空操作监听器 */
class IgnoreClickListener implements View.OnClickListener {
    final ExitClickListener host;

    IgnoreClickListener(ExitClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // 空操作
    }
}
