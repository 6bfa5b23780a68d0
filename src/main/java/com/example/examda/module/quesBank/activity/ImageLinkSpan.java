/*
 * Clickable span laid over an inline image. A tap opens the image's source URL in ImageViewer,
 * sized to the default display of the fragment's activity, so the fragment must still be attached.
 */
package com.example.examda.module.quesBank.activity;

import android.text.style.ClickableSpan;
import android.view.View;

import com.example.examda.view.dialog.ImageViewer;

class ImageLinkSpan extends ClickableSpan {

		final QuestionFragment2 fragment;
		private String url;

		ImageLinkSpan(QuestionFragment2 fragment, String url) {
			super();
			this.fragment = fragment;
			this.url = url;
		}

		@Override
		public void onClick(View widget) {
			ImageViewer.show(fragment.getActivity(), this.url,fragment.getActivity().getWindowManager().getDefaultDisplay());
		}
	}
