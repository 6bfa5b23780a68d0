/*
 * ArrayAdapter over the practice history shown by NQ17. Each row shows one ExerciseHistory's kind,
 * title, subject, hand-in status, counts and time. Rows are recycled, and every bind rewrites all
 * six text views.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ExerciseHistory;

import java.util.List;

// 做题记录: one row a record, type 1 a paper, 2 a chapter practice, 3 a daily set; status 2 handed in
class DoQuesRecordAdapter extends ArrayAdapter {
    final NQ17_DoQuesRecordActivity activity;

    DoQuesRecordAdapter(NQ17_DoQuesRecordActivity doQuesRecordActivity, List list) {
        super(doQuesRecordActivity, R.layout.nq17_doquesrecord_item, list);
        activity = doQuesRecordActivity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // The row is inflated without a parent on first use; later calls reuse the recycled row.
        if (view == null)
            view = View.inflate(activity, R.layout.nq17_doquesrecord_item, null);
        // Cast from the raw list, which must hold only ExerciseHistory objects. Below, any type
        // other than 1 or 2 gets the daily label, and any status other than 2 gets the unfinished
        // one.
        ExerciseHistory history = (ExerciseHistory) getItem(i);
        ((TextView) view.findViewById(R.id.nq17_type_tv)).setText(activity.getString(history.getType() == 1
                ? R.string.exam_standard_1 : history.getType() == 2 ? R.string.icon_zjlx : R.string.papertype_daily));
        ((TextView) view.findViewById(R.id.nq17_title_tv)).setText(history.getTitle());
        ((TextView) view.findViewById(R.id.nq17_subject_tv)).setText(history.getClassName());
        ((TextView) view.findViewById(R.id.nq17_status_tv)).setText(activity.getString(history.getStatus() == 2
                ? R.string.q07_noreturn : R.string.unfinished));
        // e.g. "已做 3/5道题  答对 2  答错 1"
        ((TextView) view.findViewById(R.id.nq17_count_tv)).setText(activity.getString(R.string.nq03_answersheet_edit) + " "
                + history.getDoneNum() + "/" + history.getExamNum() + activity.getString(R.string.q3_done) + "  "
                + activity.getString(R.string.nq03_answersheet_right) + " " + history.getRightNum() + "  "
                + activity.getString(R.string.nq03_answersheet_wrong) + " " + history.getErrorCount());
        ((TextView) view.findViewById(R.id.nq17_time_tv)).setText(history.getTime());
        return view;
    }
}
