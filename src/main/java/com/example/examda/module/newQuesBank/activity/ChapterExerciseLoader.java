/*
 * Runs the two network steps of the chapter exercise screen, chosen by the activity's networkTask
 * interval: task 1 loads the category list and task 2 loads the chapter tree for the current
 * groupPosition and childPosition. A filled category reply picks the first category and its first
 * child, writes their class ids into those positions and starts task 2, so task 2 only has
 * positions to ask for once task 1 has run. The chapter reply is handed to chapterAdapter. The
 * dispatch overrides show retry screens for task 1 and otherwise pass the message down a chain
 * ending in handleSuccess.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.ClassNode;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

/**
 * 章节背题
 */
class ChapterExerciseLoader extends MessageHandler {

    final NQ02_ChapterExerciseActivity activity;
    ChapterExerciseLoader(NQ02_ChapterExerciseActivity chapterExerciseActivity) {
        super();
        activity = chapterExerciseActivity;
    }

    @Override
    public Message createMessage() {
        // The stored class id is parsed to an int on every request; non-numeric text throws
        // NumberFormatException here.
        int i  = (Integer.valueOf(activity.dataManager.getClassMarks(activity.activity).getClassId())).intValue();
        Object obj = null;
        // Any interval other than 1 or 2 leaves obj null, so null is returned as the message.
        switch(activity.networkTask.getInterval())
        {
        case 2:
            // groupPosition and childPosition hold class ids, not list indexes, as they are filled
            // from the category reply or the popup clicks.
            obj = (new ExamApi()).requestChapter(activity.activity, i, activity.groupPosition, activity.childPosition);
            break;

        case 1:
            obj = (new ExamApi()).requestCategory(activity.activity, i);
            break;
        }
        return ((Message) (obj));
    }


    @Override
    public void handleSuccess(Message message) {
        // For task 1 every message reaching here shows a retry screen; for other tasks arg2 of
        // 10007 gets its own retry screen and any other code shows message.obj as a toast, which
        // casts obj to String.
        switch(activity.networkTask.getInterval()) {
        case 1:
            activity.showErrorWithRetry(Integer.valueOf(2130837519), activity.getString(2131099845), activity.dataCallback, true);
            break;

        default:
            if(message.arg2 == 10007) {
                activity.showErrorWithRetry(Integer.valueOf(2130837538), activity.getString(2131099852), activity.dataCallback, true);
            } else {
                ToastUtil.show(activity.activity, (String)message.obj);
            }
            break;
        }
    }

    @Override
    public void handleError(Message message)
    {
        // A null obj is ignored for every task.
        if(message.obj != null) {
            switch(activity.networkTask.getInterval())
            {
            default:
                break;
            case 2:
                List list = (List)message.obj;
                // A null or empty chapter list leaves the current view unchanged.
                if(list == null || list.size() == 0) {
                    break;
                }
                activity.showPlaceholder();
                activity.chapterAdapter.setData(list);
                break;

            case 1:
                // The reply is stored before it is checked, so an empty reply still replaces any
                // earlier category list.
                activity.chapters = (List)message.obj;
                ClassNode chapter = null;
                int i = 0;
                if(activity.chapters != null && activity.chapters.size() != 0)
                {
                    activity.showPlaceholder();
                    TextView childName = (TextView)activity.findViewById(R.id.chapter_name);
                    // Positions are set and task 2 started only when the name view exists; without
                    // it the first category is not selected.
                    if(childName != null)
                    {
                        chapter = (ClassNode)activity.chapters.get(0);
                        String s = "";
                        if(chapter != null) {
                            s = chapter.getClassName();
                        }
                        childName.setText(s);
                        if(chapter != null) {
                            i = chapter.getClassId();
                        }
                        // Example: a first category with classId 12 whose first child has classId
                        // 30 gives groupPosition 12 and childPosition 30; a null first category
                        // gives 0 for both.
                        activity.groupPosition = i;
                        ClassNode child = null;
                        // A category with a null or empty children list leaves childPosition
                        // at 0.
                        if(chapter != null && chapter.getChildren() != null && chapter.getChildren().size() != 0) {
                            child = (ClassNode)chapter.getChildren().get(0);
                        }
                        i = 0;
                        if(child != null) {
                            i = child.getClassId();
                        }
                        activity.childPosition = i;
                        // Task 2 starts only after both positions are written, since its request
                        // reads them.
                        activity.networkTask.startPolling(2, activity.dataCallback);
                    }
                    RelativeLayout layout = (RelativeLayout)activity.findViewById(R.id.nq02_chapter_rl);
                    if(layout != null)
                    {
                        // 给RelativeLayout设置监听器
                        layout.setOnClickListener(activity.clickListener);
                    }
                } else {
                    // An empty category list shows the retry screen; when arg2 is 10006, task 2 is
                    // still started with whatever positions the activity already holds.
                    activity.showErrorWithRetry(Integer.valueOf(2130837534), activity.getString(2131099852), activity.dataCallback, true);
                    if(message.arg2 == 10006) {
                        activity.networkTask.startPolling(2, activity.dataCallback);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onStart()
    {
        // Switches the activity to its content view when the task starts.
        activity.showContentView();
    }

    /**
     * dispatchStatus, dispatchResult and dispatchMessage form a chain: each shows a retry screen
     * for task 1 and otherwise hands the message to the next, ending in handleSuccess.
     */
    @Override
    public void dispatchStatus(Message message) {
        if(activity.networkTask.getInterval() == 1)
        {
            activity.showErrorWithRetry(Integer.valueOf(2130837540), activity.getString(2131099844), activity.dataCallback, true);
        } else
        {
            dispatchResult(message);
        }
    }

    @Override
    public void dispatchResult(Message message)
    {
        if(activity.networkTask.getInterval() == 1)
        {
            activity.showErrorWithRetry(Integer.valueOf(2130837540), activity.getString(2131099844), activity.dataCallback, true);
        } else
        {
            dispatchMessage(message);
        }
    }

    @Override
    public void dispatchMessage(Message message) {
        if(activity.networkTask.getInterval() == 1)
        {
            activity.showErrorWithRetry(Integer.valueOf(2130837538), activity.getString(2131099843), activity.dataCallback, true);
        } else
        {
            handleSuccess(message);
        }
    }
}
