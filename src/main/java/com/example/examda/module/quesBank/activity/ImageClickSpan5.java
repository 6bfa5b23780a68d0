/*
 * Clickable span laid over an inline image in the exercise explanation. A tap opens that image's
 * source in the image viewer, sized to the activity's default display.
 */
package com.example.examda.module.quesBank.activity;

import android.text.style.ClickableSpan;
import android.view.View;

import com.example.examda.view.dialog.ImageViewer;

class ImageClickSpan5 extends ClickableSpan
{
	private String imageSource;
	final Q18_DoExcise excise;

	ImageClickSpan5(Q18_DoExcise paramQ18_DoExcise,String paramString)
	{
	    this.excise = paramQ18_DoExcise;
	    this.imageSource = paramString;
	}
	  
	public void onClick(View paramView)
	{
	    ImageViewer.show(excise.activity, this.imageSource, excise.activity.getWindowManager().getDefaultDisplay());
	}
}
