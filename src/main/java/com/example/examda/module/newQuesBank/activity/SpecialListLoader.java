/*
 * Loads the papers of one special class for NQ15_SpecialListActivity: createMessage parses the
 * stored class id into the activity's page field and requests the special list with the
 * "myClassId" extra from the launching intent. The papers in the reply's FilterResult are appended
 * to the adapter one by one, then the list is redrawn. handleSuccess always shows a retry screen,
 * and onStart switches to the content view.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.ExamPaper;
import com.example.examda.module.newQuesBank.model.FilterResult;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

// 专项试卷
class SpecialListLoader extends MessageHandler {

    final NQ15_SpecialListActivity activity;

    SpecialListLoader(NQ15_SpecialListActivity specialListActivity) {
        super();
        activity = specialListActivity;
    }

    @Override
    public Message createMessage() {
        NQ15_SpecialListActivity specialListActivity = activity;
        String s = specialListActivity.dataManager.getClassMarks(activity.activity).getClassId();
        // page is overwritten with the parsed class id on every request; non-numeric text throws
        // NumberFormatException.
        specialListActivity.page = Integer.parseInt(s);
        // The two zero arguments are fixed, and myClassId falls back to 0 when the intent carries
        // no such extra.
        return (new ExamApi()).requestSpecialList(activity.activity, activity.page, 0, 0,activity.getIntent().getLongExtra("myClassId", 0));
    }

    @Override
    public void handleSuccess(Message message)
    {
        activity.showErrorWithRetry(Integer.valueOf(2130837519), activity.getString(2131099845), activity.dataCallback, true);
    }

    @Override
    public void handleError(Message message)
    {
        // A null obj leaves the screen as it is; any non-null reply shows the placeholder state,
        // even one holding no papers.
        if(message.obj != null) {
            activity.showPlaceholder();
            List list = null;
            FilterResult filterresult = (FilterResult)message.obj;
            if(filterresult != null && filterresult.getPapers() != null) {
                list = filterresult.getPapers();
            }
            int i = 0;
            if(list != null && list.size() > 0) {
                i = list.size();
            }
            // Papers are appended, never cleared, so a repeated load adds to the rows already
            // listed.
            for(int j = 0; j < i; j++) {
                activity.adapter.add((ExamPaper)list.get(j));
            }

            activity.adapter.notifyDataSetChanged();
            return;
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
