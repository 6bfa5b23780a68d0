/*
 * Handles a tap on one chapter row, using the URL, group index and child index captured when
 * EpisodeListAdapter bound that row. A null or empty URL only shows the no-authority toast.
 * Otherwise, a row other than the current one becomes the player's selection: its URL and indices
 * are written to the shared player, its title is shown, and handler messages are posted to start
 * the switch.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.play.model.PlayItem;
import com.bravoza.library.methods.util.ToastUtil;

class EpisodeClickListener implements View.OnClickListener {
	final EpisodeListAdapter adapter;
	private final String videoId;
	private final int groupIndex;
	private final int childIndex;

	EpisodeClickListener(EpisodeListAdapter episodelistadapter, String videoId, final int groupIndex,
			final int childIndex) {
		adapter = episodelistadapter;
		this.videoId = videoId;
		this.groupIndex = groupIndex;
		this.childIndex = childIndex;
	}

	@Override
	public void onClick(View view) {
		if (videoId == null || videoId.equals(""))
			ToastUtil.show(adapter.video.activity, adapter.video.getResources().getString(R.string.videoplay_no_authority));
		else if (adapter.video.groupIndex != groupIndex || P01_SurfaceViewPlayVideo.chapterIndex != childIndex) {
			adapter.notifyDataSetChanged();
			adapter.video.videoUrl = videoId;
			adapter.video.groupIndex = groupIndex;
			P01_SurfaceViewPlayVideo.chapterIndex = childIndex;
			adapter.video.chapterTitleText
					.setText(((PlayItem) ((PlayItem) adapter.video.playlist.get(adapter.video.groupIndex)).getChildren().get(P01_SurfaceViewPlayVideo.chapterIndex))
							.getDisplayName());
			// Removing first means no earlier message 17 is left queued next to the new one.
			adapter.video.handler.removeMessages(17);
			adapter.video.handler.sendEmptyMessage(17);
			adapter.video.sourceType = "1";
			adapter.video.sendMessageWhat(23);
		}
	}
}
