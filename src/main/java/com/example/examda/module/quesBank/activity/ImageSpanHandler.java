/*
 * Makes inline images in the exercise explanation tappable. For a what=1 message carrying a
 * SpannableStringBuilder, it copies the text and adds an ImageClickSpan5 plus the original image
 * span over each image's range. The result is shown in explainText.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

class ImageSpanHandler extends Handler
{
  final Q18_DoExcise excise;
  
  ImageSpanHandler(Q18_DoExcise excise)
  {
    this.excise = excise;
  }
  
  public void handleMessage(Message message)
  {
    if (message.what == 1)
    {
      CharSequence text;
      if (message.obj != null)
        text = (CharSequence)message.obj;
      else
        text = "";
      // A null or plain-text payload fails this check, so explainText is left unchanged.
      if ((text instanceof SpannableStringBuilder))
      {
        int i = text.length();
        ImageSpan[] imageSpan = ((SpannableStringBuilder)text).getSpans(0, i, ImageSpan.class);
        
        SpannableStringBuilder newSSB = new SpannableStringBuilder(text);
        // clearSpans drops every span on the copy, styles included; only the image spans are added
        // back below.
        newSSB.clearSpans();
        
        // The click span goes on first and the image span second, both over the image's original
        // start and end.
        for (ImageSpan span : imageSpan)
        {
        	// 循环添加一个可点击的 ClickSpan
            newSSB.setSpan(new ImageClickSpan5(excise,span.getSource()),
                    ((SpannableStringBuilder)text).getSpanStart(span),
                    ((SpannableStringBuilder)text).getSpanEnd(span),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            
            newSSB.setSpan(span,
                    ((SpannableStringBuilder)text).getSpanStart(span),
                    ((SpannableStringBuilder)text).getSpanEnd(span),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }	
        excise.explainText.setText(newSSB);
      }
    }
  }
}
