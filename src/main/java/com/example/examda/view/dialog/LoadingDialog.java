/*
 * Wraps a loading dialog with a message line: constructing it builds and shows the dialog at once,
 * and dismiss later hides and closes it. The able flag controls both back-key and outside-touch
 * cancellation.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

public class LoadingDialog {

    private Context context;
    private String message;
    private Dialog dialog;
    private TextView messageView;

    /**
     * The resource lookup happens before the try block in the other constructor, so a bad textID
     * throws to the caller.
     */
    public LoadingDialog(Context context, int textID, boolean able){
        this(context, context.getString(textID), able);
    }

    public LoadingDialog(Context context, String message, boolean able){
        // Any exception from inflating, building or showing is caught and discarded, so this
        // constructor reports no failure.
        try{
            this.context = context;
            this.message = message;
            // 初始化dialog
            initDialog(able);
            show();
        }catch (Exception e){}
    }

    // 初始化dialog
    private void initDialog(boolean able){
        // 创建样式，布局Dialog
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading_dialog, null);
        // 设置背景透明度
        view.findViewById(R.id.view_loading_dialog_image).getBackground().setAlpha(166);
        dialog = new Dialog(context, R.style.MessageSheetDialogStyle);
        dialog.setContentView(view);
        // 设置点击外部是否取消对话框
        dialog.setCanceledOnTouchOutside(able);
        // 设置返回键是否可取消
        dialog.setCancelable(able);
        // 获取布局中的视图
        messageView = (TextView)view.findViewById(R.id.view_loading_dialog_text);
        // 设置显示内容
        messageView.setText(message);
    }

    public void show(){
        dialog.show();
    }

    public void hide(){
        dialog.hide();
    }

    public void dismiss(){
        try{
            hide();
            dialog.dismiss();
        }catch (Exception e){}
    }
}
