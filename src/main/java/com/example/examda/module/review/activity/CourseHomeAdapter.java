/*
 * List adapter for the course home screen. Each row shows a CourseNode's cover, name, study count
 * and current price, plus a struck-through old price when the course is discounted, and an icon
 * that adds the course to the shopping list. Rows reuse their views through a CourseItemViewHolder
 * stored in the view tag. notifyDataSetChanged recomputes every node's selected flag from the
 * activity's dataManager. getView uses that flag to pick the icon, and FavoriteClickListener uses
 * it to refuse duplicates.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.module.review.model.CourseNode;
import com.bravoza.library.handler.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class CourseHomeAdapter extends BaseAdapter {
    Context context;
    /**
     * Raw list; getView casts each entry to CourseNode.
     */
    private List items;
    final R29_CourseHomeActivity activity;

    public CourseHomeAdapter(R29_CourseHomeActivity r29_coursehomeactivity, Context context1) {
        activity = r29_coursehomeactivity;
        context = context1;
        items = new ArrayList();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        CourseItemViewHolder holder;
        if (view == null)
        {
            // context must be an Activity, since it is cast to reach the layout inflater.
            view = ((Activity)context).getLayoutInflater().inflate(2130903360, null);
            holder = new CourseItemViewHolder(this, view);
            view.setTag(holder);
        } else
        {
            holder = (CourseItemViewHolder)view.getTag();
        }
        CourseNode coursenode = (CourseNode)items.get(i);
        ImageLoader.getImageLoader().loadImageCache2SD(coursenode.getCoverPic(), coursenode.getCourseId(), "/.233/233/COURSE", holder.coverImage, 8421505, Integer.valueOf(2130837907));
        holder.nameText.setText(coursenode.getClassName());
        // String.valueOf turns the study count into text before the string resource is appended to
        // it.
        holder.countText.setText((new StringBuilder(String.valueOf(coursenode.getStudyCount()))).append(activity.getString(2131100465)).toString());
        // The price is prefixed with the fullwidth currency sign U+FFE5.
        holder.priceText.setText("\uFFE5" + coursenode.getGoodPrice());
        // The discount shows only when the current price is strictly lower, so equal prices hide
        // it. The else branch resets visibility because a recycled row may still be VISIBLE from
        // an earlier item.
        if (coursenode.getGoodPrice() < coursenode.getOldPrice())
        {
            holder.discountLabel.setVisibility(View.VISIBLE);
            holder.originalPriceText.setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags with strike-through, which also clears
            // anti-aliasing, so the next call turns anti-aliasing back on.
            holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.originalPriceText.getPaint().setAntiAlias(true);
            holder.originalPriceText.setText("\uFFE5" + coursenode.getOldPrice());
        } else
        {
            holder.discountLabel.setVisibility(View.GONE);
            holder.originalPriceText.setVisibility(View.GONE);
        }
        if (coursenode.isSelected())
        {
            holder.favoriteIcon.setImageResource(2130837593);
        } else
        {
            holder.favoriteIcon.setImageResource(2130837592);
        }
        // Both listeners are created again on each bind, so a recycled row acts on the node it
        // currently shows.
        holder.favoriteIcon.setOnClickListener(new FavoriteClickListener(this, coursenode, holder));
        holder.rootView.setOnClickListener(new CourseClickListener(this, coursenode));
        return view;
    }

    @Override
    public void notifyDataSetChanged()
    {
        for (CourseNode coursenode : (List<CourseNode>)items)
        {
            // This runs before super, so the rows redrawn by the notification see fresh selected
            // flags.
            coursenode.setSelected(activity.dataManager.containsShoppingItem(coursenode.getClassId()));
        }
        super.notifyDataSetChanged();
    }

    public void setItems(List list)
    {
        // Only swaps the list. The caller must call notifyDataSetChanged afterwards, which also
        // refreshes the selected flags.
        items = list;
    }
}
