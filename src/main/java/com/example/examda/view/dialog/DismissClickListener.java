/*
 * Click wrapper used by the dialog builders: it dismisses its dialog first, then forwards the same
 * clicked view to the wrapped listener.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    private final View.OnClickListener listener;
    private final Dialog dialog;

    public DismissClickListener(Dialog dialog, View.OnClickListener listener){
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // A null listener is allowed; the click then only closes the dialog.
        if (listener != null){
            listener.onClick(v);
        }
    }
}
