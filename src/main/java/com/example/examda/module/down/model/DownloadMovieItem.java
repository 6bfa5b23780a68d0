/*
 * Serializable model of one downloadable lesson, held by DownloadQueue while a row's listener
 * hands it to the service. The public constructor fills the identity fields (course, chapter,
 * class, teacher, year, expiry), the initial state and the URL. Progress, percentage, order id and
 * the edit flags are set later through setters. The row listeners change downloadState, and
 * buildKey joins the class, teacher, chapter and course ids into one string.
 */
package com.example.examda.module.down.model;

import com.example.examda.module.down.service.DownloadTask;

import java.io.Serializable;

public class DownloadMovieItem implements Serializable {

	private String orderId;
	private int id;
	private String courseId;
	private String courseName;
	private String chapterName;
	private String chapterId;
	private String myClassId;
	private String myClassName;
	private String teacherId;
	private String teacherName;
	private String yearTf;
	private String expireDate;
	/**
	 * Both progress values start at zero rather than null, so a new item can be read before any
	 * progress update arrives.
	 */
	private Long progressCount = (long) 0;
	private Long currentProgress = (long) 0;
	/**
	 * Starts at 0 and is then overwritten by the constructor argument, so a null argument leaves
	 * it null. The click listeners set it to 3 or 4.
	 */
	private Integer downloadState = 0;
	private boolean editState;
	private String downloadUrl;
	private String percentage = "%0";
	private boolean selected;
	/**
	 * Java serialization includes every non-transient field. Serializing this item therefore also
	 * needs the DownloadTask held here to be serializable, or writeObject throws
	 * NotSerializableException.
	 */
	private DownloadTask service;

	/**
	 * Private, so outside code must use the full constructor; it is reached only through this().
	 */
	private DownloadMovieItem() {
		super();
	}

	public DownloadMovieItem(String courseId, String courseName,
			String chapterName, String chapterId, String myClassId,
			String myClassName, String teacherId, String teacherName,
			String yearTf, String expireDate, Integer downloadState,
			String downloadUrl) {
		this();
		this.courseId = courseId;
		this.courseName = courseName;
		this.chapterName = chapterName;
		this.chapterId = chapterId;
		this.myClassId = myClassId;
		this.myClassName = myClassName;
		this.teacherId = teacherId;
		this.teacherName = teacherName;
		this.yearTf = yearTf;
		this.expireDate = expireDate;
		this.downloadState = downloadState;
		this.downloadUrl = downloadUrl;
	}

	public String getCourseId() {
		return this.courseId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setService(DownloadTask service) {
		this.service = service;
	}

	public void setDownloadState(Integer downloadState) {
		this.downloadState = downloadState;
	}

	public void setProgressCount(Long progressCount) {
		this.progressCount = progressCount;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setEditState(boolean editState) {
		this.editState = editState;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCurrentProgress(Long currentProgress) {
		this.currentProgress = currentProgress;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

	public String getChapterName() {
		return chapterName;
	}

	public String getChapterId() {
		return chapterId;
	}

	public String getMyClassId() {
		return myClassId;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public String getYearTf() {
		return yearTf;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public Long getProgressCount() {
		return progressCount;
	}

	public Long getCurrentProgress() {
		return currentProgress;
	}

	public Integer getDownloadState() {
		return downloadState;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getPercentage() {
		return percentage;
	}

	public boolean isEditState() {
		return editState;
	}

	/**
	 * With myClassId "12", teacherId "3", chapterId "45" and courseId "6", the key is "123456". A
	 * null part becomes "null", through String.valueOf for the first one and through
	 * StringBuilder.append for the rest.
	 */
	public String buildKey() {
		return new StringBuilder(String.valueOf(myClassId)).append(teacherId)
				.append(chapterId).append(courseId).toString();
	}

	public DownloadTask getService() {
		return service;
	}

	@Override
	public String toString() {
		return "DownloadMovieItem [id=" + id + ", courseId=" + courseId
				+ ", courseName=" + courseName + ", chapterName="
				+ chapterName + ", chapterId=" + chapterId + ", myClassId="
				+ myClassId + ", myClassName=" + myClassName + ", teacherId="
				+ teacherId + ", teacherName=" + teacherName + ", yearTf="
				+ yearTf + ", orderId=" + orderId + ", expireDate="
				+ expireDate + ", progressCount=" + progressCount
				+ ", currentProgress=" + currentProgress + ", downloadState="
				+ downloadState + ", editState=" + selected + ", downloadUrl="
				+ downloadUrl + ", percentage=" + percentage + "]";
	}
}
