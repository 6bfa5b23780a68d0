/*
 * Drives the banner's auto-scroll. Each message whose what is 1 moves the banner pager forward one
 * page when allowed, then posts itself again through activity.handler after 5000 ms, so the loop
 * keeps running.
 */
package com.example.examda.module.review.activity;

import android.os.Handler;
import android.os.Message;

class BannerAutoScrollHandler extends Handler {
    final R29_CourseHomeActivity activity;

    BannerAutoScrollHandler(R29_CourseHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The page advances only when sliding is enabled, the first-enter flag is set, the
                // adapter and pager both exist, and the adapter reports more than one column.
                if (activity.isSlipBanner && activity.isFirstEnter && activity.bannerAdapter != null && activity
                        .bannerPager != null && activity.bannerAdapter.getColumnCount() > 1) {
                    int position = activity.bannerPager.getCurrentItem();
                    activity.bannerPager.setCurrentItem(position + 1);
                }
                // This is posted again even when no page moved.
                activity.handler.sendEmptyMessageDelayed(1, 5000L);
                break;
        }
        super.dispatchMessage(msg);
    }
}
