/*
 * Cancel action for DownloadClickListener's login prompt; its onClick runs no code of its own.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class DownloadCancelListener implements View.OnClickListener {

    final DownloadClickListener owner;

    DownloadCancelListener(DownloadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
