/*
 * Handler that, on any message, scrolls PopupInit's scroll view to the bottom and then asks the
 * input method to show the keyboard for its input field; the message content is not read.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

class ScrollAndShowKeyboardHandler extends Handler {
	final PopupInit	popupInit;

	ScrollAndShowKeyboardHandler(PopupInit popupInit) {
		this.popupInit = popupInit;
	}

	@Override
	public void handleMessage(Message msg) {
		popupInit.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
		InputMethodManager imm = (InputMethodManager) popupInit.input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(popupInit.input, 0);
	}
}
