/*
 * Lists ClassNode sections in the nq_chapter_section_item layout for NQ02_ChapterExerciseActivity.
 * Each row's text is the node's class name, coloured when it equals the activity's
 * selectedSectionId. Unlike ChapterAdapter it keeps no holder and looks the text view up on every
 * bind.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ClassNode;

import java.util.List;

class ChapterNameAdapter extends BaseAdapter {

    private List items;
    final NQ02_ChapterExerciseActivity activity;

    public ChapterNameAdapter(NQ02_ChapterExerciseActivity ct, List list) {
        activity = ct;

        items = list;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int which) {
        // Throws IndexOutOfBoundsException for a position outside the list, and ClassCastException
        // if an element is not a ClassNode.
        return items != null ? (ClassNode) items.get(which) : null;
    }

    @Override
    public long getItemId(int which) {
        return which;
    }

    @Override
    public View getView(int which, View view, ViewGroup parentView) {

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.nq_chapter_section_item, null);
        }

        ClassNode node = items != null
                ? (ClassNode) items.get(which) : null;

        if (node != null) {
            // A layout without this id yields null, and the row is then returned without text or
            // colour set.
            TextView nameView = (TextView) view.findViewById(2131296825);

            if (nameView != null) {
                String sectionName = node.getClassName();
                nameView.setText(sectionName);

                nameView
                        .setTextColor(activity.getResources().getColor(
                                sectionName.equals(activity.selectedSectionId)
                                        ? R.color.color_18dabf
                                        : R.color.nq_blue));
            }
        }

        return view;
    }
}
