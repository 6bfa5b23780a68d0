/*
 * Watches connectivity broadcasts. When a network is available it sets resumeOnStart. When none is
 * available and the source is remote, it schedules the handler's what 3, which pauses playback and
 * shows a dialog that finishes the player.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

class NetworkChangeReceiver extends BroadcastReceiver {

	final P01_SurfaceViewPlayVideo player;

	NetworkChangeReceiver(P01_SurfaceViewPlayVideo surfaceViewPlayVideo) {
		player = surfaceViewPlayVideo;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(
				"android.net.conn.CONNECTIVITY_CHANGE")) {
			player.connectivityManager = ((ConnectivityManager) player
					.getSystemService(Context.CONNECTIVITY_SERVICE));
			player.networkInfo = player.connectivityManager
					.getActiveNetworkInfo();
			if ((player.networkInfo != null)
					&& (player.networkInfo.isAvailable())) {
				player.networkInfo.getTypeName();
				player.resumeOnStart = true;
			} else {
				player.resumeOnStart = false;
				if (player.remoteSource) {
					// Any pending 3 is removed before a new one is posted 300 ms out, so a burst
					// of disconnect broadcasts produces a single dialog.
					player.handler.removeMessages(3);
					player.handler.sendEmptyMessageDelayed(3, 300);
				}
			}
		}
	}
}
