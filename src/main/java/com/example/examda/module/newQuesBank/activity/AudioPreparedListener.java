/*
 * Starts audio playback once the activity's media player is prepared, seeks to the given start
 * position, and shows the total length as mm:ss or hh:mm:ss in the activity's view. It writes the
 * duration back into the activity's duration field, first in milliseconds for the progress bar
 * maximum and then in seconds.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 音频文件播放准备监听器
 */
final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    final NQ09_ExamModeActivity activity;

    /**
     * Offset in milliseconds passed to seekTo; zero or a negative value plays from the start.
     */
    private int startPosition;

    public AudioPreparedListener(NQ09_ExamModeActivity activity,
            int startPosition) {
        super();
        this.activity = activity;
        this.startPosition = startPosition;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.mediaPlayer.start();
        if (startPosition > 0) {
            activity.mediaPlayer.seekTo(startPosition);
        } else {
            activity.mediaPlayer.seekTo(0);
        }
        // The progress bar maximum gets this millisecond value before it is turned into seconds
        // below, so the bar and the player position use the same unit.
        activity.duration = activity.mediaPlayer.getDuration(); // 播放时长
        if (activity.progressBar != null) {
            activity.progressBar.setMax(activity.duration); // 设置播放器滚动条最大值
        }

        // 计算时分秒
        activity.duration = activity.duration / 1000;
        // After the division above, duration holds seconds. For example, 3725 s gives hours 1,
        // minutes 62 (reduced to 2 by the modulo) and seconds 5, shown as 01:02:05; 125 s has no
        // hours and shows 02:05.
        int hours, minutes, seconds;
        hours = activity.duration / 3600;
        minutes = activity.duration / 60;
        seconds = activity.duration % 60;
        minutes = minutes % 60;

        TextView timeTextView = (TextView) activity
                .findViewById(R.id.nq09_play_button);
        if (timeTextView != null) {
            String ts = "";
            if (hours == 0) {
                ts = String.format("%02d:%02d", minutes, seconds);
            } else {
                ts = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            }
            timeTextView.setText(ts);
            timeTextView.setVisibility(View.VISIBLE);
        }
    }
}
