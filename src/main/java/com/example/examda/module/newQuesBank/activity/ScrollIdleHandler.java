/*
 * Once the main thread's message queue is idle, scrolls the tab bar smoothly to six tab widths.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.MessageQueue;

/**
 * 消息队列空闲时滚动选项卡栏
 */
class ScrollIdleHandler implements MessageQueue.IdleHandler {
    final NQ10_DailyExerciseActivity activity;

    ScrollIdleHandler(NQ10_DailyExerciseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean queueIdle() {
        activity.tabScrollView.smoothScrollTo(activity.tabWidth * 6, 0);
        // Returning false removes this handler from the queue after one run.
        return false;
    }
}
