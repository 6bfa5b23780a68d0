/*
 * Runs the collect or uncollect choice from the special-topic share menu. When activity.loaded is
 * false and isUserMissing returns false, it sends mode 2, which SpecialRequestHandler maps to
 * addCollect. If no user is present, it opens the login screen instead. When loaded is true, it
 * sends mode 3, mapped to cancelCollect. A successful request flips loaded, so the next tap picks
 * the other action.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.view.dialog.LoginOrFollowCallback;

class LoginOrFollowListener implements LoginOrFollowCallback {

    final SharePanelClickListener parent;

    LoginOrFollowListener(SharePanelClickListener panelListener) {
        parent = panelListener;
    }

    @Override
    public void onAction(ImageView mShareMyClassImg, TextView mShareMyClassNameTv) {
        if (!parent.activity.loaded) {
            if(!parent.activity.dataManager.isUserMissing(parent.activity.activity)){
                parent.activity.networkTask.startPolling(2, parent.activity.networkListener);
            }else{
                parent.activity.startActivity(new Intent(parent.activity.activity, O01_UserLoginActivity.class));
            }
        } else {
            parent.activity.networkTask.startPolling(3, parent.activity.networkListener);
        }
    }

}
