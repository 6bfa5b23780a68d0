/*
 * Copies activity.keyword, the text of the view most recently highlighted by EvaluationAdapter, to
 * the system clipboard. It then shows a toast and dismisses the popup.
 */
package com.example.examda.module.review.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.bravoza.library.methods.util.ToastUtil;

class CopyClickListener implements View.OnClickListener {
    private final PopupWindow popup;

    final R07_CourseEvaluationActivity activity;

    CopyClickListener(R07_CourseEvaluationActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Below API level 11 the click does nothing and the popup stays open.
        if (Build.VERSION.SDK_INT >= 11) {
            ClipboardManager cmb = (ClipboardManager) activity.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(activity.keyword);
            ToastUtil.show(activity.activity, "已经复制到您的剪切板");
            popup.dismiss();
        }
    }
}
