/*
 * Cancel action for ItemLongClickListener's login prompt; its onClick does nothing, so no paper is
 * queued.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class ItemLongDialogCancel implements View.OnClickListener {
    final ItemLongClickListener parent;

    ItemLongDialogCancel(ItemLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // 空操作
    }
}
