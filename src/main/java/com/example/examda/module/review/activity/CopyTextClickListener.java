/*
 * Copies activity.keyword, the text of the answer or reply last highlighted by AnswerListAdapter,
 * to the system clipboard, shows a toast and closes the menu.
 */
package com.example.examda.module.review.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.bravoza.library.methods.util.ToastUtil;

/**
 * 复制评论内容
 */
class CopyTextClickListener implements View.OnClickListener {
    private final PopupWindow popup;
    final R21_CurriculumAnswerDetailsActivity activity;

    CopyTextClickListener(R21_CurriculumAnswerDetailsActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        // Below Honeycomb the tap does nothing and the menu stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager cmb = (ClipboardManager) activity.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(activity.keyword);
            ToastUtil.show(activity.activity,
                    activity.getResources().getString(R.string.copy_complete));
            popup.dismiss();
        }
    }
}
