/*
 * Lists one ErrorStats row per exam type on the wrong-folder screen, showing the error rate as a
 * bar and a percentage, the done and error counts, and a label for the exam type. getView reuses
 * rows through ProgressItemHolder in the view tag and attaches fresh listeners on each bind. Those
 * listeners start the exercise for the row's exam type, directly or through a ChoiceDialog.
 * setItems swaps the data and triggers a redraw.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.ErrorStats;
import com.bravoza.library.view.animation.AnimationButton;

import java.util.List;

public class ProgressAdapter extends BaseAdapter {
	final Q08_Wrongfolder wrongfolder;
	Context context;
	/**
	 * A raw list of ErrorStats, cast at each use. It is null until setItems is called.
	 */
	List items;
	
	public ProgressAdapter(Q08_Wrongfolder activity, Context context) {
		wrongfolder = activity;
		this.context = context;
	}
	
	/**
	 * 设置列表项
	* @param items 
	 */

	public void setItems(List items) {
		this.items = items;
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// A null items list counts as empty, so the ListView never asks for rows before setItems.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProgressItemHolder holder = null;

		// New rows are inflated and have their views looked up once. Recycled rows take their
		// holder from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_progress, null);
			holder = new ProgressItemHolder(this);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.itemSliderProgress);
			holder.statusText = (TextView) convertView.findViewById(R.id.itemStatusText);
			holder.totalText = (TextView) convertView.findViewById(R.id.itemTotalText);
			holder.answerText = (TextView) convertView.findViewById(R.id.itemAnswerText);
			holder.percentText = (TextView) convertView.findViewById(R.id.itemPercentText);
			holder.detailButtonText = (TextView) convertView.findViewById(R.id.itemDeleteText);
			holder.actionButton = (AnimationButton) convertView.findViewById(R.id.itemActionButton);
			
			convertView.setTag(holder);
		} else {
			holder = (ProgressItemHolder) convertView.getTag();
		}
		
		// The error rate is used unchanged as the bar's progress and, with a "%" suffix, as the
		// text. For example, a rate of 35 gives progress 35 and "35%", measured against the bar's
		// maximum.
		holder.progressBar.setProgress(((ErrorStats) items.get(position)).getErrorRate());
		holder.percentText.setText(((ErrorStats) items.get(position)).getErrorRate() + "%");
		holder.totalText.setText(this.wrongfolder.getString(R.string.total) + "： " + ((ErrorStats) items.get(position)).getDoneCount()); 
		holder.answerText.setText(this.wrongfolder.getString(R.string.errorcount) + "： " + ((ErrorStats) items.get(position)).getErrorCount()); 
		
		// Exam types 0 to 7 each map to a string resource. For example, 3 shows R.string.random
		// and 6 shows R.string.order_season. Any other value falls through to the last branch.
		if (((ErrorStats) items.get(position)).getExamType() == 0) {
			holder.statusText.setText(this.wrongfolder.getString(R.string.sequence));
		} else if (((ErrorStats) items.get(position)).getExamType() == 1) {
			holder.statusText.setText(this.wrongfolder.getString(R.string.order_level));
		} else if (((ErrorStats) items.get(position)).getExamType() == 2) {
			holder.statusText.setText(this.wrongfolder.getString(R.string.order_chapter));
		} else if (((ErrorStats) items.get(position)).getExamType() == 3) {
			holder.statusText.setText(this.wrongfolder.getString(R.string.random));
		} else if (((ErrorStats) items.get(position)).getExamType() == 4) {
			holder.statusText.setText(this.wrongfolder.getString(R.string.rightlist));
		} else if (((ErrorStats) items.get(position)).getExamType() == 5) {
			holder.statusText.setText(this.wrongfolder.getString(R.string.folder));
		} else if (((ErrorStats) items.get(position)).getExamType() == 6) {
			holder.statusText.setText(this.wrongfolder.getString(R.string.order_season));
		} else if (((ErrorStats) items.get(position)).getExamType() == 7) {
			holder.statusText.setText(this.wrongfolder.getString(R.string.order_specialyears));
		} else {
			holder.statusText.setText(this.wrongfolder.getString(2131100122));
		}
		
		// New listeners per bind tie a recycled row's buttons to its current position.
		holder.detailButtonText.setOnClickListener(new ProgressItemDialogListener(this, position));
		holder.actionButton.setOnClickListener(new ProgressButtonListener(this, position));
		
		return convertView;
	}

}
