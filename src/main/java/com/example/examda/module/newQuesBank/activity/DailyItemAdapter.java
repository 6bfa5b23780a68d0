/*
 * Binds daily practice entries to list rows, showing the added time, the count with the average
 * correctness, and a time line built from the entry's time field. Each row opens its entry through
 * DailyClickListener, and which divider shows depends on whether the row is the last one.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ClassInfo;

import java.util.List;

/**
 * 每日一练列表适配器
 */
class DailyItemAdapter extends ArrayAdapter<ClassInfo> {
    final NQ10_DailyExerciseActivity activity;

    public DailyItemAdapter(NQ10_DailyExerciseActivity activity, Context context, int resource,
            List objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DailyItemHolder holder;

        // On first use the row is inflated and wrapped in a holder kept as the view tag; later
        // binds reuse it.
        if (convertView == null) {
            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.module_daily_item, null);
            holder = new DailyItemHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (DailyItemHolder) convertView.getTag();
        }

        ClassInfo info = getItem(position);
        if (info != null) {
            holder.titleView.setText(info.getAddTime());
            // avgCorrect is a fraction that is scaled and truncated to a whole percent; for
            // example, 0.756 becomes 75%.
            String progressText = String.format(activity.getString(R.string.string_daily_hint3),
                    info.getCount(), ((int) (info.getAvgCorrect() * 100.0)) + "%");
            holder.progressView.setText(progressText);
            String timeText =
                    String.format(activity.getString(R.string.string_daily_hint2), info.getDownKid()) + 10;
            holder.timeView.setText(timeText);
            // The last row shows only the bottom divider; every other row shows only the top one.
            holder.firstDivider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
            holder.lastDivider.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
            holder.itemClickView.setOnClickListener(new DailyClickListener(this, info));
        }
        return convertView;
    }
}
