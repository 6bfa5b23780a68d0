/*
 * Loads an audio source into the owning activity's shared player when the message handler calls
 * back, then tells the activity's result handler that loading is done. The task only reads the
 * activity's player and handlers and does not own them. The source is either a local path or a
 * remote address, and the constructor's flag chooses which.
 */
package com.example.examda.module.quesBank.activity;

import android.net.Uri;
import android.os.Message;
import android.util.Log;
import com.bravoza.library.methods.networking.MessageHandler;

class AudioPrepareTask extends MessageHandler {
	private final boolean isLocalPath;
	private final int index;
	private final String source;

	final Q18_DoExcise activity;

	AudioPrepareTask(Q18_DoExcise activity,boolean isLocalPath, String source, int index) {
        this.activity = activity;
		this.isLocalPath = isLocalPath;
		this.source = source;
		this.index = index;
	}

	@Override
	public Message createMessage() {
		Message message = new Message();
		message.what = 3;
		return message;
	}

	@Override
	public void onProgress(Message message) {
		try {
			// With no player on the activity, nothing happens and no result message is sent.
			if (activity.player != null) {
				activity.player.reset();
				activity.player.setAudioStreamType(3);
				// A remote source is parsed into a Uri and opened through the activity's context,
				// while a local source is passed as a plain path.
				if (!this.isLocalPath) {
					Uri uri = Uri.parse(this.source);
					activity.player.setDataSource(this.activity.activity, uri);
				} else {
					activity.player.setDataSource(this.source);
				}
				activity.player.prepare();
				// The listener is attached only after the blocking prepare() call has returned.
				activity.player.setOnPreparedListener(new AudioPreparedListener2(this.activity,this.index));
				// This is reached only if prepare() succeeds; any exception before it is logged
				// and the message is skipped.
				this.activity.resultHandler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			Log.v("audioPlay", "mediaPlayer play error");
		}
	}

	@Override
	public void handleSuccess(Message message) {
		// Success and error both run the same load, so the result of the message itself is
		// ignored.
		onProgress(message);
	}

	@Override
	public void handleError(Message message) {
		onProgress(message);
	}

	@Override
	public void onFinish() {
	}
}
