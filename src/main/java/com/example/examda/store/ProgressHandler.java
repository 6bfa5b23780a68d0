/*
 * Handles DownloadThread's messages on the thread whose Looper it was created on. what=1 moves the
 * progress bar and percent label; what=2 installs the APK at owner.apkPath and closes the dialog;
 * what=3 closes the dialog and shows the error text with a button wired to RetryClickListener.
 */
package com.example.examda.store;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class ProgressHandler extends Handler {
	final UpdateDialog owner;
	private final ProgressBar progressBar;
	private final TextView percentage;

	ProgressHandler(UpdateDialog owner, ProgressBar progressBar, TextView percentage) {
		this.owner = owner;
		this.progressBar = progressBar;
		this.percentage = percentage;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			this.progressBar.setProgress(msg.arg1);
			// The label is capped at "100%", while the bar gets the raw value.
			if (msg.arg1 > 100) {
				percentage.setText("100%");
			} else {
				percentage.setText(msg.arg1 + "%");
			}
			break;
		case 2:
			owner.installApk(owner.context, owner.apkPath);
			owner.dialog.dismiss();
			break;
		case 3:
			owner.dialog.dismiss();
			ConfirmDialog2.show(owner.context, R.string.title_checkversion, (String) msg.obj, R.string.button_isee, new RetryClickListener(this));
			break;
		default:
			break;
		}
	}
}
