/*
 * Caches the label view of one wrongfolder row for WrongFolderAdapter, held in the row's view tag.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.TextView;

class WrongFolderItemHolder {
	final WrongFolderAdapter adapter;
	TextView label;
	
	WrongFolderItemHolder(WrongFolderAdapter adapter) {
		this.adapter = adapter;
	}
}
