/*
 * Opens news details for the fragment's banner entry at index 1, read at click time so it follows
 * the list's current contents. The id extra comes from getNewsIdentifier, not getId. bannerItems
 * needs at least two entries, or get(1) throws.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

class FirstNewsItemClickListener implements View.OnClickListener {

    final ConsultAdapter parent;

    FirstNewsItemClickListener(ConsultAdapter adapter) {
        parent = adapter;
    }

    /**
     * 打开索引为1的资讯的详情
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.fragment.getActivity(), C20_NewsDetails.class);
        intent.putExtra("id", parent.fragment.bannerItems.get(1).getNewsIdentifier());
        intent.putExtra("title", parent.fragment.bannerItems.get(1).getTitle());
        intent.putExtra("summary", parent.fragment.bannerItems.get(1).getSummary());
        intent.putExtra("picPath", parent.fragment.bannerItems.get(1).getPicPath());

        parent.fragment.startActivity(intent);
    }

}
