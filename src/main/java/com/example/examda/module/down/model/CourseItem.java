/*
 * Row model for a cached course, shown by OfflineCachingAdapter. The row's title comes from the
 * course name, its subtitle from the chapter id and its status line from the teacher name. The
 * model also keeps a selected flag that the adapter sets and scans in edit mode, plus a position
 * and a size string.
 */
package com.example.examda.module.down.model;

public class CourseItem {
	private String courseId;
	private String courseName;
	private String chapterName;
	private String chapterId;
	private String teacherName;
	private String status;
	/**
	 * Starts false with either constructor. OfflineCachingAdapter's setAllChecked writes it for
	 * every item, and hasCheckedItems and hasUncheckedItems scan it.
	 */
	private boolean selected;
	private int position;
	private String size;

	public CourseItem() {
	}

	/**
	 * The seven strings are stored as given, while selected and position keep their defaults of
	 * false and 0.
	 */
	public CourseItem(String courseId, String courseName, String chapterName,
			String chapterId, String teacherName, String status, String size) {
		this.courseId = courseId;
		this.courseName = courseName;
		this.chapterName = chapterName;
		this.chapterId = chapterId;
		this.teacherName = teacherName;
		this.status = status;
		this.size = size;
	}

	public void setPosition(int position) {
		this.position = position;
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

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getChapterName() {
		return chapterName;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public String getChapterId() {
		return chapterId;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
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

	public void setSize(String size) {
		this.size = size;
	}

	public String getSize() {
		return size;
	}
}
