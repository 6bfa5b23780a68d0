/*
 * Lists a Q07_Record user's exercise records, one row per ExamRecord; setItems replaces the list
 * and appendItems adds a page to it. Each bound row shows a title, a finished or unfinished state,
 * a type label, and a line with time, question count and correct count. Each row also gets two
 * click listeners that read the record back from items by position: the action button starts the
 * exercise and the state text opens a review.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.ExamRecord;

import java.util.List;

public class ExerciseRecordAdapter extends BaseAdapter {
	final Q07_Record	owner;

	public ExerciseRecordAdapter(final Q07_Record owner, Context c) {
		this.owner = owner;
		context = c;

	}

	private Context context;

	/**
	 * setItems must run first, because items starts null; addAll then grows the same list object
	 * that was passed to setItems, so the caller's list grows too.
	 */
	public void appendItems(List<ExamRecord> items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	public void setItems(List<ExamRecord> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	List<ExamRecord>	items;

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view can bind this adapter before the first
		// load finishes.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View objView, ViewGroup arg2) {

		RecordViewHolder holder;
		if (objView == null) {
			// inflate
			objView = LayoutInflater.from(context).inflate(R.layout.list_item_exercise_record, null);
			holder = new RecordViewHolder(this);
			holder.typeLabel = (Button) objView.findViewById(R.id.btn_exercise_record_typelabel);
			holder.titleText = (TextView) objView.findViewById(R.id.tv_record_title);

			holder.actionButton = (Button) objView.findViewById(R.id.btn_exercise_action);

			holder.infoText = (TextView) objView.findViewById(R.id.tv_exam_info);

			holder.stateText = (TextView) objView.findViewById(R.id.tv_exercise_status);

			objView.setTag(holder);
		} else {
			holder = (RecordViewHolder) objView.getTag();
		}

		holder.titleText.setText(items.get(position).getTitle());
		// Status 2 marks a finished record, whose button is greyed out; any other status shows the
		// active button style.
		if (items.get(position).getStatus() == 2) {
			// 练习已完成
			holder.stateText.setText(owner.getString(2131100080));
			holder.actionButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_button_rect_round_unpressed));
			holder.actionButton.setText(owner.getString(2131100093));
			holder.actionButton.setTextColor(Color.rgb(153, 153, 153));
			holder.actionButton.setClickable(false);
		} else {
			holder.stateText.setText(owner.getString(R.string.question_title_exam_status_unfinished));
			holder.actionButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_button_rect_round_roughback));
			holder.actionButton.setText(owner.getString(R.string.question_title_exercise_status));
			holder.actionButton.setTextColor(Color.rgb(255, 255, 255));
			holder.actionButton.setClickable(true);
		}
		// Type 1, type 2 and any other value choose among three labels, the same split both click
		// listeners use to pick a screen.
		if (items.get(position).getType() == 1) {
			holder.typeLabel.setText(owner.getString(R.string.exam_standard_1));
		} else if (items.get(position).getType() == 2) {
			holder.typeLabel.setText(owner.getString(R.string.papertype_wrong));

		} else {
			holder.typeLabel.setText(owner.getString(R.string.papertype_daily));
		}
		// The info line joins the time, the time label, the question count, the unit, and then the
		// right count, with full-width colons between the parts.
		holder.infoText.setText(items.get(position).getTime() + owner.getString(R.string.exercise_time_title) + "：" + items.get(position).getExamNum() + owner.getString(R.string.question_unit) + "：" + " " + items.get(position).getRightNum());
		// A new listener is set on every bind so a recycled row acts on its current position, not
		// the one it was first inflated for.
		holder.actionButton.setOnClickListener(new StartExerciseClickListener(this, position));
		// Clickability is set again after setOnClickListener, because that call makes the button
		// clickable and would otherwise undo the status 2 case.
		holder.actionButton.setClickable(items.get(position).getStatus() != 2);
		holder.stateText.setOnClickListener(new ReviewClickListener(this, position));

		return objView;
	}

}
