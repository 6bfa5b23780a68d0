/*
 * Sends the dialog's typed text back to the activity that started the dialog for a result.
 */
package com.example.examda.module.consult.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bravoza.library.methods.util.ToastUtil;

/**
 * Returns the typed text as "edittext"; empty text is not sent.
 */
class DialogConfirmClickListener implements View.OnClickListener {
	final DialogActivity activity;

	DialogConfirmClickListener(DialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.inputEditText.getText().toString().trim();
		// The text is trimmed first, so input of only spaces counts as empty: a toast shows and
		// the dialog stays open.
		if (text.equals("")) {
			ToastUtil.show(activity.activity, "请输入内容");
			return;
		}
		Intent data = new Intent();
		data.putExtra("edittext", text);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
