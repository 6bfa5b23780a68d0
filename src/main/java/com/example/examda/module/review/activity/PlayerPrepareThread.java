/*
 * Prepares the activity's media player off the main thread. It resets the player, sets the chapter
 * url and surface, installs a PlayerPreparedListener that carries the seek position, and then
 * calls the blocking prepare.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

class PlayerPrepareThread extends Thread {
    final R27_CourseDetailsActivity activity;
    int seekPosition = 0;

    public PlayerPrepareThread(R27_CourseDetailsActivity activity, int seek) {
        this.activity = activity;
        seekPosition = seek;
    }

    @Override
    public void run() {
        try {
            activity.mediaPlayer.reset();// 重置播放器
            activity.mediaPlayer.setDataSource(activity.chapterUrl);
            activity.mediaPlayer.setDisplay(activity.videoSurface.getHolder());
            activity.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
            activity.mediaPlayer.prepare();// 缓冲
        } catch (Exception e) {
            Message message = new Message();
            message.what = 2;
            activity.progressHandler.sendMessage(message);
        }
    }
}
