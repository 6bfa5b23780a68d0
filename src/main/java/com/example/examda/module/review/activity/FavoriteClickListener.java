/*
 * Adds a course to the shopping list when its row icon is tapped.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.module.review.model.CourseNode;
import com.bravoza.library.methods.util.ToastUtil;

class FavoriteClickListener
    implements View.OnClickListener {

    FavoriteClickListener(CourseHomeAdapter coursehomeadapter, CourseNode coursenode, CourseItemViewHolder courseitemviewholder)
    {
        adapter = coursehomeadapter;
        course = coursenode;
        holder = courseitemviewholder;
    }

    @Override
    public void onClick(View view)
    {
        // The selected flag comes from the last notifyDataSetChanged, so a course already in the
        // list only shows a toast.
        if (course.isSelected())
        {
            ToastUtil.show(adapter.context, 2131100466);
            return;
        } else
        {
            // The animation starts from the tapped icon before the item is stored. The notify call
            // then recomputes the selected flags, so the icon switches and any later tap takes the
            // toast branch.
            adapter.activity.animateToCart(holder.favoriteIcon);
            adapter.activity.dataManager.addShoppingItem(course.getClassId());
            adapter.notifyDataSetChanged();
            return;
        }
    }

    private final CourseNode course;
    private final CourseItemViewHolder holder;
    final CourseHomeAdapter adapter;
}
