/*
 * Applies parsed question text to one TextView on the handler's thread. A what 1 message carries a
 * CharSequence, such as the Spanned that HtmlParseThread2 sends. When it is a
 * SpannableStringBuilder, the text is copied without spans, and each image range gets a
 * TextDialogSpan plus its original ImageSpan before the copy is set on textView.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

class ImageSpanHandler3 extends Handler {
    private final TextView      textView;
    final NQ09_ExamModeActivity activity;
    
    ImageSpanHandler3(NQ09_ExamModeActivity activity2, TextView textView) {
        this.activity = activity2;
        this.textView = textView;
    }
    
    @Override
    public void handleMessage(Message message) {
        CharSequence sequence = "";
        
        if (message.what == 1) {
            if (message.obj != null) {
                sequence = (CharSequence) message.obj;
            }
            
            // Any other CharSequence, and the empty default when obj is null, is never set on
            // textView.
            if ((sequence instanceof SpannableStringBuilder)) {
                int i = sequence.length();
                SpannableStringBuilder spannablestringbuilder = (SpannableStringBuilder) sequence;
                
                ImageSpan imagespan[] = spannablestringbuilder
                        .getSpans(0, i, android.text.style.ImageSpan.class);
                SpannableStringBuilder spannablestringbuilder1 = new SpannableStringBuilder(
                        sequence);
                // Clearing drops all non-image styling from the copy; the loop puts back only the
                // image ranges.
                spannablestringbuilder1.clearSpans();
                int j = imagespan.length;
                
                for (int k = 0; k < j; k++) {
                    ImageSpan imagespan1 = imagespan[k];
                    // Positions are read from the original builder; the copy has the same
                    // characters, so they still fit.
                    spannablestringbuilder1.setSpan(new TextDialogSpan(
                            this.activity, imagespan1.getSource()),
                            spannablestringbuilder.getSpanStart(imagespan1),
                            spannablestringbuilder.getSpanEnd(imagespan1), 0x22);
                    spannablestringbuilder1.setSpan(imagespan1,
                            spannablestringbuilder.getSpanStart(imagespan1),
                            spannablestringbuilder.getSpanEnd(imagespan1), 0x22);
                }
                
                this.textView.setText(spannablestringbuilder1);
            }
        }
    }
}
