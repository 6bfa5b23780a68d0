/*
 * Click handler for one news row of E12_InformationActivity that looks up itemList at its stored
 * position at the moment of the click. A special flag of 0 opens the news details screen, a flag
 * of 2 opens the in-app web page, and any other value does nothing.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.NewsSection;
import com.example.examda.module.consult.activity.C20_NewsDetails;
import com.example.examda.module.consult.db.ReadHistoryStore;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class NewsItemClickListener implements View.OnClickListener {

    private final int position;
    /**
     * The row's title label, recolored once the article is opened.
     */
    private final TextView textView;
    final E12_InformationActivity activity;

    NewsItemClickListener(E12_InformationActivity e12_informationactivity, int position, TextView textview) {
        activity = e12_informationactivity;
        this.position = position;
        textView = textview;
    }

    @Override
    public void onClick(View view) {
        if (((NewsSection) activity.itemList.get(position)).getSpecialFlag() == 0) {
            (new ReadHistoryStore(activity.activity)).addRead(((NewsSection) activity.itemList.get(position)).getId());
            // The title is recolored at once, so the row changes before any refresh.
            textView.setTextColor(activity.getResources().getColor(R.color.background_body));
            Intent intent = new Intent(activity.activity, C20_NewsDetails.class);
            intent.putExtra("id", ((NewsSection) activity.itemList.get(position)).getId());
            intent.putExtra("title", ((NewsSection) activity.itemList.get(position)).getTitle());
            intent.putExtra("summary", ((NewsSection) activity.itemList.get(position)).getSummary());
            intent.putExtra("picPath", ((NewsSection) activity.itemList.get(position)).getPicPath());
            activity.startActivity(intent);
        } else if (((NewsSection) activity.itemList.get(position)).getSpecialFlag() == 2) {
            Intent intent = new Intent(activity.activity, O04_PublicWebActivity.class);
            intent.putExtra("title", ((NewsSection) activity.itemList.get(position)).getTitle());
            // For this flag the entry's content is passed as the url.
            intent.putExtra("url", ((NewsSection) activity.itemList.get(position)).getContent() );
            activity.startActivity(intent);
        }
    }
}
