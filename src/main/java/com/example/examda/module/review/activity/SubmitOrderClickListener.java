/*
 * Submits the apply screen's selection. When at least one checkbox is checked, it joins the ids of
 * the matching child packages into a comma-separated string. It passes that string as the "mid"
 * extra to R10_PurchaseOrdersActivity and then finishes R02_ApplyActivity. checkBoxes and
 * order.getChildren() are matched by index, so the i-th checkbox must belong to the i-th child.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.example.examda.model.CoursePackage;
import com.bravoza.library.methods.util.ToastUtil;

import java.util.Iterator;
import java.util.List;

class SubmitOrderClickListener implements View.OnClickListener{

    SubmitOrderClickListener(R02_ApplyActivity r02_applyactivity, List list, CoursePackage coursepackage)
    {
        activity = r02_applyactivity;
        checkBoxes = list;
        order = coursepackage;
    }

    /**
     * Returns true at the first checked box; an empty list returns false.
     */
    private boolean hasCheckedItem()
    {
        Iterator iterator = checkBoxes.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            if (((CheckBox)iterator.next()).isChecked())
            {
                return true;
            }
        } while (true);
        return false;
    }

    @Override
    public void onClick(View view)
    {
        if (!hasCheckedItem())
        {
            // With nothing checked, a toast shows and the screen stays open.
            ToastUtil.show(activity.activity, 2131100139);
            return;
        }
        // Comma-separated ids of the checked child packages
        StringBuilder stringbuilder = new StringBuilder();
        for (int i = 0; i < checkBoxes.size(); i++)
        {
            if (((CheckBox)checkBoxes.get(i)).isChecked())
            {
                // Each id is followed by a comma: checked children with ids 12 and 15 build
                // "12,15,".
                stringbuilder.append((new StringBuilder(String.valueOf(((CoursePackage)order.getChildren().get(i)).getMyClassId()))).append(",").toString());
            }
        }

        String ids;
        // Drops the trailing comma, so "12,15," becomes "12,15".
        if (stringbuilder.length() > 0)
        {
            ids = stringbuilder.toString().substring(0, stringbuilder.length() - 1);
        } else
        {
            ids = "";
        }
        Intent intent = new Intent(activity.activity, R10_PurchaseOrdersActivity.class);
        intent.putExtra("mid", ids);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    private final List checkBoxes;
    final R02_ApplyActivity activity;
    private final CoursePackage order;
}
