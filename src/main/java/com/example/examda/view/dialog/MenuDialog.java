/*
 * Shows a menu sheet with six entries plus an optional follow toggle. Each entry is wrapped in
 * DismissClickListener, so a tap closes the sheet and then runs the matching listener. The long
 * overload decides the toggle: with a callback it is shown and handed to ToggleClickListener, and
 * without one it is hidden. The short overload passes no callback, so it never shows the toggle.
 * Outside touches do not close the sheet, but the back key does.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

public class MenuDialog {

    // 不带关注按钮的菜单对话框
    public static Dialog createMenuDialog(Context context, View.OnClickListener listener1, View.OnClickListener listener2,
                                          View.OnClickListener listener3, View.OnClickListener listener4, View.OnClickListener listener5, View.OnClickListener listener6){
        // Passing null for the callback makes the false isLogin irrelevant, because the follow
        // branch below is skipped.
        return createMenuDialog(context, listener1, listener2, listener3, listener4, listener5, listener6, null, false);
    }

    // 菜单对话框，callback不为空时显示关注按钮
    public static Dialog createMenuDialog(Context context, View.OnClickListener listener1, View.OnClickListener listener2,
                                          View.OnClickListener listener3, View.OnClickListener listener4, View.OnClickListener listener5, View.OnClickListener listener6, LoginOrFollowCallback callback, boolean isLogin){
        // 创建背景
        View view = LayoutInflater.from(context).inflate(R.layout.view_menu_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.MessageSheetDialogStyle);
        dialog.setContentView(view);
        // 当触摸外界不消失
        dialog.setCanceledOnTouchOutside(false);
        // 点击返回键可用
        dialog.setCancelable(true);

        // Entry views are matched to listeners by number below: view_menu_dialog_1 gets listener1,
        // and so on up to 6, regardless of lookup order.
        View menuFive = view.findViewById(R.id.view_menu_dialog_5);
        View menuTwo = view.findViewById(R.id.view_menu_dialog_2);
        View menuThree = view.findViewById(R.id.view_menu_dialog_3);
        View menuOne = view.findViewById(R.id.view_menu_dialog_1);
        View menuFour = view.findViewById(R.id.view_menu_dialog_4);
        View menuSix = view.findViewById(R.id.view_menu_dialog_6);

        View followLayout = view.findViewById(R.id.view_menu_dialog_layout);
        ImageView followImageView = (ImageView)view.findViewById(R.id.view_menu_dialog_imageview);
        TextView followTextView = (TextView)view.findViewById(R.id.view_menu_item_three_textview);

        // 判断数据是否传递过来
        if (callback != null){
            followLayout.setVisibility(View.VISIBLE);
            // The toggle gets the icon and label views along with the dialog, and its click passes
            // both views to the callback before dismissing.
            followLayout.setOnClickListener(new ToggleClickListener(callback, followImageView, followTextView, dialog));
            // 判断关注状态
            if (isLogin){
                followImageView.setImageResource(R.drawable.menu_follow);
                followTextView.setText(R.string.dialog_followed);
            }else{
                followImageView.setImageResource(R.drawable.menu_unfollow);
                followTextView.setText(R.string.dialog_follow);
            }
        }else{
            // INVISIBLE rather than GONE keeps the toggle's space in the layout, even though it
            // cannot be seen or tapped.
            followLayout.setVisibility(View.INVISIBLE);
        }

        menuOne.setOnClickListener(new DismissClickListener(dialog, listener1));
        menuTwo.setOnClickListener(new DismissClickListener(dialog, listener2));
        menuThree.setOnClickListener(new DismissClickListener(dialog, listener3));
        menuFour.setOnClickListener(new DismissClickListener(dialog, listener4));
        menuFive.setOnClickListener(new DismissClickListener(dialog, listener5));
        menuSix.setOnClickListener(new DismissClickListener(dialog, listener6));
        dialog.show();
        return dialog;
    }

}
