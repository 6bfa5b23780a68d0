/*
 * Changes the ID field hint on C10_ExamCheck as the radio choice changes. The rb_id_card button
 * asks for an ID card number, and any other button asks for an admission ticket number.
 */
package com.example.examda.module.consult.activity;

import android.widget.RadioGroup;

import com.example.examda.R;

class IdTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
	final C10_ExamCheck examCheck;

	IdTypeChangeListener(C10_ExamCheck examCheck) {
		this.examCheck = examCheck;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.rb_id_card) {
			examCheck.idEditText.setHint("请输入身份证号");
		} else {
			examCheck.idEditText.setHint("请输入准考证号");
		}
	}
}
