/*
 * Click handler on each banner picture. It holds one news item and reads the screen type and
 * context from the shared helper at click time.
 */
package com.example.examda.module.consult.utils;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.NewsSection;
import com.example.examda.module.consult.activity.C18_Special;
import com.example.examda.module.consult.activity.C20_NewsDetails;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

/**
 * Opens the news behind a banner picture. Home banner news (type 0) follow their special flag: 1
 * opens the special topic, 2 the news content as a web page, anything else the news detail;
 * weekly picture news (type 1) always open the news detail.
 */
class ExamImageClickListener implements View.OnClickListener {
	private final NewsSection item;
	final ExamImageHelper helper;

	ExamImageClickListener(ExamImageHelper helper, NewsSection item) {
		this.helper = helper;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// helper.type is read at click time, so it reflects the most recent setup call.
		if (helper.type == 0 && item.getSpecialFlag() == 1) {
			intent = new Intent(helper.context, C18_Special.class);
		} else if (helper.type == 0 && item.getSpecialFlag() == 2) {
			intent = new Intent(helper.context, O04_PublicWebActivity.class);
			// The news content is passed as the address that the web screen opens.
			intent.putExtra("url", item.getContent());
		} else {
			intent = new Intent(helper.context, C20_NewsDetails.class);
		}
		// All four extras go to whichever screen was chosen, the web screen included.
		intent.putExtra("id", item.getId());
		intent.putExtra("title", item.getTitle());
		intent.putExtra("summary", item.getSummary());
		intent.putExtra("picPath", item.getPicPath());
		// No new-task flag is added, so helper.context is expected to be an activity.
		helper.context.startActivity(intent);
	}
}
