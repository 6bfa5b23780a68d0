/*
 * Builds and shows, in one call, a dialog from the log12_wrongfolderdialog layout with the
 * CommDialogStyle theme. Every control gets a DismissClickListener bound to that dialog. The two
 * buttons also pass on the caller's listener, while the close icon passes null.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

/**
 * Two-way choice for an item of the wrong-question book: the left button and the right button
 * each close the dialog and run their listener; the close icon only closes it.
 */
public class ChoiceDialog {

    /**
     * 建好即显示。
     *
     * @param title 标题，null 时用布局里的标题
     */
    public static Dialog show(Context context, String title, View.OnClickListener leftListener,
                              View.OnClickListener rightListener) {
        // Views are looked up on this inflated view, so they can be wired before the dialog is
        // shown.
        View view = LayoutInflater.from(context).inflate(R.layout.log12_wrongfolderdialog, null);
        Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(view);
        if (title != null) {
            ((TextView) view.findViewById(R.id.wrong_dialog_title)).setText(title);
        }
        view.findViewById(R.id.wrong_dialog_but_l).setOnClickListener(
                new DismissClickListener(dialog, leftListener));
        view.findViewById(R.id.wrong_dialog_but_r).setOnClickListener(
                new DismissClickListener(dialog, rightListener));
        view.findViewById(R.id.image_btn_off).setOnClickListener(new DismissClickListener(dialog, null));
        // The dialog is shown before it is returned, so the caller gets a visible dialog it may
        // dismiss early.
        dialog.show();
        return dialog;
    }
}
