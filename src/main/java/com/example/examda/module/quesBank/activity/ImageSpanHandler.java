package com.example.examda.module.quesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

/**
 * Rebuilds the explanation text so every image in it can be tapped.
 */
class ImageSpanHandler extends Handler
{
  final Q18_DoExcise excise;
  
  ImageSpanHandler(Q18_DoExcise paramQ18_DoExcise)
  {
    this.excise = paramQ18_DoExcise;
  }
  
  public void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == 1)
    {
      CharSequence localObject;
      if (paramMessage.obj != null)
        localObject = (CharSequence)paramMessage.obj;
      else
        localObject = "";
      // Only a SpannableStringBuilder is handled. Plain strings, including the "" used when obj is
      // null, leave explainText untouched.
      if ((localObject instanceof SpannableStringBuilder))
      {
        int i = ((CharSequence)localObject).length();
        ImageSpan[] imageSpan = (ImageSpan[])((SpannableStringBuilder)localObject).getSpans(0, i, ImageSpan.class);
        
        SpannableStringBuilder newSSB = new SpannableStringBuilder((CharSequence)localObject);
        // Every span is cleared, and only the ImageSpans are restored. Any other styling from the
        // source text is dropped.
        newSSB.clearSpans();
        
        for (ImageSpan span : imageSpan)
        {
        	// 循环添加一个可点击的 ClickSpan
            newSSB.setSpan(new ImageClickSpan5(excise,span.getSource()),
                    ((SpannableStringBuilder)localObject).getSpanStart(span),
                    ((SpannableStringBuilder)localObject).getSpanEnd(span),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            
            // The image span is added over the same start and end range as its click span, so
            // tapping the picture triggers the click.
            newSSB.setSpan(span,
                    ((SpannableStringBuilder)localObject).getSpanStart(span),
                    ((SpannableStringBuilder)localObject).getSpanEnd(span),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }	
        excise.explainText.setText(newSSB);
      }
    }
  }
}
