/*
 * Opens the news detail screen when a gallery image is tapped. The listener keeps the tapped
 * NewsSection and reaches the hosting fragment through adapter.owner for the context, resources,
 * session and startActivity. The intent carries id, title, summary, picPath and a built "newsType"
 * line.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.NewsSection;
import com.example.examda.store.UserSession;

/**
 * 跳转新闻详情
 */
class GalleryClickListener implements View.OnClickListener {
	private final NewsSection newsItem;
	final NewsGalleryPagerAdapter adapter;

	GalleryClickListener(NewsGalleryPagerAdapter galleryPagerAdapter, NewsSection newsItem) {
		adapter = galleryPagerAdapter;
		this.newsItem = newsItem;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.owner.getActivity(), C03_NewsDetail.class);
		intent.putExtra("id", newsItem.getId());
		intent.putExtra("title", newsItem.getTitle());
		intent.putExtra("summary", newsItem.getSummary());
		intent.putExtra("picPath", newsItem.getPicPath());
		// newsType is the newssource string, then the class name, six spaces and addDate cut at
		// its first space, so a "yyyy-MM-dd hh:mm" value keeps only "yyyy-MM-dd". A date with no
		// space is used whole, and a null addDate throws here.
		if (newsItem.getAddDate().indexOf(" ") != -1) {
			intent.putExtra("newsType",adapter.owner.getResources()
					.getString(R.string.newssource)
					+ UserSession.getInstance().getClassMarks(adapter.owner.getActivity()).getClassCname()
					+ "      "
					+ newsItem.getAddDate().substring(0,
							newsItem.getAddDate().indexOf(" ")));
		} else {
			intent.putExtra("newsType",adapter.owner.getResources()
					.getString(R.string.newssource)
					+ UserSession.getInstance().getClassMarks(adapter.owner.getActivity()).getClassCname()
					+ "      " + newsItem.getAddDate());
		}
		adapter.owner.startActivity(intent);
	}
}
