/*
 * Holds one activity entry read from a JSON object: an int type, an HTML string and a flag taken
 * from the "default" key. fromJson fills every field, and missing keys leave 0 or an empty string.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class Activity2 {

	private int type;
	private String html;
	private int defaultFlag;

	public static Activity2 fromJson(JSONObject json) {
		Activity2 act = new Activity2();
		act.setType(json.optInt("type"));
		act.setHtml(json.optString("html"));
		act.setDefaultFlag(json.optInt("default"));
		return act;
	}

	public int getDefaultFlag() {
		return defaultFlag;
	}

	public void setDefaultFlag(int defaultFlag) {
		this.defaultFlag = defaultFlag;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getHtml() {
		return html;
	}

}
