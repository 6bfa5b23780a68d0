/*
 * Handles clicks on an audio button, toggling between pausing the activity's player and loading
 * its audio, and swaps the button's icon to match.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.ImageView;
import com.example.examda.util.TextHelper;
import com.bravoza.library.methods.util.ToastUtil;

class AudioToggleListener implements View.OnClickListener {
	private final boolean autoPlay;
	private final ImageView imageView;

	final Q18_DoExcise activity;

	AudioToggleListener(Q18_DoExcise activity, ImageView imageView, boolean autoPlay) {
        this.activity = activity;
		this.imageView = imageView;
		this.autoPlay = autoPlay;
	}

	@Override
	public void onClick(View view) {
		// With no audio URL, a toast is shown and nothing else happens.
		if (this.activity.audioUrl == null) {
			ToastUtil.show(this.activity.activity, this.activity.getString(2131100460));
			return;
		}
		// Cached local paths are mapped back to the remote image host.
		if (!this.activity.audioUrl.startsWith("http") && this.activity.audioUrl.contains("/imgcache")) {
			// This overwrites the activity's own field, so the rewrite is done once and later
			// clicks start from the remote URL.
			this.activity.audioUrl = TextHelper.replaceAllLiteral(this.activity.audioUrl, "/imgcache/", "http://media.example/");
		}
		// A playing player is paused. A missing or idle player leads to loadPage with the stored
		// duration, URL and this button's autoPlay flag.
		if ((this.activity.player != null) && (this.activity.player.isPlaying())) {
			this.activity.pauseAudio();
			this.imageView.setImageDrawable(this.activity.getResources().getDrawable(2130837514));
		} else {
			this.activity.loadPage(this.activity.mediaDuration , this.activity.audioUrl, this.autoPlay);
			this.imageView.setImageDrawable(this.activity.getResources().getDrawable(2130837511));
		}
	}
}
