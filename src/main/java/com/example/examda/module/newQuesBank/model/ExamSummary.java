/*
 * Parses an exam summary: the "dealList" object becomes a QuestionGroup, "isRedo" a flag, and each
 * "rulesList" entry an ExamRule appended in array order.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamSummary {

	private List rules;
	private QuestionGroup deal;
	private boolean redo;

	public static ExamSummary fromJson(JSONObject obj) {
		ExamSummary summary = new ExamSummary();

		summary.setDeal(QuestionGroup.fromJson(obj
				.optJSONObject("dealList")));
		summary.setRedo(obj.optBoolean("isRedo"));

		JSONArray array = obj.optJSONArray("rulesList");
		int which, count = array != null && array.length() > 0 ? array
				.length() : 0;

		for (which = 0; which < count; which++) {
			summary.addRule(ExamRule.fromJson(array.optJSONObject(which)));
		}

		return summary;
	}

	public QuestionGroup getDeal() {
		return deal;
	}

	public void setDeal(QuestionGroup deal) {
		this.deal = deal;
	}

	/**
	 * The rule list is created on the first add, so it stays null when the reply has no rules.
	 */
	public void addRule(ExamRule rule) {
		if (rules == null) {
			rules = new ArrayList();
		}

		rules.add(rule);
	}

	public void setRedo(boolean redo) {
		this.redo = redo;
	}
}
