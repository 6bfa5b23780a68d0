/*
 * Click listener that sends the tap to the HTML page screen's back handling, the same as pressing
 * the system back key.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class HtmlBackClickListener implements View.OnClickListener
{

	final C04_Html html;

	HtmlBackClickListener(C04_Html html)
	{
		this.html = html;
	}

	@Override
	public void onClick(View view)
	{
		html.onBackPressed();
	}
}
