/*
 * Runs on a background thread after a chapter finishes. It marks the player's data manager as
 * loaded, then sends a study log through NewsApi with the finished chapter's id and the player's
 * position written as a decimal string.
 */
package com.example.examda.module.play.example.meiderplaytest;

import com.example.examda.api.NewsApi;
import com.example.examda.module.play.model.PlayItem;

class PlayStatsRunnable implements Runnable {
	final VideoCompletionListener completionListener;

	PlayStatsRunnable(VideoCompletionListener videocompletionlistener) {
		completionListener = videocompletionlistener;
	}

	@Override
	public void run() {
		completionListener.video.dataManager.setDataLoaded(true);
		(new NewsApi()).addStudyLog(completionListener.video.activity, ((PlayItem) ((PlayItem) completionListener.video.playlist
				.get(completionListener.video.groupIndex))
				.getChildren().get(P01_SurfaceViewPlayVideo.chapterIndex))
				.getChapterId(), (new StringBuilder()).append(completionListener.video.position)
				.toString());
	}
}
