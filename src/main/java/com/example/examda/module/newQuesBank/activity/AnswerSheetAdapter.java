/*
 * Builds the cells of an answer-sheet grid from a list of Question objects, one numbered cell per
 * question. Each cell's background and text colour come from the question's answer state, the
 * activity's examMode flag and the exam type. The owning NQ05_AnswerSheetActivity supplies the
 * inflater service, that flag and the resources.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.Question;

import java.util.List;

class AnswerSheetAdapter extends ArrayAdapter {
	final NQ05_AnswerSheetActivity activity;
	
	
	public AnswerSheetAdapter(NQ05_AnswerSheetActivity activity, Context context, int resource, int textViewResourceId, List objects) {
		super(context, resource, textViewResourceId, objects);
		this.activity = activity;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View v = convertView;
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A recycled convertView is reused as it is, so each cell must reset its background
			// and text colour; both setters below run whenever the number view exists.
			v = inflater.inflate(2130903178, null);
		}
		
		Question question = (Question)getItem(position);
		if (question != null) {
			String userAnswer = question.getUserAnswer();
			String answer = question.getAnswer();
			TextView questionNumber = (TextView) v.findViewById(R.id.NQ05_tv_2);
			if (questionNumber != null) {
				int type = question.getExamType();
				// Cells are numbered from one, so position 0 shows "1".
				questionNumber.setText(new StringBuilder().append(position + 1).toString());

				// Unanswered keeps the default. Answered outside exam mode gets right or wrong by
				// string equality, with the stored ", " read as ",". In exam mode it gets one
				// neutral background that hides correctness.
				int bgColor = 2130837963;
				if (userAnswer != null && userAnswer.length() > 0) {
					// Show right or wrong only outside exam mode
					if (!activity.examMode) {
						// Assumes answer is non-null whenever a user answer exists. For example, a
						// stored "A, C" becomes "A,C" and matches a user answer of "A,C".
						if (answer.replace(", ", ",").equals(userAnswer))
							bgColor = 2130837964;
						else
							bgColor = 2130837966;
					} else
						bgColor = 2130837965;
				}
				// Types 7, 6 and 8 override the background picked from the answer state, even in
				// exam mode.
				if (type == 7 || type == 6 || type == 8)
					bgColor = 2130837980;
				
				// Text is white by default; only the two backgrounds below switch to the other
				// colour, so right, wrong and exam-mode answered cells keep white text.
				int color = android.R.color.white;
				if(bgColor == 2130837980 
						|| bgColor == 2130837963)
					color = 2131034136;
				questionNumber.setBackground(activity.getResources().getDrawable(bgColor));
				questionNumber.setTextColor(activity.getResources().getColor(color));
			}
		}

		return v;
	}
}
