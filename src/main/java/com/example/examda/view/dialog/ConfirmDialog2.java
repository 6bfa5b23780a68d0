/*
 * Shows a prompt built from dialog_alert in a one-button or a two-button form. Both forms call
 * create, which inflates the layout, sets the title and message and blocks outside touches. They
 * then call setButton for each button in use and show the dialog before returning it. The int
 * overloads first resolve their string resources through the context.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

/**
 * The app's prompt: a title, a message and one or two buttons. Every button closes the dialog
 * before its listener (which may be null) runs.
 */
public class ConfirmDialog2 {

    /**
     * 一个按钮的提示框，建好即显示。
     *
     * @param title 标题文字资源
     * @param message 提示内容
     * @param button 按钮文字资源
     * @param listener 按钮点击，可为null
     */
    public static Dialog show(Context context, int title, String message, int button,
                              View.OnClickListener listener) {
        // Resolves both resources and delegates to the String form, so the two single-button paths
        // behave the same.
        return show(context, context.getString(title), message, context.getString(button), listener);
    }

    /**
     * 一个按钮的提示框，文字直接给出。
     */
    public static Dialog show(Context context, String title, String message, String button,
                              View.OnClickListener listener) {
        Dialog dialog = create(context, title, message);
        // A single button uses the right slot; the left one and the divider are hidden.
        dialog.findViewById(R.id.left_button).setVisibility(View.GONE);
        dialog.findViewById(R.id.dialog_split_v).setVisibility(View.GONE);
        // setButton finds views through the dialog, which works because create has already set the
        // content view.
        setButton(dialog, R.id.right_button, button, listener);
        dialog.show();
        return dialog;
    }

    /**
     * 两个按钮的确认框，建好即显示。 The first text and listener go to the left button, the second
     * to the right one.
     */
    public static Dialog show(Context context, int title, String message, int leftButton,
                              int rightButton, View.OnClickListener leftListener,
                              View.OnClickListener rightListener) {
        Dialog dialog = create(context, context.getString(title), message);
        // Both buttons and the divider stay visible here, unlike the single-button form, which
        // hides the left button and the divider.
        setButton(dialog, R.id.left_button, context.getString(leftButton), leftListener);
        setButton(dialog, R.id.right_button, context.getString(rightButton), rightListener);
        dialog.show();
        return dialog;
    }

    private static Dialog create(Context context, String title, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(view);
        // Only a button or the back key closes it.
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.dialog_message)).setText(message);
        return dialog;
    }

    private static void setButton(Dialog dialog, int id, String text, View.OnClickListener listener) {
        // The id must exist in dialog_alert; otherwise findViewById returns null and setText
        // throws.
        TextView button = (TextView) dialog.findViewById(id);
        button.setText(text);
        button.setOnClickListener(new DismissClickListener(dialog, listener));
    }
}
