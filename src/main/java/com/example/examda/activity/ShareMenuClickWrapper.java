package com.example.examda.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.tags.TagPopup;

/**
 * 在顶部栏处弹出科目菜单 。
 */
class ShareMenuClickWrapper implements View.OnClickListener {
    final BaseActivity activity;
    private final View.OnClickListener listener;

    ShareMenuClickWrapper(BaseActivity baseActivity, View.OnClickListener onClickListener) {
        this.activity = baseActivity;
        this.listener = onClickListener;
    }

    @Override 
    public void onClick(View v) {
        // The popup anchors to the title bar, which must exist in the current layout. The wrapped
        // listener is handed to the dialog.
        new TagPopup().showTagPopup(this.activity.activity, this.activity.findViewById(R.id.title_layout), this.activity.dataManager.createDialog(this.activity.activity, this.listener));
    }
}
