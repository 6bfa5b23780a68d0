/*
 * Keeps seekBar and audioPosition in step with the activity's MediaPlayer through messages that
 * the handler schedules for itself.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;

class MediaProgressHandler extends Handler {
    final NQ04_ExerciseModeActivity activity;

    MediaProgressHandler(NQ04_ExerciseModeActivity activity) {
        this.activity = activity;
    }

    // 1: refresh the progress every second, 2: seek to the position in obj
    @Override
    public void handleMessage(Message mes) {
        if (mes.what == 1) {
            if (activity.mediaPlayer != null) {
                    activity.audioPosition = activity.mediaPlayer.getCurrentPosition();
                    activity.seekBar.setProgress(activity.audioPosition);
                    // In this handler the loop ends only when mediaPlayer is null at the moment a
                    // message arrives.
                    activity.progressHandler.sendEmptyMessageDelayed(1, 1000);
            }
        } else if (mes.what == 2) {
                // obj must be a boxed Integer, which the cast unboxes.
                int position = (int) mes.obj;
                if (activity.mediaPlayer == null) {
                    return;
                }
                activity.mediaPlayer.seekTo(position);
                activity.seekBar.setProgress(activity.mediaPlayer.getCurrentPosition());
                // A player that is not playing is handed to playAudio with the sought position and
                // audioUrl.
                if (activity.mediaPlayer != null && !activity.mediaPlayer.isPlaying()) {
                    activity.playAudio(position, activity.audioUrl, false);
                }
        }
    }
}
