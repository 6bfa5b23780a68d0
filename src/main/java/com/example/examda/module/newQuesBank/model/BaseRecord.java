/*
 * Mutable record of one paper attempt: names, question total, done and right counts, score,
 * status, exam time and a log id. Fields start at 0 or null and change only through setters, which
 * PaperInfo.fromJson calls. doneCount, rightCount and score have setters but no getters here.
 */
package com.example.examda.module.newQuesBank.model;

public class BaseRecord {

	private String name;
	private String paperName;

	private int total;
	private int doneCount;
	private int rightCount;
	private int score;
	private int status;
	private int examTime;

	private long logId;

	public void setStatus(int status) {
		this.status = status;
	}

	public void setLogId(long logId) {
		this.logId = logId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getLogId() {
		return logId;
	}

	public void setRightCount(int rightCount) {
		this.rightCount = rightCount;
	}

	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}

	public String getName() {
		return name;
	}

	public void setDoneCount(int doneCount) {
		this.doneCount = doneCount;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getExamTime() {
		return examTime;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getPaperName() {
		return paperName;
	}

	public void setExamTime(int examTime) {
		this.examTime = examTime;
	}

	public int getStatus() {
		return status;
	}
}
