/*
 * Backs the offline cache list with CourseItem rows read from the database. reloadData replaces
 * the list and then calls either showError for an empty result or showPlaceholder otherwise.
 * Selection is kept in the items themselves: setAllChecked writes it and pushes the result to the
 * activity's buttons, and the two has-checked scans read it. getView binds each row through a
 * recycled CacheItemViewHolder and shows a checkbox or the course icon according to the activity's
 * editMode.
 */
package com.example.examda.module.down.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.database.NetSchoolDbHelper;
import com.example.examda.module.down.model.CourseItem;

import java.util.ArrayList;
import java.util.List;

class OfflineCachingAdapter extends BaseAdapter {
    private Context context;
    /**
     * A raw list of CourseItem. reloadData replaces it rather than changing it, so getItems
     * returns whichever list is current when called.
     */
    List items;
    final D01_OfflineCachingActivity activity;

    public OfflineCachingAdapter(final D01_OfflineCachingActivity offlineCachingActivity, final Context context) {
        super();
        this.activity = offlineCachingActivity;
        this.context = context;
        this.items = new ArrayList();
    }

    public void setAllChecked(final boolean selected) {
        for (final CourseItem courseItem : (List<CourseItem>) this.items) {
            courseItem.setSelected(selected);
        }
        this.activity.updateButtons();
        this.notifyDataSetChanged();
    }

    /**
     * Returns true as soon as one item is unselected. An empty list gives false, so the activity
     * labels select-all with cancel_select when nothing is listed.
     */
    public boolean hasUncheckedItems() {
        for (final CourseItem courseItem : (List<CourseItem>) this.items) {
            if (!courseItem.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public List getItems() {
        return this.items;
    }

    public boolean hasCheckedItems() {
        for (final CourseItem courseItem : (List<CourseItem>) this.items) {
            if (courseItem.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public void reloadData() {
        this.activity.showContentView();
        this.items = NetSchoolDbHelper.getInstance(this.context).getAllMyClasses();
        if (this.items.size() == 0) {
            this.activity.showError(Integer.valueOf(R.drawable.error_pic_no_cache), this.activity.getString(R.string.no_caching));
        } else {
            this.activity.showPlaceholder();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(final int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View inflatedView, final ViewGroup viewGroup) {
        CacheItemViewHolder cacheItemViewHolder;
        // A null convertView means a new row must be inflated and its holder stored as the tag. A
        // recycled row gets its holder back from the tag.
        if (inflatedView == null) {
            inflatedView = ((Activity)this.context).getLayoutInflater().inflate(R.layout.item_my_course, null);
            cacheItemViewHolder = new CacheItemViewHolder(this, inflatedView);
            inflatedView.setTag(cacheItemViewHolder);
        }
        else {
            cacheItemViewHolder = (CacheItemViewHolder)inflatedView.getTag();
        }
        final CourseItem courseItem = (CourseItem) this.items.get(position);
        if (this.activity.editMode) {
            cacheItemViewHolder.checkBox.setChecked(courseItem.isSelected());
            cacheItemViewHolder.checkBox.setVisibility(View.VISIBLE);
            cacheItemViewHolder.imageView.setVisibility(View.GONE);
        }
        else {
            cacheItemViewHolder.checkBox.setVisibility(View.GONE);
            cacheItemViewHolder.imageView.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind because a recycled row may still hold listeners
        // made for an earlier position.
        cacheItemViewHolder.checkBox.setOnTouchListener(new CheckBoxTouchListener(this, cacheItemViewHolder, position));
        cacheItemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, cacheItemViewHolder, position, courseItem));
        cacheItemViewHolder.titleText.setText(courseItem.getCourseName());
        // The subtitle shows the chapter id, and the status text shows the teacher name.
        cacheItemViewHolder.subtitleText.setText(courseItem.getChapterId());
        cacheItemViewHolder.statusText.setText(courseItem.getTeacherName());
        return inflatedView;
    }
}
