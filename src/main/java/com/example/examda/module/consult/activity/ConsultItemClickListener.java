/*
 * Sends a tap on one consult list row to the right screen. A row at position 2 in the "-2"
 * category with at least one course opens the first course's details. Other handled rows go by the
 * item's special flag: 1 opens the special-topic page, 0 the news details, and 2 a web page whose
 * address is the item's content. For any flag other than 1, the item is first marked read and its
 * title is recoloured at once, so the row looks read without waiting for the list to rebind.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.NewsSection;
import com.example.examda.module.consult.db.ReadHistoryStore;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.review.activity.R27_CourseDetailsActivity;

class ConsultItemClickListener implements View.OnClickListener {

    /**
     * Row position captured when the listener was made; only the values 2 and 4 change the
     * routing.
     */
    private final int position;
    private final NewsSection consultItem;
    private final ConsultViewHolder viewHolder;

    /**
     * The adapter whose fragment supplies requestCode, the course and banner lists, readIds and
     * the context for every Intent.
     */
    final ConsultAdapter parent;

    ConsultItemClickListener(ConsultAdapter adapter, int position, NewsSection consultItem, ConsultViewHolder viewHolder) {
        parent = adapter;

        this.position = position;
        this.consultItem = consultItem;
        this.viewHolder = viewHolder;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        // 位置为2且分类码为"-2"时,跳转到第一门课程的详情
        if (position == 2 && (parent.fragment.requestCode + "").equals("-2") && parent.fragment.courseItems.size() > 0) {
            Intent intent = new Intent(parent.fragment.getActivity(), R27_CourseDetailsActivity.class);
            // Only the first course is used; the size check in the condition keeps get(0) in
            // range.
            intent.putExtra("myClassId", parent.fragment.courseItems.get(0).getMyClassId());
            intent.putExtra("courseId", parent.fragment.courseItems.get(0).getCourseId());
            parent.fragment.startActivity(intent);
        }
        // 位置为4、分类码为"-2"且至少有三条资讯时不处理,其余按照资讯的具体类型进行跳转
        else if (position != 4 || !(parent.fragment.requestCode + "").equals("-2") || parent.fragment.bannerItems.size() < 3) {
            if (consultItem.getSpecialFlag() == 1) {
                Intent intent = new Intent(parent.fragment.getActivity(), C18_Special.class);
                intent.putExtra("id", consultItem.getId());
                intent.putExtra("title", consultItem.getTitle());
                intent.putExtra("summary", consultItem.getSummary());
                intent.putExtra("picPath", consultItem.getPicPath());

                parent.fragment.startActivity(intent);
            } else {
                // 标记为已读
                ReadHistoryStore readStore = new ReadHistoryStore(parent.fragment.getActivity());
                // The id goes both to the read store and to the fragment's readIds, and the title
                // colour changes right away.
                readStore.addRead(consultItem.getId());
                parent.fragment.readIds.add(consultItem.getId());

                viewHolder.titleView.setTextColor(parent.fragment.getResources().getColor(R.color.font_highlighted_color));

                // A flag other than 0 or 2 here still marks the item read and recolours it, but
                // opens nothing.
                if (consultItem.getSpecialFlag() == 0) {
                    Intent intent = new Intent(parent.fragment.getActivity(), C20_NewsDetails.class);
                    intent.putExtra("id", consultItem.getId());
                    intent.putExtra("title", consultItem.getTitle());
                    intent.putExtra("summary", consultItem.getSummary());
                    intent.putExtra("picPath", consultItem.getPicPath());

                    parent.fragment.startActivity(intent);
                } else if (consultItem.getSpecialFlag() == 2) {
                    Intent intent = new Intent(parent.fragment.getActivity(), O04_PublicWebActivity.class);
                    intent.putExtra("title", consultItem.getTitle());
                    // Flag 2 items carry the page address in their content field, and it is passed
                    // on as the "url" extra.
                    intent.putExtra("url", consultItem.getContent());

                    parent.fragment.startActivity(intent);
                }
            }
        }
    }

}
