/*
 * Opens the news detail screen for a tapped row of the home fragment's news list, taking the
 * title, summary, picture path and id from the matching banner item. It also builds a "newsType"
 * line from three parts: the recommended-title string, the user's class name from UserSession, and
 * the item's date.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.R;
import com.example.examda.store.UserSession;

class HomeNewsItemClickListener implements AdapterView.OnItemClickListener {

    final ConsultHomeFragment fragment;

    HomeNewsItemClickListener(ConsultHomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 前两行为头部
        if (position > 1) {
            Intent intent = new Intent(fragment.getActivity(), C03_NewsDetail.class);
            // The offset maps list rows to banner items: position 2 is bannerItems index 0, and
            // position 3 is index 1.
            intent.putExtra("id", (fragment.bannerItems.get(position-2)).getId());
            intent.putExtra("title", (fragment.bannerItems.get(position-2)).getTitle());
            intent.putExtra("summary", (fragment.bannerItems.get(position-2)).getSummary());
            intent.putExtra("picPath", (fragment.bannerItems.get(position-2)).getPicPath());
            // Only the part of addDate before its first space is kept, after six spaces. An
            // addDate of "X Y" contributes "X", and one with no space is used whole.
            if ((fragment.bannerItems.get(position-2)).getAddDate().indexOf(" ") != -1){
                intent.putExtra("newsType", fragment.getResources().getString(R.string.news_recommended_title)+UserSession.getInstance().getClassMarks(fragment.getActivity()).getClassCname()+"      "+
                        (fragment.bannerItems.get(position-2)).getAddDate().substring(0,(fragment.bannerItems.get(position-2)).getAddDate().indexOf(" ")));
            }else {
                intent.putExtra("newsType", fragment.getResources().getString(R.string.news_recommended_title)+UserSession.getInstance().getClassMarks(fragment.getActivity()).getClassCname()+"      "+
                        (fragment.bannerItems.get(position-2)).getAddDate());
            }

            fragment.startActivity(intent);
        }
    }

}
