/*
 * Fills the fragment's question text view from analysisText when a message arrives. It first
 * rebuilds the text so each embedded image also carries a click span that opens the image viewer.
 * A null analysisText, or text that is not a SpannableStringBuilder, leaves the view unchanged.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.example.examda.R;

class ExplainImageHandler extends Handler{
	final QuestionFragment fragment;

	ExplainImageHandler(QuestionFragment questionFragment){
		fragment = questionFragment;
	}

	@Override
	public void handleMessage(Message msg){
		CharSequence text = "";
		if (fragment.analysisText != null)
			text = fragment.analysisText;
		if ((text instanceof SpannableStringBuilder))
		{
			int len = text.length();
			SpannableStringBuilder sp = (SpannableStringBuilder)text;
			ImageSpan[] spans = sp.getSpans(0, len, ImageSpan.class);
			SpannableStringBuilder htmlIS = new SpannableStringBuilder(text);
			// Clearing drops every span from the copy, so only the image spans put back below
			// survive, and other HTML formatting is lost.
			htmlIS.clearSpans();
			ImageSpan[] imageSpans = spans;
			int j = spans.length;
			for (int i = 0; i < j; i++)
			{
				ImageSpan span = imageSpans[i];
				htmlIS.setSpan(new ImageClickSpan2(fragment, span.getSource()), sp.getSpanStart(span), sp.getSpanEnd(span), 34);
				htmlIS.setSpan(span, sp.getSpanStart(span), sp.getSpanEnd(span), 34);
			}
			((TextView)fragment.rootView.findViewById(R.id.ques_entity)).setText(htmlIS);
		}
	}
}
