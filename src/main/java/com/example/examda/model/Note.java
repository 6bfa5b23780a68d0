/*
 * Represents one note record parsed from a flat JSON object by fromJson, with text fields, three
 * int values (noteTime, digg, orders) and two booleans (publicNote, isDel). No nested arrays are
 * read. A missing key gives an empty string, 0 or false rather than an exception, so a note
 * without publicNote counts as not public.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class Note {

	private String userName;
	private String teacherName;
	private String classId;
	private String addDate;
	private String subject;
	private String myClassId;
	private String teacherId;
	private String title;
	private String dcourseId;
	private String id;
	private String content;
	/**
	 * noteTime is an int from optInt, so a missing or non-numeric value becomes 0.
	 */
	private int noteTime;
	private int digg;
	private int orders;
	/**
	 * Named isDel, with setter setIsDel; fromJson fills it from the "isDel" key, and optBoolean
	 * makes a missing key false.
	 */
	private boolean isDel;
	private String myClassName;
	private boolean publicNote;

	public static Note fromJson(JSONObject json) {
		// Creates a fresh instance per call; the order of the setter calls does not matter because
		// each writes a different field.
		Note noteItem = new Note();
		noteItem.setClassId(json.optString("classId"));
		noteItem.setSubject(json.optString("subject"));
		noteItem.setTeacherName(json.optString("teacherName"));
		noteItem.setId(json.optString("id"));
		noteItem.setMyClassName(json.optString("myClassName"));
		noteItem.setContent(json.optString("content"));
		noteItem.setMyClassId(json.optString("myClassId"));
		noteItem.setTitle(json.optString("title"));
		noteItem.setDcourseId(json.optString("dcourseId"));
		noteItem.setUserName(json.optString("userName"));
		noteItem.setAddDate(json.optString("addDate"));
		noteItem.setTeacherId(json.optString("teacherId"));
		// digg and orders default to 0 when absent, which cannot be told apart from a real 0.
		noteItem.setDigg(json.optInt("digg"));
		noteItem.setOrders(json.optInt("orders"));
		noteItem.setNoteTime(json.optInt("noteTime"));
		noteItem.setPublicNote(json.optBoolean("publicNote"));
		noteItem.setIsDel(json.optBoolean("isDel"));
		return noteItem;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setPublicNote(boolean publicNote) {
		this.publicNote = publicNote;
	}

	public void setDigg(int digg) {
		this.digg = digg;
	}

	public String getContent() {
		return content;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setIsDel(boolean isDel) {
		this.isDel = isDel;
	}

	public void setOrders(int orders) {
		this.orders = orders;
	}

	public String getAddDate() {
		return addDate;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public void setNoteTime(int noteTime) {
		this.noteTime = noteTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDcourseId(String dcourseId) {
		this.dcourseId = dcourseId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}
}
