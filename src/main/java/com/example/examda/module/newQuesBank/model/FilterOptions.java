/*
 * Filter choices for a chapter: counts from "qNum", years from "years", and question types from
 * "qTypesName". Each type yields an id, a name and a name→id entry in choices.
 * ChapterFilterCallback turns the lists into button rows, and ChapterItemClickListener maps a
 * tapped type name back to its id through choices.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FilterOptions {

	private List qNums;
	private List years;
	private List typeIds;
	private List typeNames;

	private Map choices;

	/**
	 * A null object, or any absent array, leaves the matching list or map null, so callers must
	 * null-check what the getters return.
	 */
	public static FilterOptions fromJson(JSONObject obj) {
		FilterOptions option = new FilterOptions();

		JSONArray array0 = obj != null ? obj
				.optJSONArray("qNum") : null;
		int which, count;
		count = array0 != null && array0.length() > 0 ? array0
				.length() : 0;
		for (which = 0; which < count; which++) {
			option.addQNum(array0.optInt(which));
		}

		JSONArray array1 = obj != null ? obj
				.optJSONArray("years") : null;
		count = array1 != null && array1.length() > 0 ? array1
				.length() : 0;
		for (which = 0; which < count; which++) {
			option.addYear(array1.optInt(which));
		}

		JSONArray array2 = obj != null ? obj
				.optJSONArray("qTypesName") : null;
		count = array2 != null && array2.length() > 0 ? array2
				.length() : 0;
		for (which = 0; which < count; which++) {

			// Every qTypesName entry must be a JSON object; a null or other element throws an
			// exception here.
			JSONObject chapter = ((JSONObject) array2.opt(which));
			int typeId = chapter.optInt("typeId");
			String name = chapter.optString("typeName");

			option.addTypeId(typeId);
			option.addTypeName(name);
			option.addChoice(typeId, name);
		}

		return option;
	}

	public List getQNums() {
		return qNums;
	}

	public void addQNum(int qNum) {
		if (qNums == null) {
			qNums = new ArrayList();
		}

		qNums.add(qNum);
	}

	public void addChoice(int typeId, String name) {
		if (choices == null) {
			choices = new HashMap();
		}

		// Keyed by name, so two types sharing a name keep only the later id in this map while
		// typeIds still holds both.
		choices.put(name, typeId);
	}

	public void addTypeName(String name) {
		if (typeNames == null) {
			typeNames = new ArrayList();
		}

		typeNames.add(name);
	}

	public List getYears() {
		return years;
	}

	public void addYear(int year) {
		if (years == null) {
			years = new ArrayList();
		}

		years.add(year);
	}

	public Map getChoices() {
		return choices;
	}

	public void addTypeId(int typeId) {
		if (typeIds == null) {
			typeIds = new ArrayList();
		}

		typeIds.add(typeId);
	}

	public List getTypeNames() {
		return typeNames;
	}
}
