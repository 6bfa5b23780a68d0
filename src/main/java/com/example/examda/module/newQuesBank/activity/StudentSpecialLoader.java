/*
 * Loads the class list for NQ14_StudentSpecialActivity: createMessage parses the stored class id
 * into the activity's page field and requests the courses for it. A non-empty reply list is
 * appended to the adapter and shown; an empty one shows a retry screen, and a null obj changes
 * nothing. handleSuccess always shows a retry screen, and onStart switches to the content view.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.MyClass;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

/**
 * 专项练习(上课的班级列表数据)
 */
class StudentSpecialLoader extends MessageHandler
{
    final NQ14_StudentSpecialActivity activity;
    StudentSpecialLoader(NQ14_StudentSpecialActivity studentSpecialActivity)
    {
        super();
        this.activity = studentSpecialActivity;
    }

    @Override
    public Message createMessage() {
        NQ14_StudentSpecialActivity activity1 = activity;
        String s = activity1.dataManager.getClassMarks(activity1.activity).getClassId();
        // page holds the class id, parsed with parseInt, which throws NumberFormatException on
        // non-numeric text.
        activity1.page = Integer.parseInt(s);
        return (new ExamApi()).requestCourses(activity.activity, activity.page);
    }

    @Override
    public void handleSuccess(Message message)
    {
        activity.showErrorWithRetry(Integer.valueOf(2130837519), activity.getString(2131099845), activity.dataCallback, true);
    }

    @Override
    public void handleError(Message message)
    {
        if(message.obj != null) {
            List list = (List)message.obj;
            int l = 0;
            if(list != null) {
                l = list.size();
            }
            // Example: a reply of three classes shows the placeholder state and adds three rows; a
            // reply of zero shows the retry screen wired to the same data callback.
            if(l != 0) {
                activity.showPlaceholder();
                for(int i = 0; i < l; i++) {
                    activity.adapter.add((MyClass)list.get(i));
                }

                activity.adapter.notifyDataSetChanged();
                return;
            } else {
                activity.showErrorWithRetry(Integer.valueOf(2130837534), activity.getString(2131099852), activity.dataCallback, true);
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public void onStart()
    {
        activity.showContentView();
    }
}
