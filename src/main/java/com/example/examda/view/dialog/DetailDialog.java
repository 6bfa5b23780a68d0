/*
 * Shows a dialog that fills two text lines from the favour and apply values, framed by resource
 * strings. Outside touches are ignored while the back key still cancels. Tapping the content
 * layout dismisses the dialog first and then runs listener if it is not null.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

public class DetailDialog {

    public static Dialog createDetailDialog(Context context, String favour, String apply, View.OnClickListener listener){
        // 设置布局和样式
        View view = LayoutInflater.from(context).inflate(R.layout.view_detail_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.MessageSheetDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // 获取布局中的组件
        LinearLayout layout = (LinearLayout)view.findViewById(R.id.view_detail_dialog_layout);
        TextView favourView = (TextView)view.findViewById(R.id.view_detail_dialog_favour);
        TextView applyView = (TextView)view.findViewById(R.id.view_detail_dialog_apply);
        // 文本内容变化
        favourView.setText(context.getString(R.string.dialog_space) + " " + favour + " " + context.getString(R.string.dialog_people));
        applyView.setText(context.getString(R.string.dialog_space_apply) + " " + apply + " " + context.getString(R.string.dialog_option));
        // 设置点击事件
        layout.setOnClickListener(new DismissClickListener(dialog, listener));
        dialog.show();
        return dialog;
    }

}
