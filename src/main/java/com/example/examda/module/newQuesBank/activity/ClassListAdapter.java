/*
 * Lists the downloaded papers in the download fragment, each row showing title, status icon, click
 * count and added date. Rows are bound through a view holder. In edit mode a select icon appears
 * that deletes the paper through DeleteDownloadClickListener, while the detail view opens the
 * paper through PaperDetailClickListener2. Both listeners read the shared items list by position,
 * so the list must stay in step with what is displayed.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.PaperItem;
import com.example.examda.util.TextHelper;

import java.util.List;

class ClassListAdapter extends BaseAdapter {
    final DownloadFragment fragment;

    private Context context;

    /**
     * Package-visible so the click listeners can read and remove entries. The fragment passes its
     * own paper list, so a removal here also changes the fragment's list.
     */
    List items;

    /**
     * When true, every row shows its select icon.
     */
    private boolean editMode;

    public ClassListAdapter(DownloadFragment fragment, Context context, List items) {
        super();
        this.fragment = fragment;
        this.context = context;
        this.items = items;
    }

    /**
     * 设置列表数据
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean loading) {
        this.editMode = loading;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows.
        return items != null && items.size() >= 1 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassViewHolder holder;

        // On first use the row is inflated and its views are cached in a holder stored as the tag;
        // recycled rows reuse that holder.
        if (convertView == null) {
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.module_download_item, null);
            holder = new ClassViewHolder(this);
            holder.scoreView = (TextView) convertView.findViewById(R.id.download_item_score);
            holder.detailView = (TextView) convertView.findViewById(R.id.download_item_detail);
            holder.dateView = (TextView) convertView.findViewById(R.id.download_item_date);
            holder.titleView = (TextView) convertView.findViewById(R.id.download_item_title);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.download_item_new);
            holder.selectBox = (ImageView) convertView.findViewById(R.id.download_item_selected);

            convertView.setTag(holder);
        } else {
            holder = (ClassViewHolder) convertView.getTag();
        }

        if (!editMode) {
            holder.selectBox.setVisibility(View.GONE);
        } else {
            holder.selectBox.setVisibility(View.VISIBLE);
        }

        // Each PaperItem flag is compared with the string "true". The icon shows when any of
        // course, new or recommended is set, and the title is then indented with four tabs.
        if (items.get(position) != null) {
            // 根据不同类型显示不同图标
            boolean flag =
                    ((PaperItem) items.get(position)).getIsCourse().equals("true") ||
                            ((PaperItem) items.get(position)).getIsNew().equals("true") ||
                            ((PaperItem) items.get(position)).getIsRec().equals("true");
            String title =
                    flag ?
                            "\t\t\t\t" + ((PaperItem) items.get(position)).getPaperName() :
                            ((PaperItem) items.get(position)).getPaperName();
            holder.titleView.setText(title);
            // Priority is course, then new, then recommended; for example, a paper that is both
            // new and recommended shows the recently icon. The last fallback also picks the
            // recommend drawable, but the icon is hidden in that case.
            int drawableId =
                    ((PaperItem) items.get(position)).getIsCourse().equals("true") ?
                            R.drawable.score_class :
                            ((PaperItem) items.get(position)).getIsNew().equals("true") ?
                                    R.drawable.recently :
                                    ((PaperItem) items.get(position)).getIsRec().equals("true") ?
                                            R.drawable.recommend :
                                            R.drawable.recommend;
            holder.statusIcon.setVisibility(flag ? View.VISIBLE : View.GONE);
            holder.statusIcon.setImageDrawable(fragment.getResources().getDrawable(
                    drawableId));
            holder.scoreView.setText(((PaperItem) items.get(position)).getClickNum() +
                    fragment.getString(R.string.string_class_item_hint1));
            String addDate = TextHelper.formatTimestamp(((PaperItem) items.get(position)).getAddDate());
            holder.dateView.setText(String.valueOf(addDate));
            // The listeners capture the position and are replaced on every bind, so a recycled row
            // never acts on its old position.
            holder.detailView.setOnClickListener(new PaperDetailClickListener2(this, position));
        }
        // The delete listener is attached even when the item is null; the listener checks for null
        // itself before deleting.
        holder.selectBox.setOnClickListener(new DeleteDownloadClickListener(this, position));
        return convertView;

    }
}
