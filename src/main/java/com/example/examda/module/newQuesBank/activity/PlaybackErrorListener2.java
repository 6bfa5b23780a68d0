/*
 * MediaPlayer error listener that reports every error as unhandled by returning false, so
 * MediaPlayer then calls its completion listener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;

class PlaybackErrorListener2 implements MediaPlayer.OnErrorListener {
    final NQ09_ExamModeActivity activity;

    PlaybackErrorListener2(NQ09_ExamModeActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

}
