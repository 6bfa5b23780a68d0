/*
 * Backs the list of the user's comments and its edit mode. Each Comment's expanded flag doubles as
 * its checked state: selectAll, the row listeners and getSelectedIds all read and write that flag.
 * getView shows a checkbox and wires the touch and click listeners only while the owning
 * activity's editMode is true. setItems and addItems reset editMode to false and ask the activity
 * to refresh its edit panel. Every selection change asks the activity to refresh its delete
 * button.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.model.Comment;
import com.bravoza.library.handler.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class CommentAdapter extends BaseAdapter {
    /**
     * Raw list of Comment objects, read directly by the row listeners through adapter.items;
     * setItems replaces the reference with the caller's list.
     */
    List items;
    final R17_MyCommentsActivity activity;
    private Context context;

    public CommentAdapter(R17_MyCommentsActivity r17_mycommentsactivity, Context context1)
    {
        super();
        activity = r17_mycommentsactivity;
        context = context1;
        items = new ArrayList();
    }

    public void clearItems()
    {
        items.clear();
    }

    public void setItems(List list)
    {
        // Keeps the given list by reference, so later addItems calls append into the caller's
        // list.
        items = list;
        // Loading data always leaves edit mode, so new rows are bound with their checkboxes
        // hidden.
        activity.editMode = false;
        activity.updateEditPanel();
    }

    public void selectAll(boolean flag)
    {
        // Marks or unmarks every comment. An empty list selects nothing but still refreshes the
        // delete button and the list.
        for(Iterator iterator = items.iterator(); iterator.hasNext(); ((Comment)iterator.next()).setExpanded(flag));
        activity.updateDeleteButton();
        notifyDataSetChanged();
    }

    // Comma-separated ids of the checked comments
    public String getSelectedIds()
    {
        Object obj = new StringBuilder();
        for(Iterator iterator = items.iterator(); iterator.hasNext();)
        {
            Comment comment = (Comment)iterator.next();
            if(comment.isExpanded())
                ((StringBuilder) (obj)).append((new StringBuilder(String.valueOf(comment.getId()))).append(",").toString());
        }
        String s;
        // Drops the trailing comma. With ids 5 and 9 checked the builder holds "5,9," (length 4),
        // and substring(0, 3) gives "5,9". With nothing checked the result is the empty string.
        if(((StringBuilder) (obj)).length() > 0)
            s = ((StringBuilder) (obj)).toString().substring(0, -1 + ((StringBuilder) (obj)).length());
        else
            s = "";
        return s;
    }

    /**
     * Also returns true for an empty list, because the loop never finds an unchecked item.
     */
    public boolean isAllSelected()
    {
        for(Iterator iterator = items.iterator(); iterator.hasNext();)
            if(!((Comment)iterator.next()).isExpanded())
                return false;

        return true;
    }

    /**
     * Returns false for an empty list.
     */
    public boolean hasSelected()
    {
        for(Iterator iterator = items.iterator(); iterator.hasNext();)
            if(((Comment)iterator.next()).isExpanded())
                return true;

        return false;
    }

    public void addItems(List list)
    {
        items.addAll(list);
        activity.editMode = false;
        activity.updateEditPanel();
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
        // The row position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        CommentViewHolder commentviewholder;
        Comment comment;
        ImageLoader imageloader;
        if(view == null)
        {
            // Inflates with no parent and casts context to Activity, so the adapter must be built
            // with an Activity context.
            view = ((Activity)context).getLayoutInflater().inflate(0x7f03011f, null);
            commentviewholder = new CommentViewHolder(this, view);
            view.setTag(commentviewholder);
        } else
        {
            commentviewholder = (CommentViewHolder)view.getTag();
        }
        // Rows are recycled, so every text, visibility and listener below is reset on each bind,
        // not only when the row is created.
        comment = (Comment)items.get(i);
        imageloader = ImageLoader.getImageLoader();
        String s = comment.getAvatar();
        String s1 = comment.getUid();
        // Loads the avatar through the shared ImageLoader, passing the comment's uid with its
        // avatar address and a cache subpath built from the literal pieces.
        imageloader.loadImageCache2SD(s, s1, (new StringBuilder("/.")).append(233).append("/").append(233).append("/").append("USERIMAGE").toString(), commentviewholder.avatarView, 0x808085, Integer.valueOf(0x7f020119));
        commentviewholder.nameText.setText(comment.getNickName());
        commentviewholder.dateText.setText(comment.getDate());
        commentviewholder.subjectText.setText(comment.getContent());
        commentviewholder.countText.setText((new StringBuilder(String.valueOf(activity.getString(0x7f06028f)))).append(comment.getFrom()).toString());
        if(activity.editMode)
        {
            commentviewholder.checkBox.setVisibility(View.VISIBLE);
            commentviewholder.checkBox.setChecked(comment.isExpanded());
            // New listeners are made on each bind and capture this position. The touch listener
            // toggles on press, and the row click listener toggles when the rest of the row is
            // tapped.
            commentviewholder.checkBox.setOnTouchListener(new CommentTouchListener(this, commentviewholder, i));
            commentviewholder.rowView.setOnClickListener(new CommentClickListener2(this, commentviewholder, i));
        } else
        {
            // Outside edit mode the checkbox is hidden, and the row listener is cleared so
            // recycled rows bound in edit mode stop toggling.
            commentviewholder.checkBox.setVisibility(View.GONE);
            commentviewholder.rowView.setOnClickListener(null);
        }
        return view;
    }
}
