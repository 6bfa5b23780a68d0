/*
 * Loads one audio source into the activity's shared MediaPlayer as a MessageHandler task.
 * createMessage returns a bare message, and handleSuccess and handleError both forward to
 * onProgress, so the player is set up whichever result the task reports. onProgress resets the
 * player, sets the source, records the path in activity.lastPath, prepares synchronously and posts
 * what 1 to activity.playHandler.
 */
package com.example.examda.module.newQuesBank.activity;

import android.net.Uri;
import android.os.Message;
import android.util.Log;

import com.bravoza.library.methods.networking.MessageHandler;

class AudioPlayTask2 extends MessageHandler {
    private final boolean       isPath;
    private final String        path;
    private final int           startPosition;
    final NQ09_ExamModeActivity activity;

    AudioPlayTask2(NQ09_ExamModeActivity activity2, boolean isPath, String path,
            int startPosition) {
        this.activity = activity2;
        this.isPath = isPath;
        this.path = path;
        this.startPosition = startPosition;
    }

    @Override
    public Message createMessage() {
        Message message = new Message();
        message.what = 3;
        return message;
    }

    @Override
    public void handleSuccess(Message resultMessage) {
        onProgress(resultMessage);
    }

    @Override
    public void handleError(Message resultMessage) {
        onProgress(resultMessage);
    }

    @Override
    public void onProgress(Message resultMessage) {
        try {
            // Without a player nothing is set up and lastPath keeps its old value.
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.reset();
                activity.mediaPlayer.setAudioStreamType(3);
                // When isPath is false, path is parsed as a Uri and resolved with
                // activity.activity as the Context; when it is true, path is passed as a file
                // path.
                if (!isPath) {
                    Uri uri = Uri.parse(path);
                    activity.mediaPlayer.setDataSource(
                            activity.activity, uri);
                } else {
                    activity.mediaPlayer.setDataSource(path);
                }
                
                activity.lastPath = path;
                activity.mediaPlayer.prepare();
                activity.mediaPlayer.setOnPreparedListener(new AudioPreparedListener(
                        activity, startPosition));
                activity.playHandler.sendEmptyMessage(1);
            }
        } catch (Exception ioException) {
            Log.v("audioPlay", "mediaPlayer play error");
        }
    }

    @Override
    public void onFinish() {
    }
}
