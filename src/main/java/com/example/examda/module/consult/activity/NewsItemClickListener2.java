/*
 * Handles a tap on a news row in CorePointChildFragment. It records the item as read in
 * ReadHistoryStore and in the in-memory readIds, then refreshes the list. It then opens
 * C20_NewsDetails with the item's id, title, summary and picture path.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.model.NewsSection;
import com.example.examda.module.consult.db.ReadHistoryStore;

class NewsItemClickListener2 implements AdapterView.OnItemClickListener {

    final CorePointChildFragment owner;

    NewsItemClickListener2(CorePointChildFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is ignored and the rest map to newsItems at position - 1, so position 3 opens
        // index 2.
        if (position > 0) {
            Intent intent = new Intent(owner.getActivity(), C20_NewsDetails.class);
            new ReadHistoryStore(owner.getActivity())
                    .addRead(((NewsSection) owner.newsItems.get(position - 1)).getId());
            // The contains check keeps readIds free of duplicates when the same item is opened
            // again.
            if (!owner.readIds.contains(((NewsSection) owner.newsItems.get(position - 1)).getId())) {
                owner.readIds.add(((NewsSection) owner.newsItems.get(position - 1)).getId());
            }
            // The adapter is refreshed before the detail screen starts, so the row's read state
            // redraws at once.
            owner.adapter.notifyDataSetChanged();

            intent.putExtra("id", ((NewsSection) owner.newsItems.get(position - 1)).getId());
            intent.putExtra("title", ((NewsSection) owner.newsItems.get(position - 1)).getTitle());
            intent.putExtra("summary",
                    ((NewsSection) owner.newsItems.get(position - 1)).getSummary());
            intent.putExtra("picPath", ((NewsSection) owner.newsItems.get(position - 1)).getPicPath());
            owner.startActivity(intent);
        }
    }

}
