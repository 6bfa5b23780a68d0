/*
 * Handles a tap on a second-level entry in the chapter popup: the tapped ClassNode's class id
 * becomes groupPosition and its first child's class id becomes childPosition, or 0 when it has
 * none. The node's name is stored as selectedSectionId and shown in the title view, then task 2 is
 * started to load those chapters and the popup is closed.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ClassNode;

// 二级菜单 item点击事件
class ChapterSubItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    private final ListView listView;
    final NQ02_ChapterExerciseActivity activity;

    ChapterSubItemClickListener(NQ02_ChapterExerciseActivity chapterExerciseActivity, ListView listview)
    {
        super();
        activity = chapterExerciseActivity;
        listView = listview;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        activity.scrollPosition = i;
        // The cast expects the list's adapter to be a ChapterNameAdapter; with no adapter set the
        // node stays null.
        ChapterNameAdapter chapternameadapter = (ChapterNameAdapter)listView.getAdapter();
        ClassNode classnode = null;
        if(chapternameadapter != null) {
            classnode = (ClassNode)chapternameadapter.getItem(i);
        }
        int classId = 0;
        if(classnode != null){
            classId = classnode.getClassId();
        }
        activity.groupPosition = classId;
        l = 0L;
        if(classnode != null && classnode.getChildren() != null && !classnode.getChildren().isEmpty()) {
            // The id passes through the long parameter before being cast back to int.
            l = ((ClassNode)classnode.getChildren().get(0)).getClassId();
        }
        // Example: a node with classId 5 whose first child has classId 41 sets groupPosition 5 and
        // childPosition 41; a node without children gives childPosition 0.
        activity.childPosition = (int)l;
        String s;
        if(classnode == null){
            s = "";
        } else {
            s = classnode.getClassName();
        }
        activity.selectedSectionId = s;
        TextView textview = (TextView)activity.findViewById(R.id.chapter_name);
        if(textview != null) {
            textview.setText(s);
        }
        // Both positions are written before task 2 starts, since its request reads them.
        activity.networkTask.startPolling(2, activity.dataCallback);
        if(activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
    }
}
