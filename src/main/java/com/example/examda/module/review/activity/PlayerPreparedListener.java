/*
 * Runs once the player is prepared. It hides the loading and playing views, starts playback, seeks
 * to 20 ms, shows the replay view and pauses. It then applies any saved seek and starts
 * progressTask on a new thread.
 */
package com.example.examda.module.review.activity;

import android.media.MediaPlayer;
import android.view.View;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final PlayerPrepareThread owner;

    PlayerPreparedListener(PlayerPrepareThread owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer arg0) {
        // 视频已经准备好
        owner.activity.loadingView.setVisibility(View.GONE);
        owner.activity.playingView.setVisibility(View.GONE);
        if (owner.activity.mediaPlayer != null) {
            owner.activity.mediaPlayer.start();
            owner.activity.mediaPlayer.seekTo(20);
            owner.activity.replayView.setVisibility(View.VISIBLE);

            owner.activity.mediaPlayer.pause();
            // 跳转播放
            if (owner.seekPosition > 0) {
                // A seek position of zero or less leaves the player at 20 ms.
                owner.activity.mediaPlayer.seekTo(owner.seekPosition);
            }
            new Thread(owner.activity.progressTask).start();
        }

    }
}
