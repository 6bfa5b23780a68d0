/*
 * MediaPlayer completion listener that shows a toast from a string resource when playback ends and
 * does nothing else to the player.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;

import com.bravoza.library.methods.util.ToastUtil;

class PlaybackCompletionListener2 implements MediaPlayer.OnCompletionListener {
    final NQ09_ExamModeActivity activity;

    PlaybackCompletionListener2(NQ09_ExamModeActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        ToastUtil.show(activity.activity,
                activity.getString(2131100457));
    }

}
