/*
 * Opens the share menu dialog for the special-topic page. It wires in five share-channel
 * listeners, null for the sixth slot, and the collect action, and passes activity.loaded as the
 * last argument. Each listener receives this object and reaches the activity through it.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.view.dialog.MenuDialog;

class SharePanelClickListener implements View.OnClickListener {

    final C18_Special activity;

    SharePanelClickListener(C18_Special specialActivity) {
        activity = specialActivity;
    }

    /**
     * 分享动作被单击
     */
    @Override
    public void onClick(View v) {
        MenuDialog.createMenuDialog(activity.activity, new ShareChannelOneListener(this), new ShareChannelTwoListener(this),
                new ShareChannelThreeListener(this),new ShareChannelFourListener(this), new ShareChannelFiveListener(this), null,
                new LoginOrFollowListener(this), activity.loaded);
    }

}
