/*
 * Clickable span laid over an embedded image; a tap opens the image viewer with the image's source
 * string and the activity's default display.
 */
package com.example.examda.module.quesBank.activity;

import android.text.style.ClickableSpan;
import android.view.View;

import com.example.examda.view.dialog.ImageViewer;

class ImageClickSpan2 extends ClickableSpan
{
	final QuestionFragment fragment;
	private String imageUrl;

	ImageClickSpan2(QuestionFragment fragment, String url){
		this.fragment = fragment;
		imageUrl = url;
	}

	@Override
	public void onClick(View widget){
		ImageViewer.show(fragment.getActivity(), imageUrl, fragment.getActivity().getWindowManager().getDefaultDisplay());
	}
}
