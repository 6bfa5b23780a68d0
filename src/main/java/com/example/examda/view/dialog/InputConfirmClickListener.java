/*
 * Confirm-button handler for the input dialog: it runs the caller's listener, then keeps the
 * dialog open with a toast while the shared input field is empty, and dismisses it otherwise.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.example.examda.R;

class InputConfirmClickListener implements View.OnClickListener {

    private final View.OnClickListener listener;
    private final Dialog dialog;
    private final Context context;

    InputConfirmClickListener(View.OnClickListener listener, Context context, Dialog dialog){
        this.listener = listener;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 执行接口，自定义的方法
        if (listener != null){
            listener.onClick(v);
        }
        // 如果显示值为空的时候
        if (InputDialog.inputField.getText().toString().equals("")){
            Toast.makeText(context, context.getString(R.string.write_mark, 100) + "", Toast.LENGTH_SHORT).show();
        }else{
            // 消失对话框
            dialog.dismiss();
        }
    }
}
