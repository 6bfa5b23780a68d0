/*
 * Takes parsed HTML text posted as message what 1 and shows it in one TextView with each image
 * made clickable. Over the range of every ImageSpan it lays a ClickableTextSpan carrying that
 * image's source.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

class ImageSpanHandler extends Handler {
    final NQ04_ExerciseModeActivity activity;
    private final TextView textView;

    ImageSpanHandler(NQ04_ExerciseModeActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // A null payload becomes an empty string, which is not a SpannableStringBuilder, so
            // the view is left unchanged.
            CharSequence text = msg.obj != null ? (CharSequence) msg.obj : "";
            if (text instanceof SpannableStringBuilder) {
                // Puts a click span under every image of the parsed text
                Object[] spans = ((SpannableStringBuilder) text).getSpans(0, text.length(), ImageSpan.class);
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                // clearSpans drops every span copied from the parsed text, so only the image spans
                // added back below keep their styling; bold, links and other markup are not
                // carried over.
                builder.clearSpans();
                for (Object span : spans) {
                    builder.setSpan(
                            new ClickableTextSpan(activity, ((ImageSpan) span).getSource()),
                            ((SpannableStringBuilder) text).getSpanStart(span), ((SpannableStringBuilder) text).getSpanEnd(span),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    );
                    builder.setSpan(
                            span,
                            ((SpannableStringBuilder) text).getSpanStart(span), ((SpannableStringBuilder) text).getSpanEnd(span),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    );
                }
                textView.setText(builder);
            }
        }
    }
}
