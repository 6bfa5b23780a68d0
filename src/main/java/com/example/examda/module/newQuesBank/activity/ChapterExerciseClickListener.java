/*
 * Handles clicks on the chapter exercise screen. A click on the one matched view id flips the
 * activity's selectionMade flag, swaps the selector arrow to match the new state, and builds the
 * chapter popup and drops it below the divider view.
 */
package com.example.examda.module.newQuesBank.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;

/**
 * 章节背题点击事件
 */

class ChapterExerciseClickListener implements android.view.View.OnClickListener {

    /**
     * Back-reference whose selectionMade flag, popupWindow and views this handler reads and
     * changes.
     */
    final NQ02_ChapterExerciseActivity activity;
    ChapterExerciseClickListener(NQ02_ChapterExerciseActivity chapterExerciseActivity){
        super();
        activity = chapterExerciseActivity;
    }




    @Override
    public void onClick(View view) {
        int i = view.getId();
        switch(i)
        {
        default:
            break;
        // Only this raw view id acts; clicks from any other view fall to default and do nothing.
        case 2131296812:
        // 做个图片切换
        activity.selectionMade = !activity.selectionMade;
        ImageView imageview = (ImageView)activity.findViewById(R.id.chapter_select_arrow);
        Drawable drawable;
        // After the flip, true means the popup is being opened, so the up arrow shows; false shows
        // the down arrow.
        if(activity.selectionMade) {
            drawable = activity.getResources().getDrawable(R.drawable.icon_ic_question_list_arrow_top);
        } else {
            drawable = activity.getResources().getDrawable(R.drawable.icon_ic_question_list_arrow_down);
        }
        imageview.setImageDrawable(drawable);
        View view1 = activity.findViewById(R.id.chapter_divider);
        activity.showChapterPopup(view1);
        // popupWindow is checked for null before it is shown, so a popup that was not built is
        // skipped.
        if(activity.popupWindow != null) {
            activity.popupWindow.showAsDropDown(view1);
        }
        break;
        }
    }
}
