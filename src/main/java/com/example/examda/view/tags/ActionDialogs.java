package com.example.examda.view.tags;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.example.examda.view.dialog.DismissClickListener;

/**
 * The static fields hold the views of the most recently shown dialog. Each call overwrites them.
 */
public class ActionDialogs {
    private static View dialogView = null;
    private static View positiveButton = null;
    private static View negativeButton = null;
    private static View neutralButton = null;

    /**
     * Shows a cancellable dialog with three buttons and returns it already shown. Each button's
     * listener is wrapped together with the dialog.
     */
    public static Dialog showActionDialog(Activity context, View relatedButton, View.OnClickListener positiveListener, View.OnClickListener negativeListener, View.OnClickListener neutralListener) {
        dialogView = View.inflate(context, 2130903233, null);
        Dialog dialog = new Dialog(context, 2131165199);
        dialog.setContentView(dialogView);
        // 80 is Gravity.BOTTOM. With layout (-1, -2) the dialog spans the full width and wraps its
        // height.
        dialog.getWindow().setGravity(80);
        dialog.getWindow().setLayout(-1, -2);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        positiveButton = dialogView.findViewById(2131297176);
        negativeButton = dialogView.findViewById(2131297175);
        neutralButton = dialogView.findViewById(2131297174);
        positiveButton.setOnClickListener(new DismissClickListener(dialog, positiveListener));
        negativeButton.setOnClickListener(new DismissClickListener(dialog, negativeListener));
        neutralButton.setOnClickListener(new DismissClickListener(dialog, neutralListener));
        dialog.show();
        return dialog;
    }
}
