/*
 * On message 1, rebuilds the question text so that each embedded image also carries a
 * ClickableTextSpan built from the image's source, then shows it in textView. When the text is not
 * a SpannableStringBuilder, fallbackText is shown instead, and a null text is treated as empty.
 * Other message codes are ignored.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

class ImageTextHandler extends Handler {

	private final CharSequence text;
	private final TextView textView;
	private final String fallbackText;
	final NQ04_ExerciseModeActivity activity;
	
	ImageTextHandler(NQ04_ExerciseModeActivity activity, final CharSequence text,final TextView textView,final String fallbackText){
		this.activity = activity;
		this.text = text;
		this.textView = textView;
		this.fallbackText = fallbackText;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		if (msg.what == 1) {
			
			CharSequence source = text == null ? "" : text;
			
			if(source instanceof SpannableStringBuilder){
				int textLength = source.length();
				SpannableStringBuilder builder = (SpannableStringBuilder) source;
				
				ImageSpan[] imgSpans = builder.getSpans(0, textLength,
						ImageSpan.class);
				
				// The copy has all spans cleared, so only the image and click spans added below
				// remain; any other styling in the source is dropped.
				SpannableStringBuilder spanBuilder = new SpannableStringBuilder(source);
				spanBuilder.clearSpans();
				
				// make each image clickable while keeping the image itself
				for(int a = 0; a != imgSpans.length; ++a){
					String imgurl = imgSpans[a].getSource();
					ClickableTextSpan urlSpan = new ClickableTextSpan(activity, imgurl);
					// Both spans cover the range of the original image span, so a tap on the image
					// reaches the click span while the image still draws.
					spanBuilder.setSpan(urlSpan, builder.getSpanStart(imgSpans[a]), builder.getSpanEnd(imgSpans[a]), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					spanBuilder.setSpan(imgSpans[a], builder.getSpanStart(imgSpans[a]),
							builder.getSpanEnd(imgSpans[a]),
							Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				}
				
				if(spanBuilder != null)
					textView.setText(spanBuilder);
				else
					textView.setText(fallbackText);
			}
			else{
				textView.setText(fallbackText);
			}
		}
	}
}
