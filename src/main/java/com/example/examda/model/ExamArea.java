/*
 * fromJson fills one region's exam-calendar entry. It copies every string field with optString, so
 * a missing key becomes an empty string, and step with optInt, so a missing step becomes 0. The
 * newList array is parsed recursively into more ExamArea objects, so news items reuse this type
 * and fill only the fields they carry.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 地区的考试日历数据包括考试时间和具体的考试状态
 * 
 */
public class ExamArea {

	/**
	 * 地区名称
	 */
	private String areaName;
	/**
	 * Filled from the JSON key "mark" and read back through getMark.
	 */
	private String mark;

	/**
	 * 报名开始时间
	 */
	private String bmStartTime;

	/**
	 * 报名结束时间
	 */
	private String bmEndTime;

	/**
	 * 考试开始时间
	 */
	private String ksStartTime;

	/**
	 * 考试结束时间
	 */
	private String ksEndTime;
	/**
	 * fromJson never sets this field and no setter exists, so getExtra returns null.
	 */
	private String extra;

	/**
	 * bbmStartTime and bbmbz are read from the same-named JSON keys. bbmbz has a setter but no
	 * getter.
	 */
	private String bbmStartTime;
	private String bbmbz;
	/**
	 * 成绩公布时间
	 */
	private String cjTime;

	/**
	 * ksMark, bmMark and cjMark come from the same-named JSON keys and are exposed through getters
	 * and setters.
	 */
	private String ksMark;
	private String bmMark;
	private String cjMark; 
	
	/**
	 * 考试概览
	 */
	private String summary;
	
	/**
	 * 配图
	 */
	private String picPath;
	/**
	 * 日历步骤
	 */
	private int step;
	/**
	 * 新闻ID
	 */
	private String id;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 新闻列表
	 */
	private List newList;

	
	
	/**
	 * Every key is optional. An empty object yields empty strings, step 0 and an empty newList,
	 * while extra stays null.
	 */
	public static ExamArea fromJson(JSONObject data) {
		ExamArea examArea = new ExamArea();

		examArea.setAreaName(data.optString("areaName"));
		examArea.setCjMark(data.optString("cjMark"));
		examArea.setBmMark(data.optString("bmMark"));
		examArea.setKsMark(data.optString("ksMark"));
		examArea.setSummary(data.optString("summary"));
		examArea.setPicPath(data.optString("picPath"));
		examArea.setMark(data.optString("mark"));
		examArea.setBmStartTime(data.optString("bmStartTime"));
		examArea.setBmEndTime(data.optString("bmEndTime"));
		examArea.setKsStartTime(data.optString("ksStartTime"));
		examArea.setBbmStartTime(data.optString("bbmStartTime"));
		examArea.setKsEndTime(data.optString("ksEndTime"));
		examArea.setBbmbz(data.optString("bbmbz"));
		examArea.setId(data.optString("id"));
		examArea.setTitle(data.optString("title"));
		examArea.setCjTime(data.optString("cjTime"));
		examArea.setStep(data.optInt("step"));
		
		
		// 解析新闻列表
		JSONArray newList = data.optJSONArray("newList");
		// A missing or empty newList leaves the list empty, never null.
		if (null != newList && newList.length() > 0) {
			for (int i = 0; i < newList.length(); i++) {
				// Each element must be a JSON object, or the cast throws ClassCastException.
				// Nested newList arrays are parsed the same way.
				examArea.addNewItem(ExamArea
						.fromJson((JSONObject) newList.opt(i)));
			}
		}
		

		return examArea;
	}

	/**
	 * Creates newList here so that addNewItem and getNewList work on an object that has not been
	 * parsed.
	 */
	public ExamArea() {
		newList = new ArrayList();
	}

	public String getKsMark() {
		return ksMark;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public void addNewItem(ExamArea item) {
		newList.add(item);
	}

	public void setKsMark(String ksMark) {
		this.ksMark = ksMark;
	}

	public String getBmMark() {
		return bmMark;
	}

	public void setBmMark(String bmMark) {
		this.bmMark = bmMark;
	}

	public String getCjMark() {
		return cjMark;
	}

	public void setCjMark(String cjMark) {
		this.cjMark = cjMark;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getCjTime() {
		return cjTime;
	}

	public void setCjTime(String cjTime) {
		this.cjTime = cjTime;
	}

	public int getStep() {
		return step;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	/**
	 * Returns the internal list itself, so changes made by a caller affect this entry.
	 */
	public List getNewList() {
		return newList;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public String getMark() {
		return mark;
	}

	public void setBmStartTime(String bmStartTime) {
		this.bmStartTime = bmStartTime;
	}

	public String getBmStartTime() {
		return bmStartTime;
	}

	public void setBmEndTime(String bmEndTime) {
		this.bmEndTime = bmEndTime;
	}

	public String getBmEndTime() {
		return bmEndTime;
	}

	public void setKsStartTime(String ksStartTime) {
		this.ksStartTime = ksStartTime;
	}

	public String getKsStartTime() {
		return ksStartTime;
	}

	public void setKsEndTime(String ksEndTime) {
		this.ksEndTime = ksEndTime;
	}

	public String getKsEndTime() {
		return ksEndTime;
	}

	public void setBbmStartTime(String bbmStartTime) {
		this.bbmStartTime = bbmStartTime;
	}

	public String getExtra() {
		return extra;
	}

	public void setBbmbz(String bbmbz) {
		this.bbmbz = bbmbz;
	}

	public String getBbmStartTime() {
		return bbmStartTime;
	}
}
