/*
 * Splits a history reply into ExerciseHistory items from "historyList" and ClassNode categories
 * from "cates", keeping array order. Each list is created on its first add and stays null when its
 * array is absent or empty.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HistoryData {

	private List history;
	private List categories;

	public static HistoryData fromJson(JSONObject json) {
		HistoryData historyData = new HistoryData();

		JSONArray array = json.optJSONArray("historyList");
		int which, count = array != null ? array.length() : 0;
		for (which = 0; which < count; which++) {
			// A non-object element reaches fromJson as null, since optJSONObject returns null for
			// it.
			historyData.addHistory(ExerciseHistory.fromJson(array
					.optJSONObject(which)));
		}

		array = json.optJSONArray("cates");
		count = array != null ? array.length() : 0;
		for (which = 0; which < count; which++) {
			historyData.addCategory(ClassNode.fromJson(array
					.optJSONObject(which)));
		}

		return historyData;
	}

	public List getHistory() {
		return history;
	}

	public void addHistory(ExerciseHistory history) {
		if (this.history == null) {
			this.history = new ArrayList();
		}

		this.history.add(history);
	}

	public void addCategory(ClassNode classNode) {
		if (categories == null) {
			categories = new ArrayList();
		}

		categories.add(classNode);
	}
}
