/*
 * Audio progress handler. What 1 copies the player's current position into activity.audioIndex and
 * the progress bar, then queues what 1 on activity.playHandler one second later. What 2 seeks to
 * the position in obj and, if the player is then not playing, calls playAudio from that position
 * with currentPath.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;

class UiHandler extends Handler {
    final NQ09_ExamModeActivity activity;
    
    UiHandler(NQ09_ExamModeActivity paramActivity) {
        this.activity = paramActivity;
    }
    
    @Override
    public void handleMessage(Message paramMessage) {
        if (paramMessage.what == 1) {
            if (activity.mediaPlayer != null) {
                this.activity.audioIndex = this.activity.mediaPlayer.getCurrentPosition();
                this.activity.progressBar.setProgress(activity.audioIndex);
                this.activity.playHandler.sendEmptyMessageDelayed(1, 1000L);
            }
        } else if (paramMessage.what == 2) {
            int progress = (Integer) paramMessage.obj;
            // A null player drops the seek; obj must be an Integer.
            if (this.activity.mediaPlayer == null) {
                return;
            }
            this.activity.mediaPlayer.seekTo(progress);
            this.activity.progressBar.setProgress(this.activity.mediaPlayer.getCurrentPosition());
            
            if ((this.activity.mediaPlayer != null)
                    && (!this.activity.mediaPlayer.isPlaying())) {
                activity.playAudio(progress,
                        this.activity.currentPath, false);
            }
        }
    }
}
