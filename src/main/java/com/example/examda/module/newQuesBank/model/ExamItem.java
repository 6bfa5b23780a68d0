/*
 * Plain holder for one exam item's id, time, content, title, level and count; values are only
 * stored, and only title and level can be read back.
 */
package com.example.examda.module.newQuesBank.model;

public class ExamItem {

	private long id;
	private long time;

	private String content;
	private String title;

	private int level;
	private int count;

	public String getTitle() {
		return title;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getLevel() {
		return level;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
