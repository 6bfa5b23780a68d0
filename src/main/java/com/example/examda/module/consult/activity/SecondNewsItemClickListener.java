/*
 * Opens news details for the fragment's banner entry at index 2, read at click time. The id extra
 * comes from getNewsIdentifier rather than getId. bannerItems needs at least three entries, or
 * get(2) throws.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

class SecondNewsItemClickListener implements View.OnClickListener {

    final ConsultAdapter parent;

    SecondNewsItemClickListener(ConsultAdapter adapter) {
        parent = adapter;
    }

    /**
     * 打开索引为2的资讯的详情
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.fragment.getActivity(), C20_NewsDetails.class);
        intent.putExtra("id", parent.fragment.bannerItems.get(2).getNewsIdentifier());
        intent.putExtra("title", parent.fragment.bannerItems.get(2).getTitle());
        intent.putExtra("summary", parent.fragment.bannerItems.get(2).getSummary());
        intent.putExtra("picPath", parent.fragment.bannerItems.get(2).getPicPath());

        parent.fragment.startActivity(intent);
    }

}
