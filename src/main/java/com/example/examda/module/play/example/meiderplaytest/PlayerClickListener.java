/*
 * Routes clicks on the player's controls by comparing the clicked view with the player's button
 * fields. The ask and note buttons depend on studyType: when it is 1 they post a delayed handler
 * message that opens a screen, and any other value only shows a toast. The download button
 * enqueues the current chapter unless it is already queued or done. Any exception is printed and
 * swallowed.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadService;
import com.example.examda.module.play.model.PlayItem;
import com.bravoza.library.methods.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class PlayerClickListener implements View.OnClickListener {

	final P01_SurfaceViewPlayVideo player;

	PlayerClickListener(P01_SurfaceViewPlayVideo surfaceViewPlayVideo) {
		player = surfaceViewPlayVideo;
	}

	@Override
	public void onClick(View paramView) {
		try {
			if (paramView == player.shareButton) {
				// shareButton posts what 5, which PlayerHandler turns into P03_MeidiaNoteActivity.
				// The delay is 1000 ms while seeking is set and 300 ms otherwise.
				if (player.studyType == 0) {
					ToastUtil.show(player.activity, player.getResources().getString(R.string.video_exception_1));
				} else if (player.studyType == 1) {
					player.sendMessageWhat(17);
					if (P01_SurfaceViewPlayVideo.seeking)
						player.handler.sendEmptyMessageDelayed(5, 1000);
					else
						player.handler.sendEmptyMessageDelayed(5, 300);
				} else {
					ToastUtil.show(player.activity, player.getResources().getString(R.string.video_exception_3));
				}
			}
			if (paramView == player.moreButton) {
				if (player.studyType == 0) {
					ToastUtil.show(player.activity, player.getResources().getString(R.string.video_exception_4));
				} else if (player.studyType == 1) {
					// The current chapter is child chapterIndex of group groupIndex. The group's
					// own chapterId is used together with the child's to identify the download.
					PlayItem localPlayItem1 = (PlayItem) ((PlayItem) player.playlist
							.get(player.groupIndex)).getChildren().get(
							P01_SurfaceViewPlayVideo.chapterIndex);
					// If the chapter is already queued or completed for this course, teacher,
					// group and chapter, only a toast is shown and nothing is enqueued again.
					if ((player.isDownloadQueued(
							localPlayItem1.getCourseId(),
							localPlayItem1.getTeacherId(),
							((PlayItem) player.playlist
									.get(player.groupIndex)).getChapterId(),
							localPlayItem1.getChapterId()))
							|| (player.isDownloadCompleted(
									localPlayItem1.getCourseId(),
									localPlayItem1.getTeacherId(),
									((PlayItem) player.playlist
											.get(player.groupIndex))
											.getChapterId(), localPlayItem1
											.getChapterId()))) {
						ToastUtil.show(player.activity,
								player.getResources().getString(
										R.string.video_exception_4));
					} else {
						// A one-item list is built from the child's fields plus the group's name
						// and id, then handed to DownloadService with the player as context.
						List<DownloadMovieItem> localList = new ArrayList<DownloadMovieItem>();
						localList.add(new DownloadMovieItem(localPlayItem1
								.getChapterId(), localPlayItem1
								.getDisplayName(),
								((PlayItem) player.playlist
										.get(player.groupIndex))
										.getDisplayName(),
								((PlayItem) player.playlist
										.get(player.groupIndex))
										.getChapterId(), localPlayItem1
										.getCourseId(), localPlayItem1
										.getCourseName(), localPlayItem1
										.getTeacherId(), localPlayItem1
										.getTeacherName(), localPlayItem1
										.getYearTh(), localPlayItem1
										.getOrder(), Integer.valueOf(4),
								localPlayItem1.getUrl()));
						DownloadService.enqueue(player, localList);
						ToastUtil.show(player.activity,
								player.getResources().getString(
										R.string.video_exception_5));
					}
				} else {
					ToastUtil.show(player.activity, player.getResources().getString(R.string.video_exception_3));
				}
			}
			// noteButton posts what 4, which opens P02_MeidiaAskActivity, using the same
			// seeking-dependent delay.
			if (paramView == player.noteButton) {
				if (player.studyType == 0) {
					ToastUtil.show(player.activity, player.getResources().getString(R.string.video_exception_2));
				} else if (player.studyType == 1) {
					player.sendMessageWhat(17);
					if (P01_SurfaceViewPlayVideo.seeking)
						player.handler.sendEmptyMessageDelayed(4, 1000);
					else
						player.handler.sendEmptyMessageDelayed(4, 300);
				} else {
					ToastUtil.show(player.activity, player.getResources().getString(R.string.video_exception_3));
				}
			}
			// Removing the pending 17 before posting keeps a single hide timer, so the controls
			// hide controlsHideDelay after the latest click.
			if (paramView == player.chapterList) {
				player.handler.removeMessages(17);
				player.handler.sendEmptyMessageDelayed(17, P01_SurfaceViewPlayVideo.controlsHideDelay);
			}
			if (paramView == player.lockButton) {
				player.finish();
			}
			if (paramView == player.playPauseButton) {
				// The toggle needs a prepared, non-null MediaPlayer; after ErrorListener clears
				// prepared, taps do nothing.
				if ((player.prepared) && (player.mediaPlayer != null)) {
					if (player.mediaPlayer.isPlaying())
						player.pausePlayback();
					else
						player.resumePlayback();
				}
			}
			if (paramView == player.fullscreenButton) {
				// fullscreenButton sends 21, which PlayerHandler maps to playPrevious.
				player.sendMessageWhat(21);
			}
			if (paramView == player.previousButton) {
				if (player.prepared) {
					// previousButton, when prepared, sends 20, which PlayerHandler maps to
					// playNext.
					player.sendMessageWhat(20);
				}
			}
			// speedButton opens the list only while finishRequested is false. Setting the flag
			// true lets the handler's 17 branch slide the list out and clear the flag.
			if (paramView == player.speedButton && !player.finishRequested) {
				player.handler.removeMessages(17);
				player.handler.sendEmptyMessageDelayed(17, P01_SurfaceViewPlayVideo.controlsHideDelay);
				player.chapterList.setVisibility(View.VISIBLE);
				player.bottomBar.setVisibility(View.GONE);
				player.chapterList.setAnimation(player.slideInAnimation);
				player.chapterList.startAnimation(player.slideInAnimation);
				player.finishRequested = true;
			}
			if (paramView == player.chapterList) {
				player.handler.removeMessages(17);
				player.handler.sendEmptyMessageDelayed(17, P01_SurfaceViewPlayVideo.controlsHideDelay);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
