/*
 * Plain holder for one chapter of a course: course id and name, chapter id and name, teacher name
 * and a status string, plus a selected flag. Values come from the six-argument constructor or the
 * setters, and nothing here checks or converts them.
 */
package com.example.examda.module.down.model;

public class ChapterItem {
	private String courseId;
	private String courseName;
	private String chapterName;
	private String chapterId;
	private String teacherName;
	private String status;
	/**
	 * Not set by either constructor, so every new item starts unselected.
	 */
	private boolean selected;

	/**
	 * Leaves every field null except selected, which is false, so the item can be filled through
	 * the setters.
	 */
	public ChapterItem() {
	}

	public ChapterItem(String courseId, String courseName, String chapterName,
			String chapterId, String teacherName, String status) {
		this.courseId = courseId;
		this.courseName = courseName;
		this.chapterName = chapterName;
		this.chapterId = chapterId;
		this.teacherName = teacherName;
		this.status = status;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public String getChapterName() {
		return chapterName;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public String getChapterId() {
		return chapterId;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}
}
