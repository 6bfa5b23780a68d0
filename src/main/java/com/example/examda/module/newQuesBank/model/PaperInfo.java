/*
 * Exam paper entry, extending BaseRecord with paper id, click count, question count and rec, new
 * and course flags. fromJson fills it from a paper JSON object. toReport copies it into a new
 * PaperItem, turning numbers and booleans into strings where PaperItem takes strings.
 */
package com.example.examda.module.newQuesBank.model;

import com.example.examda.model.PaperItem;

import org.json.JSONObject;

public class PaperInfo extends BaseRecord {

	private int paperId;
	private int clickNum;

	private int id;
	private boolean rec;
	private boolean newFlag;
	
	private boolean course;
	
	private String paperTitle;

	/**
	 * Reads only from info and returns a new PaperItem; a null info throws NullPointerException.
	 */
	public static PaperItem toReport(PaperInfo info) {
		PaperItem paperItem = new PaperItem();

		paperItem.setAddDate(info.getPaperName());
		paperItem.setExtra("" + info.getClass());
		paperItem.setClickNum(info.getExamTime());
		paperItem.setCompletedTf(info.getPaperId());
		// Concatenation turns the boolean into the string "true" or "false".
		paperItem.setIsCourse(info.isCourse() + "");
		paperItem.setExamTime(info.getTotal());
		paperItem.setId(info.getStatus() + "");
		paperItem.setIsNew(info.isNew() + "");
		paperItem.setPaperId(info.getLogId() + "");
		paperItem.setPaperName(info.getName());
		paperItem.setStatus(info.getClickNum());

		return paperItem;
	}
	
	public static PaperInfo fromJson(JSONObject obj) {
		PaperInfo paperInfo = new PaperInfo();

		paperInfo.setStatus(obj.optInt("id"));
		paperInfo.setPaperName(obj.optString("addDate"));
		paperInfo.setExamTime(obj.optInt("clickNum"));
		paperInfo.setRec(obj.optBoolean("isRec"));
		paperInfo.setNew(obj.optBoolean("isNew"));
		paperInfo.setCourse(obj.optBoolean("isCourse"));
		paperInfo.setPaperId(obj.optInt("paperId"));
		// linkPaperId wins when positive, otherwise the paper's own id is used: linkPaperId 37
		// gives logId 37, while a missing or 0 value falls back to "paperId".
		int value = obj.optInt("linkPaperId");
		paperInfo.setLogId(value > 0 ? value : obj.optLong("paperId"));
		paperInfo.setDoneCount(obj.optInt("linkPaperId"));
		paperInfo.setScore(obj.optInt("score"));
		paperInfo.setTotal(obj.optInt("examTime"));
		paperInfo.setId(obj.optInt("questionNum"));
		paperInfo.setName(obj.optString("paperName"));
		// Keeps the whole raw JSON text of the paper in paperTitle.
		paperInfo.setPaperTitle(obj.toString());
		return paperInfo;
	}

	public void setRec(boolean rec) {
		this.rec = rec;
	}

	public void setNew(boolean isNew) {
		this.newFlag = isNew;
	}
	
	public void setPaperTitle(String paperTitle) {
		this.paperTitle = paperTitle;
	}

	public void setCourse(boolean isCourse) {
		this.course = isCourse;
	}

	public int getClickNum() {
		return clickNum;
	}

	public void setClickNum(int clicknum) {
		this.clickNum = clicknum;
	}

	public int getPaperId() {
		return paperId;
	}

	/**
	 * The paper's question count ("questionNum").
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isRec() {
		return rec;
	}

	public void setPaperId(int paperId) {
		this.paperId = paperId;
	}

	public boolean isNew() {
		return newFlag;
	}

	public boolean isCourse() {
		return course;
	}
}
