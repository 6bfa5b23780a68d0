/*
 * Dispatches the player's messages by Message.what, posted by the listeners and the player. The
 * codes show the connection-lost dialog, open the ask or note screen at the current time, seek and
 * resume, open wireless settings, hide the controls, refresh the time text and move between
 * chapters. An outer catch prints any exception.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.play.model.PlayItem;
import com.example.examda.view.dialog.ConfirmDialog2;

import java.io.Serializable;

class PlayerHandler extends Handler {
	final P01_SurfaceViewPlayVideo player;

	PlayerHandler(P01_SurfaceViewPlayVideo surfaceViewPlayVideo) {
		player = surfaceViewPlayVideo;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		try {
			if (paramMessage.what == 3) {
				// what 3 pauses playback, then shows a dialog whose button finishes the player via
				// DialogFinishListener.
				player.pausePlayback();
				ConfirmDialog2.show(player, R.string.dialog_title, player
						.getResources().getString(R.string.video_exception_6),
						2131099810, new DialogFinishListener(this));
			} else if (paramMessage.what == 4) {
				if (this.player.prepared) {
					// what 4 runs only when prepared. The position is 0 without a MediaPlayer and
					// is sent as whole seconds, so 95400 ms becomes "95". It is passed with the
					// group's chapterId and the current child item.
					int currentPosition = 0;
					if (this.player.mediaPlayer != null) {
						currentPosition = this.player.mediaPlayer.getCurrentPosition();
					}
					Intent localIntent1 = new Intent(player,
							P02_MeidiaAskActivity.class);
					localIntent1.putExtra("ask_time", currentPosition / 1000 + "");
					localIntent1.putExtra("ChapterID",
							((PlayItem) player.playlist.get(player.groupIndex))
									.getChapterId());
					localIntent1.putExtra("ask_data", (Serializable) ((PlayItem) player.playlist.get(player.groupIndex)).getChildren().get(P01_SurfaceViewPlayVideo.chapterIndex));
					localIntent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					this.player.startActivity(localIntent1);
				}
			} else if ((paramMessage.what == 5) && (player.prepared)) {
				// what 5 builds the same three extras for P03_MeidiaNoteActivity.
				int currentPosition = 0;
				if (this.player.mediaPlayer != null) {
					currentPosition = this.player.mediaPlayer.getCurrentPosition();
				}
				Intent localIntent2 = new Intent(player,
						P03_MeidiaNoteActivity.class);
				localIntent2.putExtra("ask_time", currentPosition / 1000 + "");
				localIntent2.putExtra("ChapterID", ((PlayItem) player.playlist
						.get(player.groupIndex)).getChapterId());
				localIntent2.putExtra("ask_data", (Serializable) ((PlayItem) player.playlist
						.get(player.groupIndex)).getChildren().get(P01_SurfaceViewPlayVideo.chapterIndex));
				localIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				player.startActivity(localIntent2);
			}
			// This is a separate if chain, so codes 3 to 5 pass through it without matching.
			if (paramMessage.what == 6) {
				// what 6 ends a seek. seeking is cleared before resuming, so the click listener's
				// delays fall back to 300 ms.
				P01_SurfaceViewPlayVideo.seeking = false;
				player.resumePlayback();
			} else if (paramMessage.what == 7) {
				// what 7 seeks to lastProgress and restarts a single 1 s timer for what 6, so
				// repeated seeks resume once, a second after the last one.
				player.seekTo(player.lastProgress);
				player.handler.removeMessages(6);
				player.handler.sendEmptyMessageDelayed(6, 1000);
			} else if (paramMessage.what == 8) {
				player.seekTo(P01_SurfaceViewPlayVideo.savedStudyTime);
				// Reset to 0 after the seek so the saved study time is applied only once.
				P01_SurfaceViewPlayVideo.savedStudyTime = 0;
			} else if (paramMessage.what == 9) {
				// what 9 seeks to the long position cast to int, then resumes a second later
				// through what 6.
				player.seekTo((int) player.position);
				player.handler.removeMessages(6);
				player.handler.sendEmptyMessageDelayed(6, 1000);
			} else if (paramMessage.what == 16) {
				Intent localIntent2;
				// what 16 uses the wireless settings action above API level 10 and targets the
				// settings component directly on older releases.
				if (Build.VERSION.SDK_INT > 10) {
					localIntent2 = new Intent("android.settings.WIRELESS_SETTINGS");
				} else {
					localIntent2 = new Intent();
					localIntent2.setComponent(new ComponentName(
							"com.android.settings",
							"com.android.settings.WirelessSettings"));
					localIntent2.setAction("android.intent.action.VIEW");
				}
				player.startActivity(localIntent2);
			} else if (paramMessage.what == 17) {
				try {
					// what 17 hides the controls. If speedButton had opened the list, the list
					// slides out and finishRequested is reset so the next tap can open it again.
					if (player.finishRequested) {
						player.chapterList
								.setAnimation(player.slideOutAnimation);
						player.chapterList
								.startAnimation(player.slideOutAnimation);
						player.chapterList.setVisibility(View.GONE);
						player.finishRequested = false;
					}
					if (player.topBar.getVisibility() == 0) {
						player.topBar.setVisibility(View.GONE);
						player.bottomBar.setVisibility(View.GONE);
					}
					if (player.controlsFrame.getVisibility() == 0) {
						player.controlsFrame.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// controlsVisible is cleared even if hiding the views threw.
				player.controlsVisible = false;
			} else if (paramMessage.what == 18) {
				if (player.mediaPlayer != null) {
					try {
						// what 18 stores the raw millisecond position in retryCount for the
						// progress bar. Without a MediaPlayer, autoplay is cleared and retryCount
						// keeps its previous value.
						player.retryCount = player.mediaPlayer
								.getCurrentPosition();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					player.autoplay = false;
				}
				player.progressBar.setProgress(player.retryCount);
				// Converts to seconds and splits into h:m:s. For example, 3725000 ms gives 3725 s
				// and 62 min, so h is 1, m is 2 and s is 5, shown as "01:02:05/" plus currentId.
				player.retryCount /= 1000;
				int m = player.retryCount / 60;
				int h = m / 60;
				int s = player.retryCount % 60;
				m %= 60;
				String timeDuration = String.format("%02d:%02d:%02d", h, m, s);
				player.titleText.setText(timeDuration + "/"
						+ player.currentId);
				player.highlightTitle();
			} else if (paramMessage.what == 20) {
				player.playNext();
			} else if (paramMessage.what == 21) {
				player.playPrevious();
			} else if (paramMessage.what == 22) {
				// what 22 has no effect.
				if (!player.resumeOnStart) {
				}
			} else if (paramMessage.what == 23) {
				try {
					// what 23 starts the current chapter; PostMessageClickListener and
					// SurfaceCallback post it.
					player.playCurrent();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			int what = paramMessage.what;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
