/*
 * Runs the startup work for the access screen. createMessage replays the saved login and checks
 * for an update, then onProgress picks the next screen and closes this one. Both handleError and
 * handleSuccess end in onProgress, so navigation happens whatever the result, and onStart may
 * first wait one second when no network is available.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.api.AccountApi;
import com.example.examda.store.PreferenceStore;
import com.bravoza.library.methods.util.NetworkChecker;
import com.bravoza.library.methods.networking.MessageHandler;

class AccessAsyncTask extends MessageHandler {
	final E01_AccessActivity activity;
	
	AccessAsyncTask(E01_AccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public Message createMessage() {
		// The stored user name is also the key for its saved value, and an empty value skips both
		// login branches.
		PreferenceStore store = new PreferenceStore(activity.activity);
		// Log in again with the stored account or third-party credentials
		if (store.getLoginUserType().equals("ZHANGHAO")
				&& !store.getValue(store.getLoginUser()).equals("")) {
			new AccountApi().login(activity.activity,
					store.getLoginUser(),
					store.getValue(store.getLoginUser()));
		} else if (!store.getLoginUserType().equals("")
				&& !store.getValue(store.getLoginUser()).equals("")) {
			// Any other non-empty login type goes through the third-party login, which also sends
			// the stored union id, province and city.
			new AccountApi().oauthLogin(activity.activity,
					store.getLoginUser(),
					store.getValue(store.getLoginUser()),
					store.getLoginUserType(),
                    store.getLoginUnionId(),
					store.getLoginProvince(),
					store.getLoginCity());
		}

		// This runs even when no login was attempted; the login results are not kept, and an empty
		// Message is returned.
		new AccountApi().checkUpdate(activity.activity);
		return new Message();
	}

	@Override
	public void onStart() {
		// Without a network connection, keep the splash screen up a little longer
		if (!new NetworkChecker().isNetworkAvailable(activity.activity)) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {

			}
		}
	}

	@Override
	public void onProgress(Message msg) {
		Intent intent;

		// The checks run in order and the first match wins, so a changed version shows the welcome
		// pages before any missing mark or area is considered.
		if (new PreferenceStore(activity.activity).isVersionChanged()) {
			intent = new Intent(activity.activity, E02_WelcomeActivity.class);
		} else if (activity.dataManager.isMarksMissing(activity.activity)) {
			intent = new Intent(activity.activity, E10_SelectClustersActivity.class);
			intent.putExtra("type", 0);
		} else if (activity.dataManager.isAreaMissing(activity.activity)) {
			intent = new Intent(activity.activity, E11_SelectCityActivity.class);
			intent.putExtra("type", 0);
		} else {
			intent = new Intent(activity.activity, E03_HomeActivity.class);
		}

		activity.startActivity(intent);
		// Finishing keeps this screen off the back stack, so Back from the next screen does not
		// return here.
		activity.finish();
	}

	@Override
	public void handleError(Message msg) {
		onProgress(msg);
	}

	@Override
	public void handleSuccess(Message msg) {
		handleError(msg);
	}
}
