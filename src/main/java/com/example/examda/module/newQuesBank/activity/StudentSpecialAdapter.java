/*
 * Adapts MyClass items to rows of the student special list, each showing only the class name.
 * Recycled rows are reused as the list gives them, and the name view is looked up again on every
 * bind since no holder is kept.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.MyClass;

import java.util.List;

/**
 * 专项练习里面的内容
 */
class StudentSpecialAdapter extends ArrayAdapter {
    final NQ14_StudentSpecialActivity activity;
    public StudentSpecialAdapter(NQ14_StudentSpecialActivity studentSpecialActivity, Context context, int i, List list) {
        super(context, i, list);
        activity = studentSpecialActivity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if(view == null) {
            LayoutInflater layoutinflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutinflater.inflate(R.layout.layout_course_list_item, null);
        }
        MyClass course = (MyClass)getItem(i);
        // A null item leaves a recycled row's earlier name in place, and a missing name view is
        // skipped.
        if(course != null) {
            String s = course.getMyClassName();
            TextView textview = (TextView)view.findViewById(R.id.course_list_item_name);
            if(textview != null) {textview.setText(s);}
        }
        return view;
    }
}
