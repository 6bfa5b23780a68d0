/*
 * Clickable span that opens the image named by source in ImageViewer, sized to the owning
 * activity's default display; SpanImageHandler lays one over each inline image.
 */
package com.example.examda.module.quesBank.activity;

import android.text.style.ClickableSpan;
import android.view.View;

import com.example.examda.view.dialog.ImageViewer;

class ImageClickSpan extends ClickableSpan {

	final Q13_ModelDo activity;
	private String source;

	ImageClickSpan(Q13_ModelDo activity,String source) {
		this.activity = activity;
		this.source = source;
	}

	@Override
	public void onClick(View widget) {
		ImageViewer.show(activity.activity, source, activity.activity.getWindowManager().getDefaultDisplay());
	}

}
