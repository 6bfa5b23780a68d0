/*
 * Toggles one option of a multi-choice question on click. It reads the checkbox's checked state
 * and flips it by hand. It then restyles the checkbox and adds chooseNo to, or removes it from,
 * the list that selectedMap holds for quesId.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.example.examda.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-choice option toggle that keeps selectedMap, keyed by question id, in step with the
 * checkbox state.
 */
class OptionCheckBoxClickListener implements View.OnClickListener {
	
	OptionCheckBoxClickListener(NQ09_ExamModeActivity activity,View convertView,CheckBox button,long quesId,String chooseNo){
		this.activity = activity;
		this.convertView = convertView;
		this.button = button;
		this.quesId  = quesId;
		this.chooseNo = chooseNo;
	}

	@Override
	public void onClick(View v) {
		// The layout is looked up on every click, so its visibility at that moment decides.
		RelativeLayout rly = (RelativeLayout) convertView.findViewById(R.id.quiz_analysis_lay);
		// Clicks are ignored while the analysis layout is visible.
		boolean flag = rly != null&&rly.getVisibility() == View.VISIBLE;
		if(!flag){
			boolean checked = button != null&&button.isChecked();
			if(checked){
				button.setChecked(false);
				button.setTextColor(activity.getResources().getColor(R.color
						.quiz_text_color));
				button.setBackground(activity.getResources().getDrawable(R.drawable.shape_option_normal));
				List<String> chooseList;
				boolean containsKey = activity.selectedMap.containsKey(quesId);
				if(containsKey){
					chooseList = activity.selectedMap.get(quesId);
					// remove drops only the first equal entry. The list stays in the map even when
					// it becomes empty.
					chooseList.remove(chooseNo);
				}
			}else{
				button.setChecked(true);
				button.setTextColor(activity.getResources().getColor(android.R.color.white));
				button.setBackground(activity.getResources().getDrawable(R.drawable.shape_option_pressed));
				boolean containsKey = activity.selectedMap.containsKey(quesId);
				// The first selection for a question creates its list, and later ones append to
				// it, e.g. choosing "1" then "3" leaves ["1", "3"]. No check for duplicates is
				// made.
				if(!containsKey){
					List<String> chooseList = new ArrayList<String>();
					chooseList.add(chooseNo);
					activity.selectedMap.put(quesId, chooseList);
				}else{
					List<String> chooseList = activity.selectedMap.get(quesId);
					chooseList.add(chooseNo);
				}
			}
		}
	}
	
	final NQ09_ExamModeActivity activity;
	private final View convertView;
	private final CheckBox button;
	private final long quesId;
	private final String chooseNo;
}
