/*
 * Sets up the activity's shared MediaPlayer for a new audio source once the background message is
 * built, then starts the progress loop in progressHandler. The player is reset and given either a
 * parsed Uri or a plain path or URL, and lastAudioUrl records the source.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.AudioManager;
import android.net.Uri;
import android.os.Message;
import android.util.Log;

import com.bravoza.library.methods.networking.MessageHandler;

/**
 * Plays audio once the task finishes. Success and failure both go to onProgress(Message), so playback is
 * set up either way.
 */
class AudioPlayTask extends MessageHandler {
    final NQ04_ExerciseModeActivity activity;
    private final boolean isUrl;
    /**
     * When isUrl is false this is a URI string resolved against the activity's context; when true
     * it goes straight to the player as a path or URL.
     */
    private final String source;
    /**
     * Passed unchanged to MediaPreparedListener.
     */
    private final int seekPosition;

    AudioPlayTask(NQ04_ExerciseModeActivity activity, boolean isUrl, String source, int seekPosition) {
        this.activity = activity;
        this.isUrl = isUrl;
        this.source = source;
        this.seekPosition = seekPosition;
    }

    @Override
    public Message createMessage() {
        Message message = new Message();
        message.what = 3;
        return message;
    }

    @Override
    public void handleSuccess(Message message) {
        onProgress(message);
    }

    @Override
    public void handleError(Message message) {
        onProgress(message);
    }

    @Override
    public void onStart() {
    }

    // Prepares the player with the source and starts the progress updates
    @Override
    public void onProgress(Message message) {
        try {
            if (activity.mediaPlayer != null) {
                // reset() puts the player back to its idle state, so setDataSource can be called
                // again on a player that already held a source.
                activity.mediaPlayer.reset();
                activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                if (!isUrl) {
                    Uri songUri = Uri.parse(source);
                    activity.mediaPlayer.setDataSource(
                            activity.activity,
                            songUri
                    );
                } else {
                    activity.mediaPlayer.setDataSource(source);
                }
                activity.lastAudioUrl = source;
                activity.mediaPlayer.prepare();
                activity.mediaPlayer.setOnPreparedListener(new MediaPreparedListener(activity, seekPosition));
                // Message 1 makes MediaProgressHandler read the position and reschedule itself
                // every second.
                activity.progressHandler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            // A failure while setting the source or preparing ends here with a log line, before
            // the progress loop is started.
            Log.v("audioPlay", "mediaPlayer play error");
        }
    }
}
