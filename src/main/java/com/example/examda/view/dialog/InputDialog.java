/*
 * Builds an input dialog whose EditText is stored in a static field shared with
 * InputConfirmClickListener and getInputText. The same listener is attached to both buttons. The
 * cancel button always dismisses, while the confirm button dismisses only when text was entered.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.example.examda.R;
import com.bravoza.library.view.animation.AnimationButton;

public class InputDialog {

    // 输入框
    static EditText inputField;

    // 创建输入框，提醒用户输入内容
    public static Dialog createInputDialog(Context context, View.OnClickListener listener){
        View view = LayoutInflater.from(context).inflate(R.layout.view_input_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.MessageSheetDialogStyle);
        dialog.setContentView(view);
        // 设置触摸外界对话框消失
        dialog.setCanceledOnTouchOutside(true);
        // 设置返回键可用
        dialog.setCancelable(true);
        // 获取布局中的组件
        inputField = (EditText)view.findViewById(R.id.view_input_dialog_edittext);
        // 获取按钮
        AnimationButton okButton = (AnimationButton)view.findViewById(R.id.view_input_dialog_diss);
        AnimationButton confirmButton = (AnimationButton)view.findViewById(R.id.view_input_dialog_confirm);
        // 点击事件
        okButton.setOnClickListener(new DismissClickListener(dialog, listener));
        confirmButton.setOnClickListener(new InputConfirmClickListener(listener, context, dialog));
        dialog.show();
        return dialog;
    }

    public String getInputText(){
        // Throws NullPointerException if no input dialog has been created yet, because inputField
        // starts as null.
        return inputField.getText().toString();
    }

}
