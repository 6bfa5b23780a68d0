/*
 * Handles a tap on a first-level entry in the chapter popup. If the tapped ClassNode has a
 * children list, that list goes into the second-level ListView through a new ChapterNameAdapter
 * and the second-level panel is shown; otherwise the panel is hidden, the node's class id becomes
 * groupPosition with childPosition 0, its name is shown, task 2 is started and the popup closed.
 * Either way the tapped position is recorded and the first-level adapter redrawn.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ClassNode;

import java.util.List;

/**
 * 章节组时item点击事件 (有子节点）
 */

class ChapterGroupItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    private final LinearLayout layout;
    private final ListView listView;
    private final ChapterAdapter adapter;
    final NQ02_ChapterExerciseActivity activity;

    ChapterGroupItemClickListener(final NQ02_ChapterExerciseActivity chapterExerciseActivity, ChapterAdapter chapteradapter, ListView listview, LinearLayout linearlayout) {
        super();
        activity = chapterExerciseActivity;
        adapter = chapteradapter;
        listView = listview;
        layout = linearlayout;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        ClassNode classnode = (ClassNode)adapter.getItem(i);
        List list = null;
        if(classnode != null && classnode.getChildren() != null){
            list = classnode.getChildren();
        }
        // Recorded for both branches, before the first-level adapter is refreshed at the end.
        activity.selectedPosition = i;
        if(listView != null && list != null) {
            // 显示二级菜单
            if(activity.selectedSectionId == null && !list.isEmpty()) {
                activity.selectedSectionId = ((ClassNode)list.get(0)).getClassName();
            }
            activity.selectedChapterId = classnode.getClassName();
            // 用来初始化二级菜单数据
            ChapterNameAdapter chapternameadapter = new ChapterNameAdapter(activity, list);
            // 显示二级菜单
            listView.setAdapter(chapternameadapter);
            chapternameadapter.notifyDataSetInvalidated();

            layout.setVisibility(View.VISIBLE);
        } else {
            // A null node or one with no children list is treated as a leaf; a null node gives
            // classId 0 and an empty name.
            layout.setVisibility(View.GONE);
            activity.selectionMade = false;
            int classId;
            String s;
            if(classnode == null) {
                classId = 0;
            } else {
                classId = classnode.getClassId();
            }
            activity.groupPosition = classId;
            activity.childPosition = 0;
            if(classnode == null) {
                s = "";
            } else {
                s = classnode.getClassName();
            }
            TextView textview = (TextView)activity.findViewById(R.id.chapter_name);
            if(textview != null) {
                textview.setText(s);
                activity.selectedChapterId = s;
            }
            // Both positions are set before task 2 starts, since its request reads them.
            activity.networkTask.startPolling(2, activity.dataCallback);
            activity.popupWindow.dismiss();
        }
        adapter.notifyDataSetChanged();
    }
}
