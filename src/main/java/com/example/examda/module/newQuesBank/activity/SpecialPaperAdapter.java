/*
 * Adapts ExamPaper items to rows of the special paper list, reusing the SpecialPaperViewHolder
 * stored in each row's tag. Each row shows the paper's name and paper name, hides the status icon,
 * and wires the open view to a SpecialPaperOpenListener for that paper.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ExamPaper;

import java.util.List;

// 专项试卷
class SpecialPaperAdapter extends ArrayAdapter {
    final NQ15_SpecialListActivity activity;
    public SpecialPaperAdapter(NQ15_SpecialListActivity specialListActivity, Context context, int i, List list)
    {
        super(context, i, list);
        activity = specialListActivity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        SpecialPaperViewHolder holder = null;
        // New rows are inflated and tagged with a holder; recycled rows reuse theirs, and a fresh
        // open listener replaces the old one on each bind.
        if(view == null) {
            LayoutInflater layoutinflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutinflater.inflate(R.layout.layout_exampaper_group_item, null);
            holder = new SpecialPaperViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (SpecialPaperViewHolder)view.getTag();
        }

        ExamPaper exampaper = (ExamPaper)getItem(i);
        // A null item leaves a recycled row showing its earlier paper.
        if(exampaper != null) {
            holder.title.setText(exampaper.getName());
            holder.subtitle.setText(exampaper.getPaperName());
            holder.statusIcon.setVisibility(View.GONE);
            holder.actionView.setOnClickListener(new SpecialPaperOpenListener(this, exampaper));
        }
        return view;
    }
}
