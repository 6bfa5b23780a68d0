/*
 * Opens the news detail screen for a tapped list row, passing id, title, summary, picPath and a
 * newsType line built from a fixed prefix, the class name and the item's date. Row positions run
 * one ahead of newsList, so row 0 is ignored and row n reads item n − 1.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.model.NewsSection;
import com.example.examda.store.UserSession;

class NewsListItemClickListener implements AdapterView.OnItemClickListener {
	final NewsListFragment owner;

	NewsListItemClickListener(NewsListFragment fragment) {owner = fragment;}

	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if (position > 0) {
			Intent intent = new Intent(owner.getActivity(),
					C03_NewsDetail.class);
			intent.putExtra("id", ((NewsSection) owner.newsList.get(position - 1))
					.getId());
			intent.putExtra("title", ((NewsSection) owner.newsList.get(position - 1))
					.getTitle());
			intent.putExtra("summary", ((NewsSection) owner.newsList.get(position - 1))
					.getSummary());
			intent.putExtra("picPath", ((NewsSection) owner.newsList.get(position - 1))
					.getPicPath());
			// The date is cut at its first space, so "yyyy-MM-dd hh:mm" yields "yyyy-MM-dd".
			// Without a space the whole date is used, and a null date throws.
			if (((NewsSection) owner.newsList.get(position - 1)).getAddDate()
					.indexOf(" ") != -1) {
				intent.putExtra("newsType", "示例学堂"
						+ UserSession.getInstance().getClassMarks(owner.getActivity()).getClassCname()
						+ "      "
						+ ((NewsSection) owner.newsList.get(position - 1)).getAddDate()
								.substring(
										0,
										((NewsSection) owner.newsList.get(position - 1))
												.getAddDate().indexOf(" ")));
			} else {
				intent.putExtra("newsType", "示例学堂"
						+ UserSession.getInstance().getClassMarks(owner.getActivity()).getClassCname()
						+ "      "
						+ ((NewsSection) owner.newsList.get(position - 1))
								.getAddDate());
			}
			owner.startActivity(intent);
		}
	}
}
