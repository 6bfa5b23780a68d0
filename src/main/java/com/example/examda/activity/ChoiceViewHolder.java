/*
 * Caches the label TextView of one ChoiceAdapter row so a recycled row reuses it.
 */
package com.example.examda.activity;

import android.widget.TextView;

class ChoiceViewHolder {
	final ChoiceAdapter adapter;
	TextView label;

	ChoiceViewHolder(ChoiceAdapter adapter) {
		this.adapter=adapter;
	}
}
