/*
 * Plain model of one order entry: order id, course and chapter names, chapter id, teacher name,
 * status, size and file path, all strings, plus a selected flag. The eight-argument constructor
 * stores each value as given, and setters let any field be changed later. No field is validated or
 * converted.
 */
package com.example.examda.module.down.model;

public class OrderItem {
	private String orderId;
	private String courseName;
	private String chapterName;
	private String chapterId;
	private String teacherName;
	private String status;
	private String size;
	private String path;
	/**
	 * Not set by either constructor, so each OrderItem starts unselected until setSelected is
	 * called.
	 */
	private boolean selected;

	/**
	 * Leaves all string fields null so they can be filled through the setters.
	 */
	public OrderItem() {
	}

	public OrderItem(String orderId, String courseName, String chapterName,
			String chapterId, String teacherName, String status, String size,
			String path) {
		this.orderId = orderId;
		this.courseName = courseName;
		this.chapterName = chapterName;
		this.chapterId = chapterId;
		this.teacherName = teacherName;
		this.status = status;
		this.size = size;
		// path and size are kept as strings, with no parsing here.
		this.path = path;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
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

	public void setSize(String size) {
		this.size = size;
	}

	public String getSize() {
		return size;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
