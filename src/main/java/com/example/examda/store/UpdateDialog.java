/*
 * Runs an in-app update. The constructor takes the download URL, builds the APK path from the
 * version and decides forceUpdate. show opens a progress dialog that cannot be cancelled and
 * starts DownloadThread with a ProgressHandler. When the download finishes, the handler calls
 * installApk, which opens the system installer for the file; cancelling or an error calls
 * closeUpdate instead. forceUpdate sets the cancel button's label and decides whether closeUpdate
 * calls initHandler or clears the stored system version.
 */
package com.example.examda.store;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.AppVersion;
import com.example.examda.view.dialog.ConfirmDialog2;

import java.io.File;

public class UpdateDialog {

	Dialog dialog;
	String downloadUrl;
	String apkPath;
	boolean cancelled = false;
	private Boolean forceUpdate = false;
	Context context;
	/**
	 * Shared with DownloadThread, which creates this folder before writing the APK into it.
	 */
	static final String apkDir = new com.bravoza.library.methods.util.NetworkChecker().getStoragePath() + "/.233/233/APK";

	public UpdateDialog(Context context, AppVersion appVersion) {
		super();
		this.context = context;
		downloadUrl = appVersion.getUpdateAddress();
		// Version "2.1" gives apkDir + "/2.1.apk", the file DownloadThread writes and installApk
		// opens.
		apkPath = apkDir + "/" + appVersion.getVersion() + ".apk";
		// The update is forced when the app version's force value is at least the stored version
		// code: 12 against 10 is forced, 9 against 10 is not.
		forceUpdate = appVersion.getForceUpdate() >= new PreferenceStore(context).getVersionCode();
	}

	final void installApk(Context context, String apkPath) {
		UserSession.getInstance().setSystemVersion(this.context, null);
		try {
			File file = new File(apkPath);
			if (file.exists()) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
				context.startActivity(intent);
				UserSession.getInstance().initHandler(this.context);
			}
		} catch (Exception e) {
			ConfirmDialog2.show(this.context, R.string.title_checkversion, this.context.getString(R.string.error_install_version_update), R.string.button_isee,
					new CloseClickListener(this));
		}
	}

	private void startDownload(View view) {
		ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.item_progressbar);
		TextView percentage = (TextView) view.findViewById(R.id.textview_speed);
		Handler handler = new ProgressHandler(this, progressBar, percentage);
		DownloadThread downloader = new DownloadThread(this, handler);
		downloader.start();
	}

	final void closeUpdate() {
		if (forceUpdate) {// 如果强制更新
			UserSession.getInstance().initHandler(context);
		} else {
			UserSession.getInstance().setSystemVersion(context, null);
		}
	}

	private void showDialog() {
		View downloadView = LayoutInflater.from(context).inflate(R.layout.log11_progress, null);
		dialog = new Dialog(context, R.style.SelectionDialog);
		dialog.setContentView(downloadView);
		// Neither an outside touch nor the back key closes the dialog, so it ends only through the
		// button or ProgressHandler.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		TextView textView = (TextView) downloadView.findViewById(R.id.textview_name);
		Button buttonCancel = (Button) downloadView.findViewById(R.id.button_pause);
		textView.setText(R.string.downloading);
		buttonCancel.setText(forceUpdate ? R.string.button_closeapp : R.string.button_cancel);
		buttonCancel.setOnClickListener(new CancelClickListener(this));
		dialog.show();
		// The download starts only after the dialog is shown, so progress messages have visible
		// views to update.
		startDownload(downloadView);
	}

	public void show() {
		showDialog();
	}

}
