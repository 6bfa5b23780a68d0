/*
 * Rebuilds the owning fragment's parsed description so each embedded image also carries a click
 * span, then shows the result in descriptionView. QuestionPageFragment sets its description field
 * before sending message 0. handleMessage ignores the message itself and reads that shared field.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;

/**
 * 处理试题描述的Handler
 * 
 */
class DescriptionHandler extends Handler {

	final QuestionPageFragment owner;

	DescriptionHandler(QuestionPageFragment questionpagefragment) {
		super();
		owner = questionpagefragment;
	}

	@Override
	public void handleMessage(Message msg) {
		int textLength;
		SpannableStringBuilder s;
		// A null description becomes an empty string, which is not a SpannableStringBuilder, so
		// the view is left untouched.
		CharSequence spacesInToCase = owner.description != null ? owner.description : "";
		if (spacesInToCase instanceof SpannableStringBuilder) {
			textLength = spacesInToCase.length();
			s = (SpannableStringBuilder) spacesInToCase;
			ImageSpan[] spans = s.getSpans(0, textLength, ImageSpan.class);
			SpannableStringBuilder builder = new SpannableStringBuilder(spacesInToCase);

			// clearSpans drops every copied span. Only the image spans are added back below, each
			// paired with an ImageClickSpan4 over the same start and end, so tapping an image
			// opens it.
			builder.clearSpans();
			for (ImageSpan span : spans) {
				ClickableSpan clickable = new ImageClickSpan4(owner, span.getSource());

				builder.setSpan(clickable, s.getSpanStart(span), s.getSpanEnd(span),

				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

				builder.setSpan(span, s.getSpanStart(span), s.getSpanEnd(span),

				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			owner.descriptionView.setText(builder);

		}
	}
}
