/*
 * Makes inline images in question text tappable. For message 1 carrying a SpannableStringBuilder,
 * it copies the text, lays an ImageClickSpan over each ImageSpan, and shows the result in
 * contentText. Other text types and messages are ignored.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

class SpanImageHandler extends Handler {

	final Q13_ModelDo activity;

	SpanImageHandler(Q13_ModelDo activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			if (msg.obj != null) {
				CharSequence text = (CharSequence) msg.obj;

				if (text instanceof SpannableStringBuilder) {
					int end = text.length();
					// Spans and their ranges are read from the original text, because clearSpans
					// below empties the copy.
					ImageSpan[] spans = ((SpannableStringBuilder) text).getSpans(0, end, ImageSpan.class);

					SpannableStringBuilder spb = new SpannableStringBuilder(text);
					// clearSpans drops every span, not only images, so other styling is not
					// carried into the shown text.
					spb.clearSpans();
					for (ImageSpan span : spans) {
						// The click span goes on first, then the original ImageSpan on the same
						// range, so the picture still draws.
						spb.setSpan(new ImageClickSpan(activity, span.getSource()), ((SpannableStringBuilder) text).getSpanStart(span), ((SpannableStringBuilder) text).getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
						spb.setSpan(span, ((SpannableStringBuilder) text).getSpanStart(span), ((SpannableStringBuilder) text).getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					}

					activity.contentText.setText(spb);
				}
			}
		}
	}
}
