/*
 * Handles the follow toggle in the menu sheet: it hands the toggle's icon and label views to the
 * callback, then dismisses the dialog whether or not a callback was given.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ToggleClickListener implements View.OnClickListener {

    private final LoginOrFollowCallback callback;
    private final ImageView imageView;
    private final TextView textView;
    private final Dialog dialog;

    ToggleClickListener(LoginOrFollowCallback callback, ImageView imageView, TextView textView, Dialog dialog){
        this.callback = callback;
        this.imageView = imageView;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 获取接口，传递完执行方法
        if (callback != null){
            callback.onAction(imageView, textView);
        }
        // 让对话框消失
        dialog.dismiss();
    }
}
