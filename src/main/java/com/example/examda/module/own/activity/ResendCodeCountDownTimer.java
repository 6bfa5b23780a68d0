/*
 * Countdown shown on the o02_submit button. Each tick writes the whole seconds left with an 'S'
 * suffix and disables the button. onFinish restores the request-code label and enables the button
 * again.
 */
package com.example.examda.module.own.activity;

import android.os.CountDownTimer;
import android.widget.Button;

import com.example.examda.R;

/**
 * Spec: 注册时点击发送验证码按钮时显示的计时操作<br />
 */
class ResendCodeCountDownTimer extends CountDownTimer {

	final O02_UserRegisterActivity activity;

	public ResendCodeCountDownTimer(O02_UserRegisterActivity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		Button resendCodeButton = (Button) activity.findViewById(R.id.o02_submit);
		resendCodeButton.setText(R.string.requestCode);
		resendCodeButton.setClickable(true);
		activity.setButtonEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		Button resendCodeButton = (Button) activity.findViewById(R.id.o02_submit);
		// Integer division truncates, so 59,400 ms left shows as 59S.
		resendCodeButton.setText(String.valueOf(millisUntilFinished / 1000) + "S");
		resendCodeButton.setClickable(false);
		activity.setButtonEnabled(false);
	}
	
}
