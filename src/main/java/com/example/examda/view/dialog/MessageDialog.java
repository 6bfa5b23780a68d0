/*
 * Shows a message dialog that closes only through its ok view: outside touches and the back key
 * are both disabled, and the ok tap dismisses before running the optional listener.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

public class MessageDialog {

    public static Dialog createMessageDialog(Context context, String message, View.OnClickListener listener){
        // 获取布局文件的响应视图
        View view = LayoutInflater.from(context).inflate(R.layout.view_message_dialog, null);
        // 初始化消息对话框的布局，样式
        final Dialog dialog = new Dialog(context, R.style.MessageSheetDialogStyle);// 创建自定义样式的Dialog
        dialog.setContentView(view);
        // 让touchEvent不会让对话框消失
        dialog.setCanceledOnTouchOutside(false);
        //禁用返回键
        dialog.setCancelable(false);
        // 获取布局文件的所有组件
        TextView messageView = (TextView)view.findViewById(R.id.view_message_dialog_textview);
        View okView = view.findViewById(R.id.view_message_dialog_view);
        // 显示消息内容
        messageView.setText(message + "");
        // 点击事件
        okView.setOnClickListener(new DismissClickListener(dialog, listener));
        dialog.show();
        return dialog;
    }

}
