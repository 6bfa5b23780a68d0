/*
 * Builds two-button dialogs from the shared view_button_dialog layout. Three text lines are built
 * from resource strings and the caller's values. The two buttons take caller-supplied color
 * strings and labels. Each button is wrapped in DismissClickListener, so a tap closes the dialog
 * before the caller's listener runs. createCountDialog differs from createButtonDialog in one way:
 * it parses peopleNum, and when the count is zero or less it swaps the first line for the
 * count_all string and hides the third line. Both methods let outside touches and the back key
 * cancel, and both show the dialog before returning it.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.bravoza.library.view.animation.AnimationButton;

public class ButtonDialog {

    // 带两个按钮的对话框
    public static Dialog createButtonDialog(Context context, String peopleNum, String startNum, String remainNum, String remainColor, String showColor, String leftText,
                                            String rightText, String leftTextColor, String rightTextColor, View.OnClickListener leftListener, View.OnClickListener rightListener, boolean isStart){
        // 创建Dialog
        View view = LayoutInflater.from(context).inflate(R.layout.view_button_dialog, null);
        // Both button listeners below capture this same Dialog instance, so either button tap
        // dismisses exactly this dialog.
        final Dialog dialog = new Dialog(context, R.style.MessageSheetDialogStyle);
        dialog.setContentView(view);
        // 让触碰外部对话框消失
        dialog.setCanceledOnTouchOutside(true);
        // 允许返回键取消
        dialog.setCancelable(true);
        // 获取布局中的组件
        TextView firstText = (TextView)view.findViewById(R.id.view_button_dialog_text1);
        TextView secondText = (TextView)view.findViewById(R.id.view_button_dialog_text2);
        TextView thirdText = (TextView)view.findViewById(R.id.view_button_dialog_text3);
        AnimationButton leftButton = (AnimationButton)view.findViewById(R.id.view_button_dialog_button1);
        AnimationButton rightButton = (AnimationButton)view.findViewById(R.id.view_button_dialog_button2);
        // 文本显示内容的变化
        firstText.setText(context.getString(R.string.dialog_space) + " " + peopleNum + " " + context.getString(R.string.dialog_people));
        // When isStart is false, the second line is set to GONE rather than left empty, so its
        // space collapses and startNum is ignored.
        if (isStart){
            secondText.setText(context.getString(R.string.dialog_space_apply) + "  " + startNum + " " + context.getString(R.string.dialog_option));
        }else{
            secondText.setVisibility(View.GONE);
        }
        thirdText.setText(context.getString(R.string.dialog_space_input) + remainNum + context.getString(R.string.close));
        // 设置颜色
        leftButton.setBackgroundColor(Color.parseColor(remainColor));
        rightButton.setBackgroundColor(Color.parseColor(showColor));
        // 在按钮中设置文字
        leftButton.setText(leftText);
        rightButton.setText(rightText);
        // 文本颜色
        leftButton.setTextColor(Color.parseColor(leftTextColor));
        rightButton.setTextColor(Color.parseColor(rightTextColor));
        // 点击事件
        leftButton.setOnClickListener(new DismissClickListener(dialog, leftListener));
        rightButton.setOnClickListener(new DismissClickListener(dialog, rightListener));
        // show() runs before the return, so callers receive an already visible dialog and can
        // dismiss it directly.
        dialog.show();
        return dialog;
    }

    // 人数为0时显示另一提示的按钮对话框
    public static Dialog createCountDialog(Context context, String peopleNum, String startNum, String remainNum, String remainColor, String showColor, String leftText,
                                           String rightText, String leftTextColor, String rightTextColor, View.OnClickListener leftListener, View.OnClickListener rightListener, boolean isStart){
        // 创建Dialog
        View view = LayoutInflater.from(context).inflate(R.layout.view_button_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.MessageSheetDialogStyle);
        dialog.setContentView(view);
        // 让触碰外部对话框消失
        dialog.setCanceledOnTouchOutside(true);
        // 允许返回键取消
        dialog.setCancelable(true);
        // 获取布局中的组件
        TextView firstText = (TextView)view.findViewById(R.id.view_button_dialog_text1);
        TextView secondText = (TextView)view.findViewById(R.id.view_button_dialog_text2);
        TextView thirdText = (TextView)view.findViewById(R.id.view_button_dialog_text3);
        AnimationButton leftButton = (AnimationButton)view.findViewById(R.id.view_button_dialog_button1);
        AnimationButton rightButton = (AnimationButton)view.findViewById(R.id.view_button_dialog_button2);
        // 显示信息
        String countString;
        // 为0时，显示信息
        String zeroString = context.getString(R.string.count_all);
        // 根据人数显示文本
        if (Integer.parseInt(peopleNum) > 0){
            countString = context.getString(R.string.dialog_space) + " " + peopleNum + " " + context.getString(R.string.dialog_people);
        }else{
            countString = zeroString;
        }
        // 文本内容变化
        firstText.setText(countString);
        // 设置下层文本内容
        if (isStart){
            secondText.setText(context.getString(R.string.dialog_space_apply) + "  " + startNum + " " + context.getString(R.string.dialog_option));
        }else{
            secondText.setVisibility(View.GONE);
        }
        // 人数为0时隐藏第三行文本
        if (Integer.parseInt(peopleNum) <= 0){
            thirdText.setVisibility(View.GONE);
        }
        // 设置第三行文本
        thirdText.setText(context.getString(R.string.dialog_space_input) + remainNum + context.getString(R.string.close));
        // 设置按钮颜色
        leftButton.setBackgroundColor(Color.parseColor(remainColor));
        rightButton.setBackgroundColor(Color.parseColor(showColor));
        // 设置按钮上的文字
        leftButton.setText(leftText);
        rightButton.setText(rightText);
        // 设置文本颜色
        leftButton.setTextColor(Color.parseColor(leftTextColor));
        rightButton.setTextColor(Color.parseColor(rightTextColor));
        // 设置点击事件
        leftButton.setOnClickListener(new DismissClickListener(dialog, leftListener));
        rightButton.setOnClickListener(new DismissClickListener(dialog, rightListener));
        dialog.show();
        return dialog;
    }

}
