/*
 * Holds one question entry parsed from a flat JSON object, with every value, including
 * answerCount, isAsker and isAnswered, stored as a String. fromJson reads each key with optString,
 * so numbers and booleans arrive as their text form and a missing key gives the default empty
 * string instead of an exception.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class QuestionItem2 {

	private String id;
	private String avatar;
	private String nickName;
	private String date;
	private String otherTitle;
	/**
	 * answerCount is text, so a caller must parse it before doing arithmetic; a JSON 3 is stored
	 * as "3".
	 */
	private String answerCount;
	private String isAsker;
	private String isAnswered;
	private String myClassName;

	public static QuestionItem2 fromJson(JSONObject json) {
		// A new instance per call; no validation is done on any value.
		QuestionItem2 result=new QuestionItem2();
		result.setId(json.optString("id"));
		result.setAvatar(json.optString("avatar"));
		result.setNickName(json.optString("nickName"));
		result.setDate(json.optString("date"));
		result.setOtherTitle(json.optString("otherTitle"));
		result.setAnswerCount(json.optString("answerCount"));
		result.setIsAsker(json.optString("isAsker"));
		result.setIsAnswered(json.optString("isAnswered"));
		result.setMyClassName(json.optString("myClassName"));
		return result;
	}

	public String getDate() {
		return date;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOtherTitle() {
		return otherTitle;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setOtherTitle(String otherTitle) {
		this.otherTitle = otherTitle;
	}

	public void setAnswerCount(String answerCount) {
		this.answerCount = answerCount;
	}

	public void setIsAsker(String isAsker) {
		this.isAsker = isAsker;
	}

	public void setIsAnswered(String isAnswered) {
		this.isAnswered = isAnswered;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

}
