/*
 * Runs when the chapter popup is dismissed: it clears the activity's selectionMade flag and resets
 * the selector arrow to its down image, undoing the toggle made when the popup was opened.
 */
package com.example.examda.module.newQuesBank.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.example.examda.R;

// 打开的菜单消失监听器
class ChapterPopupDismissListener implements android.widget.PopupWindow.OnDismissListener {
    final NQ02_ChapterExerciseActivity activity;

    ChapterPopupDismissListener(final NQ02_ChapterExerciseActivity chapterExerciseActivity) {
        super();
        activity = chapterExerciseActivity;
    }

    @Override
    public void onDismiss() {
        // 让菜单消失
        activity.popupWindow.dismiss();
        // Clearing the flag here means the next selector click flips it to true and shows the up
        // arrow again.
        activity.selectionMade = false;
        ImageView imageview = (ImageView)activity.findViewById(R.id.chapter_select_arrow);
        Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_ic_question_list_arrow_down);
        imageview.setImageDrawable(drawable);
    }
}
