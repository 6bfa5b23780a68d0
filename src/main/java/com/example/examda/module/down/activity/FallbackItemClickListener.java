/*
 * Click handler for a download row that has nothing left to do. It only shows a toast with the
 * downloaded message, using the adapter's context.
 */
package com.example.examda.module.down.activity;

import android.view.View;

import com.example.examda.R;
import com.bravoza.library.methods.util.ToastUtil;

/**
 * A finished task (state 6) has nothing left to start or pause; a tap only says it is downloaded.
 */
class FallbackItemClickListener implements View.OnClickListener {

	final DownloadListAdapter adapter;

	FallbackItemClickListener(DownloadListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		ToastUtil.show(adapter.context, adapter.context.getString(R.string.video_is_down));
	}
}
