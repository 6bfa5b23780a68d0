package com.example.examda.module.review.activity;

import android.animation.Animator;
import android.view.View;

class AnimationEndListener implements Animator.AnimatorListener {
    final R29_CourseHomeActivity activity;

    AnimationEndListener(R29_CourseHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // do nothing
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // After the fly animation, the image is hidden and the cart badge refreshed.
        activity.flyImage.setVisibility(View.GONE);
        activity.updateCartBadge();
        // This branch runs only when isUserMissing returns false. The earlier worker is stopped
        // first, and any exception from that is ignored, so the field holds one fetch thread.
        if (!activity.dataManager.isUserMissing(activity.activity)) {
            try {
                if (activity.thread != null) {
                    activity.thread.stop();
                }
            } catch (Exception e) {
                // do nothing
            }

            activity.thread = new Thread(new BackgroundRunnable(this), "thread");
            activity.thread.start();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // ignore event
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // ignore event
    }
}
