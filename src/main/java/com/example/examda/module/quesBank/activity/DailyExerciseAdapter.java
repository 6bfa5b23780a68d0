/*
 * Feeds the daily exercise list: each ExamRecord2 becomes a row with the class name, an
 * average-correct summary and a progress count out of 10. Views are recycled through a
 * DailyExerciseViewHolder kept in the tag, and each row's container gets a
 * DailyExerciseClickListener for that position. The owning fragment supplies the localized labels
 * through getString. setItems calls notifyDataSetChanged, so the list redraws after each load.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.ExamRecord2;

import java.util.ArrayList;
import java.util.List;

public class DailyExerciseAdapter extends BaseAdapter
{
	final QuestionBankFragment fragment;
	private Context context;
	List items;

	public DailyExerciseAdapter(QuestionBankFragment dailyExerciseFragment, Context context2)
	{
		this.fragment = dailyExerciseFragment;
		this.context = context2;
		// The list starts empty rather than null, so the adapter has rows to count before the
		// first load. setItems may still replace it with null, which getCount reports as zero
		// rows.
		this.items = new ArrayList();
	}

	public ExamRecord2 getItemAt(int paramInt)
	{
		return (ExamRecord2)this.items.get(paramInt);
	}

	public void setItems(List paramList)
	{
		this.items = paramList;
		notifyDataSetChanged();
	}

	public int getCount()
	{
		return this.items != null ? this.items.size() : 0;
	}

	public Object getItem(int paramInt)
	{
		return getItemAt(paramInt);
	}

	public long getItemId(int paramInt)
	{
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup viewGroup)
	{
		DailyExerciseViewHolder dailyExerciseViewHolder;
		if (paramView == null)
		{
			paramView = LayoutInflater.from(this.context).inflate(R.layout.list_item_daily_exercises, null);
			dailyExerciseViewHolder = new DailyExerciseViewHolder(this);
			dailyExerciseViewHolder.title = ((TextView)paramView.findViewById(R.id.text_score_title));
			dailyExerciseViewHolder.subtitle = ((TextView)paramView.findViewById(R.id.text_score_subtitle));
			dailyExerciseViewHolder.progress = ((TextView)paramView.findViewById(R.id.text_score_progress));
			dailyExerciseViewHolder.container = ((LinearLayout)paramView.findViewById(R.id.container_half_score_item));

			paramView.setTag(dailyExerciseViewHolder);
		}
		else
		{
			dailyExerciseViewHolder = (DailyExerciseViewHolder)paramView.getTag();
		}
		dailyExerciseViewHolder.title.setText(((ExamRecord2)this.items.get(paramInt)).getClassCname());
		// The ratio from getAvgCorrect is multiplied by 100 and truncated, not rounded: 0.756
		// gives 75, shown as "75%". It follows the record's count and the unit label.
		dailyExerciseViewHolder.subtitle.setText(this.fragment.getString(R.string.text_question_avg_correct) + " " + ((ExamRecord2)this.items.get(paramInt)).getCount() + this.fragment.getString(R.string.text_question_avg_correct_unit) + Integer.valueOf((int)(100.0D * ((ExamRecord2)this.items.get(paramInt)).getAvgCorrect())) + "%");
		// The denominator is the fixed 10, so a doneCount of 3 reads "3/10".
		dailyExerciseViewHolder.progress.setText(this.fragment.getString(R.string.text_question_progress) + " " + ((ExamRecord2)this.items.get(paramInt)).getDoneCount() + "/" + 10);
		dailyExerciseViewHolder.container.setOnClickListener(new DailyExerciseClickListener(this, paramInt));
		return paramView;
	}
}
