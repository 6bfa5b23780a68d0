/*
 * Handles a tap on a class in the student special list: the tapped MyClass's id is sent as the
 * long extra "myClassId" to NQ15_SpecialListActivity, where SpecialListLoader reads it to request
 * that class's papers.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.module.newQuesBank.model.MyClass;

// 点击某个专项item事件
class SpecialItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

    final NQ14_StudentSpecialActivity activity;
    SpecialItemClickListener(NQ14_StudentSpecialActivity studentSpecialActivity)
    {
        super();
        activity = studentSpecialActivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        MyClass course = null;
        // 获取该位置的对象
        if(activity.adapter != null) {course = (MyClass)activity.adapter.getItem(i);}
        l = 0L;
        // With no adapter or a null item the id sent is 0, the same default the list loader falls
        // back to.
        if(course != null) {l = course.getMyClassId();}
        Intent intent = new Intent(activity.activity, NQ15_SpecialListActivity.class);
        intent.putExtra("myClassId", l);
        activity.startActivity(intent);
    }
}
