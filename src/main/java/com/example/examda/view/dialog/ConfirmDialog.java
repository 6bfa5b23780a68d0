/*
 * Builds a two-button dialog from log13_commondialogtowbutton without showing it. It sets the
 * title, an optional left icon, the subtitle and the message, then gives each button its text and
 * a DismissClickListener bound to the dialog. The caller must call show on the returned Dialog.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

/**
 * Confirm dialog with a title, a second heading line, a message and two buttons. Built but not
 * shown; the caller shows it.
 */
public class ConfirmDialog {

    /**
     * @param title 标题
     * @param subtitle 副标题（如 地区/科目）
     * @param message 内容
     * @param leftText 左按钮文字
     * @param rightText 右按钮文字
     * @param leftListener 左按钮点击，可为null
     * @param rightListener 右按钮点击，可为null
     * @param icon 标题左侧图标，-1 为无图标
     */
    public static Dialog create(Context context, String title, String subtitle, String message,
                                String leftText, String rightText, View.OnClickListener leftListener,
                                View.OnClickListener rightListener, int icon) {
        View view = LayoutInflater.from(context).inflate(R.layout.log13_commondialogtowbutton, null);
        Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(view);
        // Outside taps are ignored, so the user leaves through a button or the back key.
        dialog.setCanceledOnTouchOutside(false);
        TextView titleView = (TextView) view.findViewById(R.id.dialog_title);
        titleView.setText(title);
        // -1 means no icon. Any other value is used as the drawable resource for the start side,
        // and the 0s leave the other three sides empty.
        if (icon != -1) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
        ((TextView) view.findViewById(R.id.dialog_remind)).setText(subtitle);
        ((TextView) view.findViewById(R.id.dialog_tv)).setText(message);
        TextView leftButton = (TextView) view.findViewById(R.id.dialog_but_l);
        leftButton.setText(leftText);
        leftButton.setOnClickListener(new DismissClickListener(dialog, leftListener));
        TextView rightButton = (TextView) view.findViewById(R.id.dialog_but_r);
        rightButton.setText(rightText);
        rightButton.setOnClickListener(new DismissClickListener(dialog, rightListener));
        // Returned unshown, so the caller may adjust the dialog first and then show it.
        return dialog;
    }
}
