/*
 * Message handler that puts the question stem into the tx_question_content view, making each
 * inline image tappable through an ImageLinkSpan. The message contents are ignored, and any
 * message redraws the text from fragment.explanation.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.example.examda.R;

class ImageTextHandler extends Handler{
		final QuestionFragment2 fragment;

		ImageTextHandler(QuestionFragment2 fragment) {
			super();
			this.fragment = fragment;
		}

		@Override
		public void handleMessage(Message msg) {
			// A null explanation becomes a plain empty string, which fails the
			// SpannableStringBuilder check below, so the view is left untouched.
			CharSequence text = fragment.explanation != null?fragment.explanation:"";
			// 为题目中的图片加上可点击的链接
			if (text instanceof SpannableStringBuilder) {
				int len = text.length();
				SpannableStringBuilder ssb = (SpannableStringBuilder) text;
				ImageSpan[] imageSpans = ssb.getSpans(0, len, ImageSpan.class);
				// The copy has all its spans cleared, so only the images and their click links are
				// put back and any other formatting is dropped. Start and end offsets are still
				// read from the original ssb.
				text = new SpannableStringBuilder(text);
				((SpannableStringBuilder) text).clearSpans();
				// The click span is added before the ImageSpan over the same range, so a tap on
				// the drawn image reaches ImageLinkSpan.
				for (ImageSpan span : imageSpans) {
					((SpannableStringBuilder) text).setSpan(new ImageLinkSpan(fragment, span.getSource()),
							ssb.getSpanStart(span), ssb.getSpanEnd(span),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					((SpannableStringBuilder) text).setSpan(span, ssb.getSpanStart(span),
							ssb.getSpanEnd(span),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				}
				((TextView) fragment.rootView.findViewById(R.id.tx_question_content)).setText(text);
			}
		}
	}
