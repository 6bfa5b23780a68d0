/*
 * Scrolls the tab bar smoothly to x = tabWidth * 6; for example, 120 px tabs give 720 px.
 */
package com.example.examda.module.newQuesBank.activity;

/**
 * 将选项卡栏滚动到第 6 个选项卡宽度处
 */
class ScrollRunnable implements Runnable {
    final NQ10_DailyExerciseActivity activity;

    ScrollRunnable(NQ10_DailyExerciseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tabScrollView.smoothScrollTo(activity.tabWidth * 6, 0);
    }
}
