/*
 * Click span laid over an image in a question's description or analysis. A click opens ImageViewer
 * in the owning fragment's activity with the image's source string and the default display.
 */
package com.example.examda.module.quesBank.activity;

import android.text.style.ClickableSpan;
import android.view.View;

class ImageClickSpan4 extends ClickableSpan {

	private String imageUrl;

	final QuestionPageFragment owner;

	ImageClickSpan4(QuestionPageFragment questionpagefragment, String s) {
		super();
		owner = questionpagefragment;
		imageUrl = s;
	}

	@Override
	public void onClick(View v) {
		com.example.examda.view.dialog.ImageViewer.show(owner.getActivity(),
				imageUrl, owner.getActivity().getWindowManager().getDefaultDisplay());
	}
}
