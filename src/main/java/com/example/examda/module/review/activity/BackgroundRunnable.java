package com.example.examda.module.review.activity;

import com.example.examda.api.StudyApi;

class BackgroundRunnable implements Runnable {
    final AnimationEndListener owner;

    BackgroundRunnable(AnimationEndListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Fetches the shop data for the course ids in the cart on the worker thread.
        new StudyApi().getShopAsync(owner.activity.activity, owner.activity.dataManager.joinShoppingCart());
    }
}
