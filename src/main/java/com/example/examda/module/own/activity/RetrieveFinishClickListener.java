/*
 * Closes the recovery screen whatever the step. RetrievePasswordTask attaches it to the dialog
 * shown for step 4.
 */
package com.example.examda.module.own.activity;

import android.view.View;

/**
 * Spec: 重置密码成功后的“确定”按钮点击监听类<br />
 */
class RetrieveFinishClickListener implements View.OnClickListener {

	final RetrievePasswordTask owner;

	RetrieveFinishClickListener(RetrievePasswordTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.finish();
	}
	
}
