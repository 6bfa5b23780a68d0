/*
 * On a message with what == 1, rebuilds the stored text so that each ImageSpan is paired with a
 * TextDialogSpan over the same range, then puts the result on the TextView. Text that is not a
 * SpannableStringBuilder, including null text, leaves the view unchanged.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

class ImageSpanHandler2 extends Handler	{
	
	ImageSpanHandler2(NQ09_ExamModeActivity activity,CharSequence text,TextView textView){
		this.activity = activity;
		this.text = text;
		this.textView = textView;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			CharSequence charSequence;
			if (this.text != null) {
				charSequence = this.text;
			} else {
				charSequence = "";
			}
			if (charSequence instanceof SpannableStringBuilder) {
				SpannableStringBuilder spannable = (SpannableStringBuilder) charSequence;
				int length = charSequence.length();				
				ImageSpan[] spans = spannable.getSpans(0, length, ImageSpan.class);
				// The copy's spans are all cleared, so only the image spans and their new
				// TextDialogSpans remain; any other styling spans are dropped.
				SpannableStringBuilder builder = new SpannableStringBuilder(
						charSequence);
				builder.clearSpans();
				for (ImageSpan span : spans) {
					// Start and end are read from the original spannable, because the cleared copy
					// no longer holds the spans.
					builder.setSpan(new TextDialogSpan(activity, span.getSource()),
							spannable.getSpanStart(span),
							spannable.getSpanEnd(span),
							android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					builder.setSpan(span,
							spannable.getSpanStart(span),
							spannable.getSpanEnd(span),
							android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				}
				this.textView.setText(builder);
			}
		}
	}
	final NQ09_ExamModeActivity activity;
	private final CharSequence text;
	private final TextView textView;
}
