/*
 * One row of exercise history parsed from JSON. It holds class id and name, record id, counts of
 * done, right, total and wrong questions, type, status, title and two time strings. fromJson
 * copies each key into the field of the same name, and the getters expose the values a history
 * list shows. classId, id and addTime are stored but have no getters here.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class ExerciseHistory {

	private int classId;
	private long id;
	private int doneNum;
	private int rightNum;
	private int examNum;
	private int errorCount;
	private int type;
	private int status;

	private String title;
	private String addTime;
	private String className;
	private String time;

	/**
	 * Missing numeric keys become 0 and the time strings are kept as sent, unparsed; a null object
	 * throws NullPointerException.
	 */
	public static ExerciseHistory fromJson(JSONObject obj) {
		ExerciseHistory history = new ExerciseHistory();

		history.setAddTime(obj.optString("addTime"));
		history.setClassId(obj.optInt("classId"));
		history.setId(obj.optLong("id"));
		history.setClassName(obj.optString("className"));
		history.setDoneNum(obj.optInt("doneNum"));
		history.setErrorCount(obj.optInt("errorCount"));
		history.setExamNum(obj.optInt("examNum"));
		history.setRightNum(obj.optInt("rightNum"));
		history.setType(obj.optInt("type"));
		history.setTitle(obj.optString("title"));
		history.setStatus(obj.optInt("status"));
		history.setTime(obj.optString("time"));

		return history;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setExamNum(int examNum) {
		this.examNum = examNum;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setRightNum(int rightNum) {
		this.rightNum = rightNum;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public void setErrorCount(int errorCount) {
		this.errorCount = errorCount;
	}

	public void setDoneNum(int doneNum) {
		this.doneNum = doneNum;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getTitle() {
		return title;
	}

	public String getClassName() {
		return className;
	}

	/**
	 * type and status are the server's raw integers; no mapping to meanings happens in this class.
	 */
	public int getType() {
		return type;
	}

	public int getStatus() {
		return status;
	}

	public int getDoneNum() {
		return doneNum;
	}

	public int getExamNum() {
		return examNum;
	}

	public int getRightNum() {
		return rightNum;
	}

	public int getErrorCount() {
		return errorCount;
	}

	public String getTime() {
		return time;
	}
}
