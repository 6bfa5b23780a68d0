/*
 * Handles taps on a coupon item. An isReceive of -1 ignores the tap and a missing user goes to
 * login. A coupon already received (1) shows a toast, and an unclaimed one (0) pauses the banner
 * and claims the coupon through PurchaseCallback.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.review.model.CouponInfo;
import com.bravoza.library.methods.networking.Poller;
import com.bravoza.library.methods.util.ToastUtil;

class BuyButtonClickListener implements View.OnClickListener {
    final R29_CourseHomeActivity activity;
    private final CouponInfo item;

    BuyButtonClickListener(R29_CourseHomeActivity activity, CouponInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Any other isReceive value, such as 2, passes this check but matches neither inner
        // branch, so the tap does nothing.
        if (item.getIsReceive() != -1) {
            // When isUserMissing returns true, the login screen opens instead of the coupon flow.
            if (activity.dataManager.isUserMissing(activity.activity)) {
                activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
            } else {
                if (item.getIsReceive() == 1) {
                    ToastUtil.show(activity.activity, R.string.error_already_received);
                } else if (item.getIsReceive() == 0) {
                    // Clearing isSlipBanner stops BannerAutoScrollHandler from advancing until
                    // ResumeClickListener sets it back.
                    activity.isSlipBanner = false;
                    // PurchaseCallback sends the claim request with this item's id. On its
                    // handleError path it sets isReceive to 1.
                    new Poller().startPolling(1, new PurchaseCallback(this, item));
                }
            }
        }
    }
}
