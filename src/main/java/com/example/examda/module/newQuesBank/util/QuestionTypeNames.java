/*
 * Maps question type codes 1 to 8 to their labels from string resources, using the given Context.
 */
package com.example.examda.module.newQuesBank.util;

import android.content.Context;

import com.example.examda.R;

public class QuestionTypeNames {
	public static String getTypeName(Context context, int type) {
		// Stays null when no case matches, so type 0 or 9 returns null to the caller.
		String name = null;
		switch (type) {
		case 1:
			name = context.getString(R.string.choice_type_single);
			break;
		case 2:
			name = context.getString(R.string.choice_type_multiple);
			break;
		case 3:
			name = context.getString(R.string.choice_type_uncertainty);
			break;
		case 4:
			name = context.getString(R.string.choice_type_fill_in_blank);
			break;
		case 5:
			name = context.getString(R.string.choice_type_short_answer);
			break;
		case 6:
			name = context.getString(R.string.choice_type_judgement);
			break;
		case 7:
			name = context.getString(R.string.choice_type_discriminatory);
			break;
		case 8:
			name = context.getString(R.string.choice_type_program);
			break;
		}
		return name;
	}
}
